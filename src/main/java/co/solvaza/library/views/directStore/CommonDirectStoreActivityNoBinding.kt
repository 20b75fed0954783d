package co.solvaza.library.views.directStore

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivityNoBinding
import okhttp3.internal.toImmutableMap
import unnamed.AdContext
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BaseItemAdapter
import unnamed.BillingViewModel
import unnamed.DebugLogger
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.OnboardStoreView
import unnamed.SharedHelpers

/**
 * Same flow as CommonDirectStoreActivity, but product ids come from SharedHelpers and the data
 * source from getStoreDataSource. onCreate and onDestroy are final, so subclasses hook in only
 * through the abstract methods.
 */
abstract class CommonDirectStoreActivityNoBinding : CommonBaseActivityNoBinding() {

    private var dsCondition: String? = null
    private var autoShow: Boolean = false
    private var launchedAtStart: Boolean? = null
    private var extraInfo: Map<*, *> = emptyMap<Any, Any>()
    private var presenter: OnboardStoreView? = null
    private val networkChecker by lazy {
        AdContext(BaseApplication.instance)
    }

    abstract fun createAdapter(): BaseItemAdapter?

    abstract fun initViews() 
    abstract fun getRecyclerView(): RecyclerView?

    abstract fun showItems(items: List<Any>)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (launchedAtStart == true) {
            Analytics.logEvent(AnalyticsEvent(networkChecker.check()))
        }
        launchedAtStart = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        autoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // A missing extra or a non-HashMap value falls back to an empty map, so the logged info is
        // never null.
        extraInfo = intent?.extras
            ?.get("KEY_EXTRA_INFO")
            ?.let {
                it as? HashMap<*, *>
            }
            ?.toImmutableMap() ?: emptyMap<Any, Any>()

        // The impression is logged only when a condition was passed in. onDestroy logs the
        // matching close event under the same check.
        dsCondition?.let {
            val dt = DsImpEvent(condition = it, info = extraInfo)
            DebugLogger.log(dt.toString())
            Analytics.logEvent(
                dt
            )
        }

        // Nothing is built without an adapter, and then presenter stays null. getStoreDataSource
        // runs before initViews, and initViews runs before getRecyclerView, so views created in
        // initViews are already available.
        createAdapter()?.let {
           var xnDataSource = getStoreDataSource()
            initViews()
            val storeView = OnboardStoreView(
                activity = this,
                baseItemAdapter = it,
                dataSource = xnDataSource,
                destroyOnPurchase = false,
                storeType = StoreConfigItem.TYPE_DIRECT_STORE,
                recyclerView = getRecyclerView()?.apply { isNestedScrollingEnabled = false },
                TAG = this.javaClass.simpleName,
                screenName = this.javaClass.simpleName,
                supportCondition = autoShow,
                dsCondition = dsCondition ?: "",
                extraInfo = extraInfo,
            )
            // Held so onDestroy can log the store view's pending event.
            this.presenter = storeView
            storeView.initialize(
                SharedHelpers.getInstance().getPrimaryProductId(),
                SharedHelpers.getInstance().getSecondaryProductId()
            )
        }

    }

    abstract fun showProducts(skuList: ArrayList<Any>, skuDetails: ArrayList<Any>)

    abstract fun getStoreDataSource(): BillingViewModel

    final override fun onDestroy() {
        dsCondition?.let {
            val ct = DsCloseEvent(
                condition = it,
                info = extraInfo,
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
