package unnamed

import android.app.AlertDialog
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.launch

class FlowOwner(
    tvManager: DeviceControls,
    eventTrackingManager: EventTrackingManager,
    ratingManager: RatingManager,
    connectionManager: ConnectionManager,
    app: Application,
) : BaseViewModel(app) {
    /**
     * It is kept as a property so onCleared can release its session.
     */
    val connectionManager: ConnectionManager = connectionManager
    var dialog: AlertDialog? = null
    var dialogShown = false

    /** How the main screen was opened: normally, or from a launcher shortcut. */
    var mode = FlowMode.NORMAL

    /** What the TV layer asks of the screen (CallbackBridge): a PIN, connected, disconnected, failed. */
    var positiveAction: () -> Unit = { }
    var connectedAction: () -> Unit = { }
    var dismissAction: () -> Unit = { }
    var negativeAction: () -> Unit = { }

    /** The TVs found, on each change of the list. */
    var onSelected: (List<ConnectableDevice>) -> Unit = { }

    /** Whether a TV is ready, on each change. */
    val events = MutableLiveData<Boolean>()
    val session: CallbackBridge = CallbackBridge(this)

    init {
        // Monitoring starts as soon as the view model is built, before either task launches.
        connectionManager.startMonitoring()
        // The main screen's session gets the pairing prompts and connection changes.
        connectionManager.activeSession = session
        // Two tasks run in this view model's own scope: the TV list and the connection state.
        viewModelScope.launch { connectionManager.devices.collect { onSelected(it) } }
        viewModelScope.launch { connectionManager.connected.collect { events.value = it } }
    }

    override fun onCleared() {
        val connectionManager = this.connectionManager
        val session = this.session
        // Release the connection manager's session only if it is still ours
        if (connectionManager.activeSession === session) {
            connectionManager.activeSession = null
        }
        super.onCleared()
    }
}

/** How the main screen was opened (MainActivity, from the launcher shortcut's action). */
enum class FlowMode { NORMAL, SHORTCUT_OFFER, SHORTCUT_HELP }
