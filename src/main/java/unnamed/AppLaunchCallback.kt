package unnamed

import android.widget.Toast
import co.solvaza.lgremote.R
import co.solvaza.lgremote.views.otherapps.OtherAppsFragment
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession

/** The TV's answer to an app launch from the apps screen: a refusal is told to the user. */
class AppLaunchCallback(private val fragment: OtherAppsFragment) : Launcher.AppLaunchListener {
    override fun onSuccess(session: LaunchSession) {
        DebugLogger.logCustom("app launched: $session")
    }

    override fun onError(error: ServiceCommandError) {
        logException(error)
        fragment.context?.let { Toast.makeText(it, R.string.error_please_try_again, Toast.LENGTH_SHORT).show() }
    }
}
