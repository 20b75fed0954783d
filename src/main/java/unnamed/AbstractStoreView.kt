/*
 * Builds a store list on top of a BillingClientManager. A constructor records the host (an
 * activity or a fragment), the adapter, the list view, the tracking names and a snapshot of the
 * network type. setupStoreView then connects everything: purchase and product updates come from
 * the manager's observed streams, with the host as lifecycle owner, and go to the two abstract
 * callbacks that subclasses implement for each host kind. Product updates are narrowed to the
 * plans of this store's entry in storeConfig before the adapter shows them. A tap on an item
 * starts a purchase through the same manager, tagged with storeType and the tracking map.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.views.settings.StoreFromSettingActivity
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.CommonBaseFragment
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Subclasses choose the host kind by the constructor they call, and decide what each update does
 * to that host.
 */
abstract class AbstractStoreView {

    /**
     * Set by setupStoreView; the observers read the argument they captured, not this field.
     */
    var storeConfig: String = ""
    var itemConfig: String = ""
    var skuList: List<SkuInfo> = listOf()
    /**
     * Changed only by the first constructor. It is read when a purchase is launched and when this
     * store's entry is looked up in storeConfig.
     */
    var storeType: String = StoreConfigItem.TYPE_DIRECT_STORE
    /**
     * The activity or fragment that owns the view; setupStoreView casts it to LifecycleOwner, so
     * every host must be one.
     */
    val host: Any
    val activity: FragmentActivity
    val billingManager: BillingClientManager
    val directStoreAdapter: BaseItemAdapter
    val autoRefresh: Boolean
    val recyclerView: RecyclerView?
    val pageName: String
    val dsName: String
    val dsCondition: String
    lateinit var storeAdapterHolder: AnalyticsEvent
    /**
     * Taken once at construction and never refreshed afterwards.
     */
    val networkType: String
    val trackingExtraInfo: Map<String, *>


    val isDirectStore: Boolean


    /**
     * Called with each purchase list that the stream observed in setupStoreView delivers.
     */
    abstract fun onPurchasesUpdated(purchaseList: List<Purchase>)


    /**
     * Receives every product the manager reported and the subset the adapter shows; both are the
     * same list when storeConfig is empty.
     */
    abstract fun onSkuDetailsUpdated(
        fullSkuDetails: ArrayList<SkuInfo>, showingSkuDetails: ArrayList<SkuInfo>
    )


    @Suppress("unused")
    constructor(
        activity: AppCompatActivity,
        billingClientManager: BillingClientManager,
        directStoreAdapter: BaseItemAdapter,
        autoRefresh: Boolean,
        dsType: String,
        recyclerView: RecyclerView?,
        pageName: String,
        dsName: String,
        isDirectStore: Boolean,
        dsCondition: String,
        trackingExtraInfo: Map<String, *>,
    ) {
        host = activity
        this.activity = activity
        this.billingManager = billingClientManager
        this.directStoreAdapter = directStoreAdapter
        this.autoRefresh = autoRefresh
        this.recyclerView = recyclerView
        this.pageName = pageName
        this.dsName = dsName
        this.dsCondition = dsCondition
        // Maps the active network's type: 1 gives Wifi and 0 gives Mobile network. Any other type,
        // no active network or no ConnectivityManager gives Not connected.
        this.networkType = activity.getSystemService(Context.CONNECTIVITY_SERVICE).let {
            it as? ConnectivityManager
        }?.activeNetworkInfo?.let {
            when {
                it.type == 1 -> {
                    "Wifi"
                }
                it.type == 0 -> {
                    "Mobile network"
                }
                else -> {
                    "Not connected"
                }
            }
        } ?: "Not connected"
        this.trackingExtraInfo = trackingExtraInfo
        // The flag follows the store type; the boolean argument is not used.
        this.isDirectStore = dsType == StoreConfigItem.TYPE_DIRECT_STORE
        this.storeType = dsType

    }

    /**
     * For fragment hosts: the activity comes from requireActivity, which throws if the fragment is
     * not attached, and storeType keeps its direct store default.
     */
    @Suppress("unused")
    constructor(
        fragment: CommonBaseFragment<*>,
        billingClientManager: BillingClientManager,
        directStoreAdapter: DirectStoreAdapter,
        recyclerView: RecyclerView?,
        pageName: String,
        dsName: String,
        dsCondition: String,
        trackingExtraInfo: Map<String, *>,
    ) {
        host = fragment
        this.activity = fragment.requireActivity()
        this.billingManager = billingClientManager
        this.directStoreAdapter = directStoreAdapter
        this.autoRefresh = false
        this.recyclerView = recyclerView
        this.pageName = pageName
        this.dsName = dsName
        this.dsCondition = dsCondition
        val context: Context? = fragment.requireActivity()
        this.networkType = if (context != null) {
            context.getSystemService(Context.CONNECTIVITY_SERVICE).let {
                it as? ConnectivityManager
            }?.activeNetworkInfo?.let {
                when {
                    it.type == 1 -> {
                        "Wifi"
                    }
                    it.type == 0 -> {
                        "Mobile network"
                    }
                    else -> {
                        "Not connected"
                    }
                }
            } ?: "Not connected"
        } else {
            ""
        }
        this.trackingExtraInfo = trackingExtraInfo
        this.isDirectStore = true
    }

