package unnamed

import co.solvaza.lgremote.R
import co.solvaza.library.views.BaseApplication

/** The trial reminder's helper (NotificationTrialReceiver). */
object TrialHelper {
    /**
     * Readies the reminder's way out: the NotificationHelper that BaseApplication.pushNotification
     * posts through, made on the app's channel from the running application when none exists yet.
     */
    @JvmStatic
    fun prepare() {
        if (NotificationHelper.instance != null) return
        NotificationHelper.instance = NotificationHelper(
            BaseApplication.instance,
            R.drawable.ic_notification,
            "fcm_default_channel",
            "App Channel",
            NotificationHelper.defaultSoundUri
        )
    }
}
