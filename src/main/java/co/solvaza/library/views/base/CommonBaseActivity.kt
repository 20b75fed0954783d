/*
 * Base for view-bound screens. onCreate plays an entry slide, inflates the binding from the class
 * given to the constructor, and registers a lazily built loading fragment. It then subscribes to
 * permission requests on RxBus, reattaches saved fragments and finally calls setupView. Fragments
 * sit in holders keyed by string: getFragment builds them on demand, onSaveInstanceState stores
 * the added ones, and the next onCreate reads them back. Each permission request, direct or from
 * the bus, gets an increasing request code whose callback waits for onRequestPermissionsResult,
 * and finish plays the exit slide that matches the entry.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.customs.LoadingView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.random.Random
import unnamed.AnimResources
import unnamed.AppConstants
import unnamed.DebugLogger
import unnamed.BillingClientManager
import androidx.viewbinding.ViewBinding
import unnamed.LazyFragmentHolder
import unnamed.RxBus
import unnamed.RxEventListener
import unnamed.RxSchedulers
import unnamed.TrackingIdProvider
import unnamed.hasPermissions
import unnamed.inflateBinding
import unnamed.logCustom
import unnamed.logException

/**
 * clazz is the ViewBinding class handed to inflateBinding in onCreate; null skips inflation,
 * leaving binding unset and no content view.
 */
