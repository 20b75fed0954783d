/*
 * Reacts to Play in-app update state changes: once the download has finished, it asks the
 * application's update manager to complete the update, and it only logs every other state.
 */
package unnamed

import android.util.Log
import co.solvaza.library.views.BaseApplication
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateStateListener(private val app: BaseApplication) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            app.appUpdateManager.completeUpdate()
        } else {
            Log.e("UPDATE", "Not downloaded yet");
        }
    }
}
