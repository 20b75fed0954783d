/*
 * Works like the binding-based store activity but schedules no reload worker. It calls
 * getStoreDataSource and then initViews before building the store view. The recycler view may be
 * null, and the store type and both names are fixed rather than overridable. The store view is
 * initialized with the values of two remote-config keys instead of product ids from the subclass.
 * The impression event in onCreate and the close and pending-event logging in onDestroy rely on
 * the same private fields that onCreate fills from the intent.
 */
package co.solvaza.library.views.directStore

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivityNoBinding
import okhttp3.internal.toImmutableMap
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
import unnamed.RemoteConfigKeys
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase

/**
 * Same flow as CommonDirectStoreActivity, but the store config is the remote config's store list
 * and the data source comes from getStoreDataSource. onCreate and onDestroy are final, so subclasses hook in only
 * through the abstract methods.
 */
abstract class CommonDirectStoreActivityNoBinding : CommonBaseActivityNoBinding() {

    /**
     * When this is null, no impression or close event is logged.
     */
    private var dsCondition: String? = null
    private var autoShow: Boolean = false
    private var launchedAtStart: Boolean? = null
    /**
     * Becomes a read-only copy of the HashMap extra, or stays empty.
     */
    private var extraInfo: Map<*, *> = emptyMap<Any, Any>()
    /**
     * Stays null if createAdapter returns null.
     */
    private var presenter: OnboardStoreView? = null
    private val networkChecker by lazy {
        AdContext(BaseApplication.instance)
    }

    abstract fun createAdapter(): BaseItemAdapter?

    abstract fun initViews() 
    abstract fun getRecyclerView(): RecyclerView?

    abstract fun showItems(items: List<Purchase>)

    /**
     * Final here, so every purchase update goes straight to showItems.
     */
    fun onPurchaseListUpdated(purchaseList: List<Purchase>) = showItems(purchaseList)

    fun onSkuDetailsListUpdated(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>) =
        showProducts(fullSkuDetail, showingSkuDetail)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchedAtStart = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        if (launchedAtStart == true) {
            Analytics.logEvent(DirectStoreFirstEvent((RemoteConfigTracker.status.value != RemoteConfigLoadStatus.LOADING).toString()))
        }
        autoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        extraInfo = intent?.extras
            ?.get("KEY_EXTRA_INFO")
            ?.let {
                it as? HashMap<*, *>
            }
            ?.toImmutableMap() ?: emptyMap<Any, Any>()

        dsCondition?.let {
            val dt = DsImpEvent(dsCondition = it, extraInfo = extraInfo.entries.associate { (k, v) -> k.toString() to v as Any })
            DebugLogger.log(dt.toString())
            Analytics.logEvent(
                dt
            )
        }

        createAdapter()?.let {
           // The data source is obtained before initViews, so it cannot depend on views that
           // initViews sets up.
           var xnDataSource = getStoreDataSource()
            // initViews runs before getRecyclerView is called, so the recycler view can be created
            // here.
            initViews()
            val storeView = OnboardStoreView(
                activity = this,
                directStoreAdapter = it,
                billingClientManager = xnDataSource,
                autoRefresh = false,
                dsType = StoreConfigItem.TYPE_DIRECT_STORE,
                recyclerView = getRecyclerView()?.apply { isNestedScrollingEnabled = false },
                pageName = this.javaClass.simpleName,
                dsName = this.javaClass.simpleName,
                isDirectStore = autoShow,
                dsCondition = dsCondition ?: "",
                trackingExtraInfo = extraInfo.entries.associate { (k, v) -> k.toString() to v },
            )
            this.presenter = storeView
            // Each argument is the second element of a remote-config key pair; a value that is not
            // a String makes the cast throw ClassCastException.
            storeView.initialize(
                RemoteConfigKeys.storeConfigsV2.second as String,
                RemoteConfigKeys.iapItemConfigs.second as String
            )
        }

    }

    abstract fun showProducts(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>)

    abstract fun getStoreDataSource(): BillingClientManager

    /**
     * Final, with the same order as the binding variant: close event, then any pending store-view
     * event, then superclass teardown.
     */
    final override fun onDestroy() {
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
        presenter?.let { it ->
            it.pendingEvent?.let {
                Analytics.logEvent(it)
            }
        }
        super.onDestroy()
    }

}
