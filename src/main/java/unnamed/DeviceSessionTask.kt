/*
 * Runs one of three jobs on a string, chosen by kind. Kind 0 treats data as the path prefix for an
 * app-indexing session request. It posts device details and a session id, then records the result
 * in SessionState's shared fields. Kind 1 passes data to an SDK routine. Every other kind stores
 * data as internal user data in shared preferences.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import java.util.Locale
import java.util.UUID
import org.json.JSONArray

class DeviceSessionTask(@JvmField val data: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val publishInstallAndWaitForResponse =
                    data
                val publishParameters = Bundle()
                val appInfo = com.facebook.internal.q0.a(com.facebook.w.a())
                val extInfoArray = JSONArray()
                // The array positions are fixed by the order of the puts: model, identifier or "",
                // "0", emulator flag, locale. A result looks like ["MODEL","","0","0","en_US"].
                extInfoArray.put(Build.MODEL ?: "")
                if (appInfo?.getIdentifier() != null)
                    extInfoArray.put(appInfo.getIdentifier())
                else
                    extInfoArray.put("")
                extInfoArray.put("0")
                // The flag is "1" if any check matches, and all checks are case-sensitive. Brand
                // and device must both start with "generic" to count.
                val isEmulator: String = run {
                    (if (!Build.FINGERPRINT.startsWith("generic", false)
                        && !Build.FINGERPRINT.startsWith("unknown", false)
                        && !Build.MODEL.contains("google_sdk", false)
                        && !Build.MODEL.contains("Emulator", false)
                        && !Build.MODEL.contains("Android SDK built for x86", false)
                        && !Build.MANUFACTURER.contains("Genymotion", false)
                        && ((!Build.BRAND.startsWith("generic", false)) || (!Build.DEVICE.startsWith("generic", false)))
                        && "google_sdk" != Build.PRODUCT)
                        "0"
                    else
                        "1")
                }
                extInfoArray.put(isEmulator)
                // If reading the configuration throws, the device's default Locale is used.
                val configuration = try {
                    com.facebook.w.a().resources.configuration
                } catch (ignored: Exception) {
                    null
                }
                val loc = configuration?.locale ?: Locale.getDefault()
                // The locale joins language and country with an underscore, for example "en_US". A
                // locale with no country gives "en_".
                val locale = loc.language + "_" + loc.country
                extInfoArray.put(locale)
                val extInfo = extInfoArray.toString()
                // An existing session id is reused. A new random one is made only when none is
                // set.
                if (SessionState.deviceSessionId == null)
                    SessionState.deviceSessionId = UUID.randomUUID().toString()
                publishParameters.putString("device_session_id", SessionState.deviceSessionId)
                publishParameters.putString("extinfo", extInfo)
                // Locale.US keeps the formatting fixed across device locales. Data "123" gives the
                // path "123/app_indexing_session".
                val request = com.facebook.f0(
                    null,
                    String.format(
                        Locale.US,
                        "%s/app_indexing_session",
                        *arrayOf<Any>(publishInstallAndWaitForResponse)
                    ),
                    publishParameters,
                    com.facebook.j0.POST,
                    null
                )
                val response =
                    request.c().b
                // A null response or a missing key counts as disabled.
                SessionState.isAppIndexingEnabled
                    .set(response?.optBoolean("is_app_indexing_enabled", false) == true)
                // When disabled, the id is cleared so the next run creates a new one. When
                // enabled, the indexer starts only if one is set.
                if (!SessionState.isAppIndexingEnabled.get())
                    SessionState.deviceSessionId = null
                else if (SessionState.appIndexer != null)
                    SessionState.appIndexer?.start()
                // This flag resets only on normal completion. An exception above leaves it
                // unchanged.
                SessionState.isCheckingSession = false
            }

            1 -> {
                com.mbridge.msdk.config.component.common.file.a.l(data)
            }
            else -> {
                val sharedPrefsData = data
                if (!com.facebook.appevents.r.c.get())
                    com.facebook.appevents.r.a.a()
                // If no preferences object is available at this point, the task fails with
                // UninitializedPropertyAccessException.
                val sharedPreferences = com.facebook.appevents.r.b
                    ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
                // apply queues the write asynchronously, so run returns before it reaches disk.
                sharedPreferences.edit().putString("com.facebook.appevents.UserDataStore.internalUserData", sharedPrefsData)
                    .apply()
            }
        }
    }
}
