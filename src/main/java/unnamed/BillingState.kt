package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** The billing connection state that BillingClientManager publishes. */
class BillingState {
    var connectionState: ConnectionState2 = ConnectionState2.IDLE
    var loadingState: ConnectionState2 = ConnectionState2.IDLE
    var stopState: ConnectionState2 = ConnectionState2.IDLE
    /** Purchase queries answered since the last load (INAPP and SUBS: 2 means both). */
    val retryCount = AtomicInteger(0)

    fun updateLoadingState(state: ConnectionState2) {
        loadingState = state
    }
}
