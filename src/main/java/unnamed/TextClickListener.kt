package unnamed

import android.view.View
import co.solvaza.lgremote.views.settings.managesubcription.ManageSubscriptionActivity

/** "How to cancel" (kind 1): Play's help on cancelling a subscription; vibrates when asked. */
class TextClickListener(val kind: Int, val activity: ManageSubscriptionActivity, val vibrate: Boolean) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            DebugLogger.openUrlChooser(activity, "https://support.google.com/googleplay/answer/7018481", "How to cancel")
        }
        if (vibrate) DebugLogger.vibratePattern(activity)
    }
}
