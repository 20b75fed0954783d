package unnamed

import android.app.Activity

/** A rewarded ad was closed (kind 5: the streak's ads): [onClaim] runs on the UI thread. */
class RewardClosedCallback(val kind: Int, val activity: Activity, val onClaim: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread { onClaim() }
    }
}
