package unnamed

import co.solvaza.library.objects.MyPair
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Store state the screens share: the remote config pair that holds the current store config, and
 * whether the discount store is due (the router then opens the promotion store); and the TV used
 * last, connected again at start.
 */
class AppManager(val appPref: AppPrefsStore, private val connectionManager: ConnectionManager? = null) {
    /** The store config the Application hands to the library; a store screen may apply another. */
    var storeConfigPair: MyPair<String, String> = RemoteConfigKeys.storeConfigsV2

    @Volatile
    var showDsDiscount = false

    /** The day-zero promotion opens once ever: the time it was first shown is kept. */
    var dayZeroPromotionShown: Boolean
        get() = appPref.getDayZeroPromotionStartTime() != 0L
        set(value) = appPref.putLong(if (value) System.currentTimeMillis() else 0L, appPref.dayZeroPromotionStartTimeKey)

    fun applyConfig(config: MyPair<String, String>) {
        storeConfigPair = config
    }

    /** Each launch starts with no discount store due. */
    fun initDiscountTime() {
        showDsDiscount = false
    }

    /**
     * While it runs (the main screen's life), the TV that gets ready is remembered, and the one
     * remembered from an earlier run is connected again once discovery finds it, for the session
     * the main screen holds.
     */
    suspend fun connectAutoDeviceSetup() = coroutineScope {
        val connectionManager = connectionManager ?: return@coroutineScope
        launch {
            connectionManager.connected.collect { ready ->
                if (ready) connectionManager.device?.id?.let { appPref.lastDeviceId = it }
            }
        }
        val lastId = appPref.lastDeviceId ?: return@coroutineScope
        connectionManager.startMonitoring()
        val device = connectionManager.devices.first { list -> list.any { it.id == lastId } }.first { it.id == lastId }
        val session = connectionManager.activeSession
        if (connectionManager.device == null && session != null) {
            connectionManager.connect(device, session)
        }
    }
}
