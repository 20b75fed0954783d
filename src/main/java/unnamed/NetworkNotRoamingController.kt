/*
 * Treats a work target as blocked unless the tracked state shows a connected, non-roaming network.
 */
package unnamed

class NetworkNotRoamingController(tracker: ConstraintTracker) : ConstraintController(tracker) {

    override val constraintType = 7

    override fun hasConstraint(workSpec: MessageTarget) =
        workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING

    /**
     * Blocked when disconnected, or when connected while roaming.
     */
    override fun isConstrained(value: Any?): Boolean {val networkState = value as ConstraintState
        return !networkState.isConnected || !networkState.isNotRoaming
    }

    companion object {
        
        private val TAG = LogManager.makeLogTag("NetworkNotRoamingCtrlr")
    }
}
