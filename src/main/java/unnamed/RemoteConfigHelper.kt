package unnamed

import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Copies remote config values into the app's key/default pairs (RemoteConfigKeys). */
object RemoteConfigHelper {
    /** Each value is read in the type of the pair's default, so the getters' casts keep working. */
    @JvmStatic
    fun applyConfigList(configList: List<*>, remoteConfig: FirebaseRemoteConfig, isUpdated: Boolean) {
        for (item in configList) {
            @Suppress("UNCHECKED_CAST")
            val pair = item as? MyPair<Any?, Any?> ?: continue
            val key = pair.first.toString()
            pair.second = when (pair.second) {
                is Boolean -> remoteConfig.getBoolean(key)
                is Int -> remoteConfig.getLong(key).toInt()
                is Long -> remoteConfig.getLong(key)
                is Double -> remoteConfig.getDouble(key)
                else -> remoteConfig.getString(key)
            }
        }
        DebugLogger.logCustom("remote config applied, updated=$isUpdated")
    }
}
