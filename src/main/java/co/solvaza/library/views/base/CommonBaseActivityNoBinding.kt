/*
 * A base activity that plays slide transitions on entering and leaving, shows the subclass's
 * layout, and listens for permission requests on a shared event bus. Each instance gets a random
 * tracking id, which keys a disposable container in RxBus.tracking where its subscription is
 * collected, and onDestroy passes the activity to RxBus.unRegister. A request is answered at once
 * when its permissions are already held; otherwise its callback is stored under a request code
 * until onRequestPermissionsResult reports the outcome. Named, lazily built fragment holders are
 * saved in onSaveInstanceState and reattached in onCreate.
 */
package co.solvaza.library.views.base

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.activity.result.contract.ActivityResultContracts
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.customs.LoadingViewNoBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.random.Random
import unnamed.LazyFragmentHolder
import unnamed.NoBindingAnimResources
import unnamed.RxBus
import unnamed.RxEventListener
import unnamed.RxSchedulers
import unnamed.TrackingIdProvider
import unnamed.hasPermissions
import unnamed.logCustom
import unnamed.logException

abstract class CommonBaseActivityNoBinding :
    AppCompatActivity(), TrackingIdProvider, RxEventListener {
    /**
     * Callbacks waiting for a system permission answer, keyed by request code; each entry is
     * removed once its code is answered.
     */
    val permissionCallbacks = HashMap<Int, (Boolean) -> Unit>()
    /**
     * Goes up by one per request sent (1, 2, 3, and so on), so pending callbacks never share a
     * code within one instance.
     */
    var nextPermissionRequestCode = 1

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    private val fragmentMap = HashMap<String, LazyFragmentHolder>()

    /**
     * Random, so two instances of the same class still get separate keys; lazy keeps the value
     * fixed for the instance's whole life.
     */
    final override val trackingId: Int by lazy { Random.nextInt() }

    /** The screen's layout, set in onCreate. */
    abstract fun getLayoutId(): Int

    /** The screen's own set-up, run at the end of onCreate. */
    open fun setupView(savedInstanceState: Bundle?) {}

    /**
     * The reverse slide mirrors the forward slide set in onCreate.
     */
    final override fun finish() {
        super.finish()
        overridePendingTransition(
            NoBindingAnimResources.slide_from_left,
            NoBindingAnimResources.slide_to_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            NoBindingAnimResources.slide_from_right,
            NoBindingAnimResources.slide_to_left
        )
        setContentView(getLayoutId())
        fragmentMap["LoadingViewNoBinding"] = LazyFragmentHolder { LoadingViewNoBinding() }
        // Reuses any container already stored under this id rather than replacing it.
        if (RxBus.tracking[this.trackingId] == null) {
            RxBus.tracking[this.trackingId] = CompositeDisposable()
        }
        "Rxbus, New event listener: $trackingId".logCustom()
        RxBus.tracking[this.trackingId]?.let { disposable ->
            val item = RxBus.publisher
                .ofType(PermissionRequest::class.java)
                .observeOn(RxSchedulers.ui)
                .subscribe { request ->
                    // Held permissions answer at once; otherwise the request takes the next code
                    // and the callback waits for onRequestPermissionsResult under it.
                    if (!hasPermissions(request.permissionList)) {
                        val requestCode = nextPermissionRequestCode++
                        ActivityCompat.requestPermissions(this, request.permissionList.toTypedArray(), requestCode)
                        permissionCallbacks[requestCode] = request.callback
                    } else {
                        request.callback.invoke(true)
                    }
                }
            // Stored under this instance's id, next to any other subscriptions kept there.
            disposable.add(item)
        }
        // Reattach fragments that were stored in onSaveInstanceState
        for (key in fragmentMap.keys.toList()) {
            // With no saved state, an empty Bundle has no entry for the key, so getFragment
            // returns null and the holder keeps no fragment.
            fragmentMap[key]?.fragment = supportFragmentManager.getFragment(savedInstanceState ?: Bundle(), key)
        }
        try {
            // Errors from the subclass set-up are logged and not rethrown, so onCreate still
            // completes.
            setupView(savedInstanceState)
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unRegister(this)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionCallbacks[requestCode]?.let { callback ->
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            callback(allGranted)
        }
        // Runs even when no callback was stored under this code.
        permissionCallbacks.remove(requestCode)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentMap
            .keys
            .toList()
            .filter { fragmentMap[it]?.fragment?.isAdded == true }
            .forEach {
                // The filter above keeps only keys whose fragment is added, so both holder and
                // fragment are non-null here.
                supportFragmentManager.putFragment(outState, it, fragmentMap[it]!!.fragment!!)
            }
    }
}
