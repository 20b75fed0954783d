package unnamed

import android.app.AlertDialog
import android.app.Application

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
    var onConfirm: () -> Unit = { }
    var onDismiss: () -> Unit = { }
    var onCancel: () -> Unit = { }
    var onSelected: (Boolean) -> Unit = { }
    var onRetry: () -> Unit = { }
    val eventChannel = EventChannel()
    var dialogType: DialogType = DialogType.NORMAL
    val session: CallbackBridge = CallbackBridge(this)

    init {
        // Monitoring starts as soon as the view model is built, before either task launches.
        connectionManager.startMonitoring()
        // Two tasks, modes 0 and 1, run in this view model's own scope.
        CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, null, FlowOwnerTask(this, null, 0), 3)
        CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, null, FlowOwnerTask(this, null, 1), 3)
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
