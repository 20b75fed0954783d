package co.solvaza.library.views.directStore

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.worker.ServiceWorker
import unnamed.AdContext
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BaseItemAdapter
import unnamed.DebugLogger
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.NetworkRequirement
import unnamed.OnboardStoreView
import unnamed.OneTimeWorkBuilder
import unnamed.ScreenBinding
import unnamed.UniqueWorkPolicy
import unnamed.WorkChain
import unnamed.WorkConstraints
import unnamed.WorkManagerCore
import java.util.Collections

/**
 * Base direct-store screen. It reads launch extras, logs impression and close events, and builds
 * an OnboardStoreView when a subclass supplies an adapter.
 */
abstract class CommonDirectStoreActivity<T : ScreenBinding>(clazz: Class<*>) : CommonBaseActivity<T>(clazz) {

    private var dsCondition: String? = null
    private var autoShow: Boolean = false
    private var launchedAtStart: Boolean? = null
    private var extraInfo: Map<*, *> = emptyMap<Any, Any>()
    private var presenter: OnboardStoreView? = null
    private val networkChecker by lazy {
        AdContext(BaseApplication.instance)
    }

    companion object {
        const val ZERO_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Schedule the data reload worker to run once a network connection is available
        val requestBuilder = OneTimeWorkBuilder(ServiceWorker::class.java)
        // Only the connected-network requirement is set. The other flags are all false.
        val constraints = WorkConstraints(
            NetworkRequirement.CONNECTED, false, false, false, false, -1L, -1L, emptySet()
        )
        requestBuilder.workSpec.constraints = constraints
        val request = requestBuilder.build()
        val workManager = WorkManagerCore.getInstance(this)
        val requests = Collections.singletonList(request)
        if (requests.isEmpty()) {
            throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
        }
        // The fixed unique name with REPLACE makes each onCreate swap out any pending reload
        // instead of queueing another one.
        WorkChain(workManager, "RELOAD_DATA_SERVICE", UniqueWorkPolicy.REPLACE, requests, 0).enqueue()
        if (launchedAtStart == true) {
            Analytics.logEvent(AnalyticsEvent(networkChecker.check()))
        }
        launchedAtStart = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        autoShow = intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // An absent extra and one that is not a HashMap both give an empty map, so events never
        // carry a null info.
        extraInfo = intent?.extras
            ?.get("KEY_EXTRA_INFO")
            ?.let {
                it as? HashMap<*, *>
            }
            ?.toMap() ?: emptyMap<Any, Any>()

        // The impression is logged only when the intent carries a condition. onDestroy uses the
        // same check for the close event, so the two stay paired.
        dsCondition?.let {
            val dt = DsImpEvent(condition = it, info = extraInfo)
            DebugLogger.log(dt.toString())
            Analytics.logEvent(
                dt
            )
        }

        // With a null adapter no store view is built. presenter then stays null, and onDestroy has
        // no pending event to log.
        createAdapter()?.let {
            val storeView = OnboardStoreView(
                activity = this,
                baseItemAdapter = it,
                dataSource = getPresenter(),
                destroyOnPurchase = false,
                storeType = getStoreType(),
                recyclerView = getRecyclerView().apply { isNestedScrollingEnabled = false },
                TAG = this.javaClass.simpleName,
                screenName = getScreenName(),
                supportCondition = autoShow,
                dsCondition = dsCondition ?: "",
                extraInfo = extraInfo,
            )
            // Kept so onDestroy can log whatever event the store view still holds.
            this.presenter = storeView
            storeView.initialize(
                getPrimaryProductId(),
                getSecondaryProductId(),
            )
        }

    }

    abstract fun showProducts(skuList: ArrayList<Any>, skuDetails: ArrayList<Any>)

    abstract fun createAdapter(): BaseItemAdapter?

    abstract fun getRecyclerView(): RecyclerView

    abstract fun showItems(items: List<Any>)

    abstract fun getPrimaryProductId(): String

    abstract fun getSecondaryProductId(): String


    open fun getStoreType(): String = StoreConfigItem.TYPE_DIRECT_STORE
    open fun getScreenName(): String = this.javaClass.simpleName
    override fun onDestroy() {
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
        // The store view's pending event is logged here, while the activity is being destroyed, so
        // it is not dropped along with the view.
        presenter?.let { it ->
            it.pendingEvent?.let {
                Analytics.logEvent(it)
            }
        }
        super.onDestroy()
    }

}
