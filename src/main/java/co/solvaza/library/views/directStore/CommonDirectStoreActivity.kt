/*
 * Base store activity built on a view binding, which enqueues a reload worker and records store
 * analytics. On creation it schedules ServiceWorker to run once the network is connected, and
 * reads the launch, auto-show, condition and extra-info intent extras. It logs an impression
 * event, then builds an OnboardStoreView from the subclass's adapter, recycler view and billing
 * manager, and initializes it with the two product ids. Purchase and product updates pass through
 * onPurchaseListUpdated and onSkuDetailsListUpdated to the abstract showItems and showProducts.
 * onDestroy reuses the condition and extras stored in onCreate to log a close event, plus any
 * event still pending in the store view.
 */
package co.solvaza.library.views.directStore

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.worker.ServiceWorker
import unnamed.AdContext
import unnamed.Analytics
import co.solvaza.lgremote.management.DirectStoreFirstEvent
import unnamed.RemoteConfigLoadStatus
import unnamed.RemoteConfigTracker
import unnamed.BaseItemAdapter
import unnamed.BillingClientManager
import unnamed.DebugLogger
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.OnboardStoreView
import com.android.billingclient.api.Purchase
import java.util.Collections

abstract class CommonDirectStoreActivity<T : ViewBinding>(clazz: Class<*>) : CommonBaseActivity<T>(clazz) {

    /**
     * Condition text from the intent; while it is null, neither the impression event nor the close
     * event is logged.
     */
    private var dsCondition: String? = null
    private var autoShow: Boolean = false
    /**
     * Null until onCreate reads the launch flag.
     */
    private var launchedAtStart: Boolean? = null
    /**
     * Stays an empty map when the extra is missing or is not a HashMap.
     */
    private var extraInfo: Map<*, *> = emptyMap<Any, Any>()
    /**
     * Assigned only when createAdapter returns an adapter, so onDestroy must handle null.
     */
    private var presenter: OnboardStoreView? = null
    private val networkChecker by lazy {
        AdContext(BaseApplication.instance)
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    /** The billing manager the store buys through (injected by each store). */
    abstract var billingClientManager: BillingClientManager

    /**
     * The store view gets its billing manager through this, so billingClientManager must already
     * be assigned when onCreate reaches the adapter step.
     */
    override fun getPresenter(): BillingClientManager = billingClientManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Schedule the data reload worker to run once a network connection is available
        val requestBuilder = OneTimeWorkRequest.Builder(ServiceWorker::class.java)
        // Only the connected-network requirement is set.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        requestBuilder.setConstraints(constraints)
        val request = requestBuilder.build()
        val workManager = WorkManager.getInstance(this)
        val requests = Collections.singletonList(request)
        if (requests.isEmpty()) {
            throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
        }
        // REPLACE cancels any worker still queued under this unique name, so each new store screen
        // restarts the reload instead of stacking copies.
        workManager.beginUniqueWork("RELOAD_DATA_SERVICE", ExistingWorkPolicy.REPLACE, requests).enqueue()
        launchedAtStart = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        if (launchedAtStart == true) {
            // The event carries "true" once remote config has left the LOADING state, and "false"
            // while it is still loading.
            Analytics.logEvent(DirectStoreFirstEvent((RemoteConfigTracker.status.value != RemoteConfigLoadStatus.LOADING).toString()))
        }
        autoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // The safe calls and the as? cast turn a missing extra or one of another type into an
        // empty map instead of an exception.
        extraInfo = intent?.extras
            ?.get("KEY_EXTRA_INFO")
            ?.let {
                it as? HashMap<*, *>
            }
            ?.toMap() ?: emptyMap<Any, Any>()

        dsCondition?.let {
            // Map keys are converted to strings with toString before they go into the event.
            val dt = DsImpEvent(dsCondition = it, extraInfo = extraInfo.entries.associate { (k, v) -> k.toString() to v as Any })
            DebugLogger.log(dt.toString())
            Analytics.logEvent(
                dt
            )
        }

        // A null adapter skips building the store view entirely, and presenter then stays null.
        createAdapter()?.let {
            val storeView = OnboardStoreView(
                activity = this,
                directStoreAdapter = it,
                billingClientManager = getPresenter(),
                autoRefresh = false,
                dsType = getStoreType(),
                recyclerView = getRecyclerView().apply { isNestedScrollingEnabled = false },
                pageName = this.javaClass.simpleName,
                dsName = getScreenName(),
                isDirectStore = autoShow,
                dsCondition = dsCondition ?: "",
                trackingExtraInfo = extraInfo.entries.associate { (k, v) -> k.toString() to v },
            )
            this.presenter = storeView
            // The primary id is passed first and the secondary id second, both supplied by the
            // subclass.
            storeView.initialize(
                getPrimaryProductId(),
                getSecondaryProductId(),
            )
        }

    }

    abstract fun showProducts(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>)

    abstract fun createAdapter(): BaseItemAdapter?

    abstract fun getRecyclerView(): RecyclerView

    /** The user's purchases as Play reported them. */
    abstract fun showItems(purchaseList: List<Purchase>)

    /**
     * Open so a subclass can intercept purchase updates; by default it just forwards to showItems.
     */
    open fun onPurchaseListUpdated(purchaseList: List<Purchase>) = showItems(purchaseList)

    fun onSkuDetailsListUpdated(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>) =
        showProducts(fullSkuDetail, showingSkuDetail)

    abstract fun getPrimaryProductId(): String

    abstract fun getSecondaryProductId(): String


    open fun getStoreType(): String = StoreConfigItem.TYPE_DIRECT_STORE
    /**
     * The runtime subclass's simple name is used, so renaming the subclass changes the screen name
     * sent in tracking.
     */
    open fun getScreenName(): String = this.javaClass.simpleName
    override fun onDestroy() {
        dsCondition?.let {
            val ct = DsCloseEvent(
                dsCondition = it,
                extraInfo = extraInfo.entries.associate { (k, v) -> k.toString() to v as Any },
            )

            DebugLogger.log(ct.toString())
            Analytics.logEvent(
                ct
            )
        }
        // Flushes an event the store view still holds so that it is not lost when the screen
        // closes.
        presenter?.let { it ->
            it.pendingEvent?.let {
                Analytics.logEvent(it)
            }
        }
        // Both events are logged before the superclass teardown runs.
        super.onDestroy()
    }

}
