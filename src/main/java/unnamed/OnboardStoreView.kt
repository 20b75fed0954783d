/*
 * Routes billing callbacks to whichever host this store view was built for, using four
 * constructors, one per host type, each handing the base class its fixed or caller-given store
 * settings. Both overrides branch on the runtime type of the inherited `host`. The two activity
 * hosts get the purchase and product lists forwarded unchanged. The two onboarding fragments
 * handle the lists here: a purchase turns their ads off and resets their state, and product
 * updates become the subscription terms text.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.views.onboard.april.StoreInOnboardFragmentApril
import co.solvaza.lgremote.views.onboard.nativeads.NativeStoreInOnboardFragmentApril
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import co.solvaza.library.views.directStore.CommonDirectStoreActivityNoBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

class OnboardStoreView : AbstractStoreView {

    /** An event still to be logged when the host closes; none is left pending here. */
    var pendingEvent: AnalyticsEvent? = null

    /** Shows the store: the plans of storeConfig's entry for this store, with the item config. */
    fun initialize(storeConfig: String, itemConfig: String) = setupStoreView(storeConfig, itemConfig)

    /**
     * Constructor for a `CommonDirectStoreActivity` host. It passes the adapter and the billing
     * manager to the base constructor in swapped order. `pageName` must be non-null, since `!!`
     * throws `NullPointerException` before the base constructor runs.
     */
    @Suppress("unused")
    constructor(
        activity: CommonDirectStoreActivity<*>,
        directStoreAdapter: BaseItemAdapter,
        billingClientManager: BillingClientManager,
        autoRefresh: Boolean,
        dsType: String,
        recyclerView: RecyclerView?,
        pageName: String?,
        dsName: String,
        isDirectStore: Boolean,
        dsCondition: String,
        trackingExtraInfo: Map<String, *>,
    ) : super(
        activity,
        billingClientManager,
        directStoreAdapter,
        autoRefresh,
        dsType,
        recyclerView,
        pageName!!,
        dsName,
        isDirectStore,
        dsCondition,
        trackingExtraInfo
    )

    /**
     * Same as the constructor above, for the `CommonDirectStoreActivityNoBinding` host, with the
     * same non-null requirement on `pageName`.
     */
    @Suppress("unused")
    constructor(
        activity: CommonDirectStoreActivityNoBinding,
        directStoreAdapter: BaseItemAdapter,
        billingClientManager: BillingClientManager,
        autoRefresh: Boolean,
        dsType: String,
        recyclerView: RecyclerView?,
        pageName: String?,
        dsName: String,
        isDirectStore: Boolean,
        dsCondition: String,
        trackingExtraInfo: Map<String, *>,
    ) : super(
        activity,
        billingClientManager,
        directStoreAdapter,
        autoRefresh,
        dsType,
        recyclerView,
        pageName!!,
        dsName,
        isDirectStore,
        dsCondition,
        trackingExtraInfo
    )
    /**
     * The fragment's class name fills both name slots. The fixed string "Onboarding" goes in the
     * slot where the native-ad variant passes its `dsCondition`.
     */
    @Suppress("unused")
    constructor(
        activity: StoreInOnboardFragmentApril,
        billingClientManager: BillingClientManager,
        directStoreAdapter: DirectStoreAdapter,
        recyclerView: RecyclerView?,
        trackingExtraInfo: Map<String, *>,
    ) : super(
        activity,
        billingClientManager,
        directStoreAdapter,
        recyclerView,
        "StoreInOnboardFragmentApril",
        "StoreInOnboardFragmentApril",
        "Onboarding",
        trackingExtraInfo
    )

    /**
     * Like the fragment constructor above, but the caller supplies the condition string instead of
     * the fixed "Onboarding".
     */
    @Suppress("unused")
    constructor(
        activity: NativeStoreInOnboardFragmentApril,
        billingClientManager: BillingClientManager,
        directStoreAdapter: DirectStoreAdapter,
        recyclerView: RecyclerView?,
        dsCondition: String,
        trackingExtraInfo: Map<String, *>,
    ) : super(
        activity,
        billingClientManager,
        directStoreAdapter,
        recyclerView,
        "NativeStoreInOnboardFragmentApril",
        "NativeStoreInOnboardFragmentApril",
        dsCondition,
        trackingExtraInfo
    )

    /**
     * The `when` has no else branch, so a host of any other type ignores the update.
     */
    override fun onPurchasesUpdated(purchaseList: List<Purchase>) {
        when (host) {
            is CommonDirectStoreActivity<*> -> {
                // The smart cast lets the activity receive the list as-is, including an empty one.
                host.onPurchaseListUpdated(purchaseList)
            }
            is CommonDirectStoreActivityNoBinding -> {
                host.onPurchaseListUpdated(purchaseList)
            }
            is StoreInOnboardFragmentApril -> {
                // An empty purchase list does not advance onboarding. Any purchase turns ads off
                // and moves to the next step.
                if (purchaseList.isNotEmpty()) {
                    host.optimizedAdsManager.setAdsEnabled(false)
                    // Ads are disabled before `reset` is called on the current value of
                    // `hostState`.
                    host.hostState.value.reset()
                }
            }
            is NativeStoreInOnboardFragmentApril -> {
                // This follows the same rule as the `StoreInOnboardFragmentApril` branch.
                if (purchaseList.isNotEmpty()) {
                    host.optimizedAdsManager.setAdsEnabled(false)
                    host.hostState.value.reset()
                }
            }
        }
    }

    /**
     * The fragment branches use only `showingSkuDetails`; `fullSkuDetails` reaches activity hosts
     * alone.
     */
    override fun onSkuDetailsUpdated(
        fullSkuDetails: ArrayList<SkuInfo>,
        showingSkuDetails: ArrayList<SkuInfo>,
    ) {
        when (host) {
            is CommonDirectStoreActivity<*> -> {
                host.onSkuDetailsListUpdated(fullSkuDetails, showingSkuDetails)
            }
            is CommonDirectStoreActivityNoBinding -> {
                host.onSkuDetailsListUpdated(fullSkuDetails, showingSkuDetails)
            }
            is NativeStoreInOnboardFragmentApril -> {
                // This collects every subscription product, keeping the order of the showing list.
                val skuSubsList: ArrayList<SkuInfo> = arrayListOf()
                showingSkuDetails.forEach {
                    if (it.sku.skuDetails.productType == BillingClient.ProductType.SUBS) {
                        skuSubsList.add(it)
                    }
                }

                // Only the first in-app product is kept, and it stays null when there is none. For
                // example, showing [INAPP a, SUBS b, INAPP c, SUBS d] gives subscriptions [b, d]
                // and in-app a.
                var skuInApp: SkuInfo? = null
                for (sku in showingSkuDetails) {
                    if (sku.sku.skuDetails.productType == BillingClient.ProductType.INAPP) {
                        skuInApp = sku
                        break
                    }
                }
                // If the binding or the terms view is null, the text is silently left unchanged.
                // The terms are built with the view's own context.
                host.binding?.txtTermContent?.let { txtTermContent ->
                    txtTermContent.text =
                        RemoteConfigKeys.buildSubscriptionTerms(
                            skuSubsList,
                            skuInApp,
                            txtTermContent.context
                        )
                }
            }
            is StoreInOnboardFragmentApril -> {
                // This is the same split as the native-ad branch: all subscriptions in order.
                val skuSubsList: ArrayList<SkuInfo> = arrayListOf()
                showingSkuDetails.forEach {
                    if (it.sku.skuDetails.productType == BillingClient.ProductType.SUBS) {
                        skuSubsList.add(it)
                    }
                }

                // As above, only the first in-app product is used, or null if there is none.
                var skuInApp: SkuInfo? = null
                for (sku in showingSkuDetails) {
                    if (sku.sku.skuDetails.productType == BillingClient.ProductType.INAPP) {
                        skuInApp = sku
                        break
                    }
                }
                // Nothing is written when the binding or `txtTermContent` is missing.
                host.binding?.txtTermContent?.let { txtTermContent ->
                    txtTermContent.text =
                        RemoteConfigKeys.buildSubscriptionTerms(
                            skuSubsList,
                            skuInApp,
                            txtTermContent.context
                        )
                }
            }
        }
    }
}
