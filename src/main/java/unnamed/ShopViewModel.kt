package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import co.solvaza.lgremote.objects.TVAppInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ShopViewModel(
    app: Application,
    val tvManager: DeviceControls,
    val billingClientManager: BillingClientManager,
    val optimizedAdsManager: AdsManager,
) : DisposableApplication(app), AppListHolder, LauncherViewModel {
    val purchaseState = MutableStateFlow(emptyList<ProductSku>())

    /** The apps of the TV's launcher. */
    override val apps = MutableLiveData<List<TVAppInfo>>(emptyList())

    override val deviceController: DeviceControls
        get() = tvManager

    init {
        tvManager.onEvent = ActionRouter(this, 26)
    }

    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel

    /**
     * LinkedHashMap keeps keys in the order they were first added, so iteration follows that
     * order.
     */
    val pendingRequests = LinkedHashMap<String, MutableList<String>>()

    /** Asks the TV for its launcher's apps again; they arrive in [apps]. */
    fun observeApps() {
        tvManager.webOsService?.getLaunchPoints(LaunchPointsResponseListener(tvManager))
    }
}

/** Where the TV's app list lands (ActionRouter kind 26). */
interface AppListHolder {
    val apps: MutableLiveData<List<TVAppInfo>>
}

/** The TV whose launcher starts the app the user taps. */
interface LauncherViewModel {
    val deviceController: DeviceControls
}
