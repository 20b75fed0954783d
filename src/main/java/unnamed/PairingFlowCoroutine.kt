/*
 * Each case suspends or shows a dialog on the host activity. Only case 0 consumes the view model's
 * flow, and case 1 runs it inside the activity lifecycle.
 */
package unnamed

import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment

// Coroutine bodies run for PairingFlow, selected by caseIndex.
internal class PairingFlowCoroutine(
    private val host: PairingFlow,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> host.viewModel.sharedFlow.flow.collect(ActionDispatcher(host, 7))
            // Runs case 0 only while the lifecycle is at least STARTED and starts it again each
            // time STARTED is reached.
            1 -> host.activity.lifecycle.repeatOnLifecycle(LifecycleState.STARTED) { PairingFlowCoroutine(host, 0).run() }
            2 -> {
                PairingCodeDialogFragment().showDialog(host.activity, "PairingCodeDialogFragment")
            }
            else -> {
                // Shows nothing when no devices dialog has been set on the host.
                host.listDevicesDialog?.showDialog(host.activity, "DEVICES_DIALOG")
            }
        }
    }
}
