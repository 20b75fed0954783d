package co.solvaza.lgremote.views.onboard.connect

import co.solvaza.lgremote.management.FakeConnectionEvent
import kotlinx.coroutines.delay
import unnamed.Analytics

/**
 * Runs on OBConnectTvFragment and reads its flags once, after a fixed 2000 ms wait.
 */
internal suspend fun OBConnectTvFragment.TvConnectTimeoutJob() {
    delay(2000)
    // Still connecting after the wait: report the attempt as failed
    if (isConnecting) {
        if (!isConnected) {
            Analytics.logEvent(FakeConnectionEvent())
            updateState(OBConnectTvFragment.ConnectState.FAILED)
        }
    }
}