    /**
     * For the settings store screen: a fixed page name and condition, an empty store name and no
     * tracking extras.
     */
    @Suppress("unused")
    constructor(
        activity: StoreFromSettingActivity,
        billingClientManager: BillingClientManager,
        directStoreAdapter: ListStoreAdapter,
        recyclerView: RecyclerView?,
    ) {
        host = activity
        this.activity = activity
        this.billingManager = billingClientManager
        this.directStoreAdapter = directStoreAdapter
        this.autoRefresh = false
        this.recyclerView = recyclerView
        this.pageName = "StoreView"
        this.dsName = ""
        this.dsCondition = "SettingView->Store"
        this.networkType = activity.getSystemService(Context.CONNECTIVITY_SERVICE).let {
            it as? ConnectivityManager
        }?.activeNetworkInfo?.let {
            when {
                it.type == 1 -> {
                    "Wifi"
                }
                it.type == 0 -> {
                    "Mobile network"
                }
                else -> {
                    "Not connected"
                }
            }
        } ?: "Not connected"
        this.trackingExtraInfo = emptyMap<String, Any>()
        this.isDirectStore = true
    }

    /**
     * Stores both configs, subscribes to the manager, wires item taps and attaches the adapter.
     * All of this sits in one try block, so a failure part-way leaves the later steps undone.
     */
    fun setupStoreView(storeConfig: String, itemConfig: String) {
        this.storeConfig = storeConfig
        this.itemConfig = itemConfig
        val directStoreAdapter = this.directStoreAdapter
        val billingManager = this.billingManager
        try {
            // The cast throws for a host that is not a LifecycleOwner; the catch below then logs
            // it and nothing after this point is wired.
            billingManager.purchaseUpdates.observe(host as LifecycleOwner) { purchaseList: List<Purchase> ->
                onPurchasesUpdated(purchaseList)
            }
            billingManager.skuDetailsUpdates.observe(host as LifecycleOwner) { fullSkuDetails: ArrayList<SkuInfo> ->
                var storeItems = fullSkuDetails
                // Example: the manager reports 5 products and filterStoreItem keeps 2 for this
                // store's entry; the adapter gets those 2, and onSkuDetailsUpdated gets (5, 2).
                // With an empty storeConfig both arguments are the same 5. The entry can be null
                // when no type matches, and it is passed on as it is.
                if (storeConfig.isNullOrEmpty().not()) {
                    storeItems = StoreConfigItem.filterStoreItem(
                        getStoreContentFromFullJson(storeConfig), fullSkuDetails
                    )
                }
                // The list shows the store's plans; the host gets both lists for its texts.
                directStoreAdapter.updateItems(storeItems.toMutableList())
                onSkuDetailsUpdated(fullSkuDetails, storeItems)
            }

            // storeType and trackingExtraInfo are read when the tap happens, so the purchase uses
            // the values current at that moment.
            directStoreAdapter.setOnClickListener(
                object : DirectStoreListener {
                    override fun onItemClick(sku: ProductDetails, position: Int) {
                        billingManager.launchPurchase(
                            activity, sku, storeType, trackingExtraInfo
                        )
                    }
                })

            recyclerView?.let {
                // Keeps a layout manager already set on the view; otherwise it supplies a
                // vertical, non-reversed linear one.
                val layoutManager = it.layoutManager ?: LinearLayoutManager(
                    it.context, LinearLayoutManager.VERTICAL, false
                )
                it.layoutManager = layoutManager
                it.adapter = directStoreAdapter
            }
        } catch (e: java.lang.Exception) {
            // Only the exception message is kept, wrapped in a new RuntimeException whose stack
            // trace points here.
            DebugLogger.logException(
                RuntimeException(
                    e.fillInStackTrace().message
                )
            )
        }
    }

    /** This store's entry (its type) of the store list in storeConfig. */
    fun getStoreContentFromFullJson(storeConfig: String): StoreConfigItem? =
        StoreConfigFactory.findStoreItemByType(storeConfig, storeType)
}