abstract class CommonBaseActivity<T : ViewBinding> constructor(private val clazz: Class<*>?) :
    AppCompatActivity(), TrackingIdProvider, RxEventListener {
    /**
     * Callbacks waiting for a permission result, keyed by the request code they were sent with;
     * each entry is removed when its result arrives.
     */
    private val permissionCallbacks = HashMap<Int, (Boolean) -> Unit>()
    /**
     * Next request code to hand out; it starts at 1 and grows by one per system request, so the
     * first request gets 1 and the second gets 2.
     */
    private var requestCodeCounter = 1

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    private val fragmentMap = HashMap<String, LazyFragmentHolder>()

    /**
     * The exit slide pairs with the entry slide chosen in onCreate: store screens leave downwards,
     * others slide out to the right.
     */
    final override fun finish() {
        super.finish()
        if (isDirectStoreScreen()) {
            overridePendingTransition(
                AnimResources.stay,
                AnimResources.slide_down
            )
        } else {
            overridePendingTransition(
                AnimResources.slide_from_left,
                AnimResources.slide_to_right
            )
        }
    }

    /**
     * Drawn once per instance on first read and fixed after that; it keys this activity's
     * CompositeDisposable in RxBus.tracking.
     */
    final override val trackingId: Int by lazy { Random.nextInt() }

    fun registerFragment(key: String, creator: () -> Fragment) {
        // A second call with the same key replaces the holder, dropping any fragment the old one
        // held.
        fragmentMap[key] = LazyFragmentHolder(creator)
    }

    /** The fragment registered under [key]: the one restored or made before, else a new one. */
    fun getFragment(key: String): Fragment? {
        val holder = fragmentMap[key] ?: return null
        return holder.fragment ?: holder.creator().also { holder.fragment = it }
    }

    lateinit var binding: T

    /**
     * Each subclass must supply this; nothing in this base calls it.
     */
    abstract fun getPresenter(): BillingClientManager

    /** The screen's own set-up, run at the end of onCreate once the binding is set. */
    open fun setupView(savedInstanceState: Bundle?) {}

    /**
     * True by default only for DirectStoreAprilActivity and its subclasses; it picks the slide
     * pair in both onCreate and finish.
     */
    open fun isDirectStoreScreen(): Boolean {
        return this is DirectStoreAprilActivity
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDirectStoreScreen()) {
            overridePendingTransition(
                AnimResources.slide_up,
                AnimResources.stay
            )
        } else {
            overridePendingTransition(
                AnimResources.slide_from_right,
                AnimResources.slide_to_left
            )
        }
        (clazz?.let { inflateBinding(this.layoutInflater, it) } as T?)?.let {
            // Reached only when inflation returns a binding. Otherwise binding stays
            // uninitialized and reading it throws.
            binding = it
            setContentView(it.root)
        }
        // Registered before the restore loop below, so a saved LoadingView is reattached; holders
        // registered later in setupView come after that loop and are not looked up there.
        registerFragment("LoadingView") { LoadingView() }
        // An existing container under this id is reused, so the new subscription joins it instead
        // of replacing it.
        if (RxBus.tracking[this.trackingId] == null) {
            RxBus.tracking[this.trackingId] = CompositeDisposable()
        }
        "Rxbus, New event listener: $trackingId".logCustom()
        // Each PermissionRequest emitted on the bus is observed on RxSchedulers.ui and sent
        // through requestPermissions, so its callback follows the same path as a direct call.
        RxBus.tracking[this.trackingId]?.let { disposable ->
            val item = RxBus.publisher
                .ofType(PermissionRequest::class.java)
                .observeOn(RxSchedulers.ui)
                .subscribe {
                    requestPermissions(it.permissionList, it.callback)
                }
            disposable.add(item)
        }
        // Reattach fragments that were stored in onSaveInstanceState
        for (key in fragmentMap.keys.toList()) {
            // On a fresh start the empty Bundle holds no key, so the holder's fragment becomes
            // null and getFragment builds a new one on first use.
            fragmentMap[key]?.fragment = supportFragmentManager.getFragment(savedInstanceState ?: Bundle(), key)
        }
        try {
            // An exception from setupView is logged and onCreate still returns normally.
            setupView(savedInstanceState)
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
            RxBus.unRegister(this)
        } catch (exception: Exception) {
            exception.fillInStackTrace()
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The callback gets true only if every entry is PERMISSION_GRANTED; for example GRANTED
        // then DENIED gives false.
        permissionCallbacks[requestCode]?.let { callback ->
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            callback(allGranted)
        }
        // Removed whether or not a callback was found, so each code is answered at most once.
        permissionCallbacks.remove(requestCode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fragments that are added get saved; the filter ensures the holder and its fragment
        // exist for the !! below.
        fragmentMap
            .keys
            .toList()
            .filter { fragmentMap[it]?.fragment?.isAdded == true }
            .forEach {
                supportFragmentManager.putFragment(outState, it, fragmentMap[it]!!.fragment!!)
            }
    }

    fun openSubscriptions(skuId: String?) {
        try {
            // A non-empty skuId links to that subscription for this package; null or empty opens
            // the general subscriptions page.
            val url = if (skuId?.isNotEmpty() == true) {
                "https://play.google.com/store/account/subscriptions?sku=$skuId" +
                    "&package=$packageName"
            } else {
                "https://play.google.com/store/account/subscriptions"
            }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            // Failures such as no app handling the link are printed and otherwise ignored.
            e.printStackTrace()
        }
    }

    /** The store's terms of use, in the browser the user picks. */
    fun openTos() = DebugLogger.openUrlChooser(this, AppConstants.TERMS_URL, "Open Term And Conditions")

    fun openPrivacy() = DebugLogger.openUrlChooser(this, AppConstants.PRIVACY_URL, "Open Privacy Policy")

    fun requestPermissions(
        permissionList: List<String>,
        callback: (Boolean) -> Unit,
    ) {
        // When all are already held the callback gets true at once and no request code is used.
        if (this.hasPermissions(permissionList).not()) {
            val requestCode = requestCodeCounter++
            ActivityCompat.requestPermissions(
                this,
                permissionList.toTypedArray(),
                requestCode,
            )
            // Stored under the code just sent; the result comes later through
            // onRequestPermissionsResult.
            permissionCallbacks[requestCode] = callback
        } else {
            callback.invoke(true)
        }
    }
}
