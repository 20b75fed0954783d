package unnamed

import android.util.Log
import com.connectsdk.core.AppInfo
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError

/** Keeps every app the bound TV has installed in DeviceControls.appList. */
class AppListResponseListener(val owner: DeviceControls) : Launcher.AppListListener {
    override fun onSuccess(apps: List<AppInfo>) {
        owner.appList = apps
    }

    override fun onError(error: ServiceCommandError) {
        Log.d("LG", "Error getting the app list: $error")
    }
}
