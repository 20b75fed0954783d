/*
 * Handles clicks in the settings screen, choosing the action by kind: 0 opens the daily streak
 * screen, 1 records two tracking events and shows the devices dialog, others open the store.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.management.ConnectionButtonEvent
import co.solvaza.lgremote.management.ControlEvent
import co.solvaza.lgremote.views.settings.SettingFragment
import co.solvaza.lgremote.views.streak.DailyStreakActivity

class SettingClickListener(@JvmField val fragment: SettingFragment, @JvmField val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        // Does nothing when the fragment has no activity; start failures are logged rather than
        // thrown.
        val context: Context = fragment.activity ?: return
        try {
          val intent = Intent(context, DailyStreakActivity::class.java)
          intent.putExtra("extra_view_progress", true)
          context.startActivity(intent)
        } catch (e: Exception) {
          DebugLogger.logException(e)
        }
      }
      1 -> {
        fragment.eventTrackingManager.trackEvent(ConnectionButtonEvent())
        fragment.eventTrackingManager.trackEvent(ControlEvent(EventLabels.labelOf(ControlSource.device)))
        fragment.showDivicesDialog()
      }
      else ->
          run {
            // Needs the fragment's activity to be a BaseActivity; the label PremiumIcon is passed
            // to the store launch.
            BaseActivity.launchDirectStore(fragment.activity as BaseActivity<*>, fragment.eventTrackingManager, false, "PremiumIcon")
          }
    }
  }
}
