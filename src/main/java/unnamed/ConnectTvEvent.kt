package unnamed

import co.solvaza.lgremote.views.onboard.connect.OBConnectTvFragment

/**
 * One connection event for the connect step, run on the main thread: idle 0, connected 1, failed 2,
 * timeout 3, cancelled 4 (ConnectTvListener).
 */
class ConnectTvEvent(private val fragment: OBConnectTvFragment, private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            0 -> fragment.isConnecting = false
            1 -> fragment.updateState(OBConnectTvFragment.ConnectState.CONNECTED)
            2, 3 -> fragment.updateState(OBConnectTvFragment.ConnectState.FAILED)
            else -> fragment.updateState(OBConnectTvFragment.ConnectState.SEARCHING)
        }
    }
}
