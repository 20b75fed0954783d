package unnamed

import android.app.Application

class ShopViewModel(
    app: Application,
    val tvManager: DeviceControls,
    val billingClientManager: BillingViewModel,
    val optimizedAdsManager: AdsManager,
) : DisposableApplication(app) {
    val purchaseState = PackageUtils.stateOf(emptyList<ProductSku>())

    init {
        tvManager.onEvent = ActionRouter(this, 26)
    }

    val eventChannel = EventChannel()
    val eventFlow = eventChannel

    /**
     * LinkedHashMap keeps keys in the order they were first added, so iteration follows that
     * order.
     */
    val pendingRequests = LinkedHashMap<String, MutableList<String>>()
}
