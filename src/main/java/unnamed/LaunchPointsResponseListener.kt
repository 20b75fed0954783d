/*
 * Turns the webOS launch-point array into a list of TVAppInfo and passes it to the owner's onEvent
 * callback; an error is only logged.
 */
package unnamed

import android.util.Log
import co.solvaza.lgremote.objects.TVAppInfo
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.command.ServiceCommandError
import com.google.gson.JsonArray

/** Hands the TV's launcher entries, as TVAppInfo, to whatever DeviceControls.onEvent is. */
class LaunchPointsResponseListener(val owner: DeviceControls) : WebOSTVService.LaunchPointsListener {
    override fun onSuccess(launchPoints: JsonArray) {
        val apps = launchPoints.map {
            val entry = it.asJsonObject
            // Each entry must carry string id, title and icon; a missing key makes get return
            // null, so the whole list conversion throws.
            TVAppInfo(entry.get("id").asString, entry.get("title").asString, entry.get("icon").asString)
        }
        @Suppress("UNCHECKED_CAST")
        (owner.onEvent as (List<TVAppInfo>) -> Any?).invoke(apps)
    }

    override fun onError(error: ServiceCommandError) {
        Log.d("LG", "Error getting the launch points: $error")
    }
}
