package unnamed

import android.content.Context

/**
 * Writes values into the app's preferences file (the one named after the package, which
 * DebugLogger.getPreferences reads), value first, key second.
 */
open class AdContext(val context: Context) {
    fun putString(value: String?, key: String) = context.getPreferences().edit().putString(key, value).apply()

    fun putLong(value: Long, key: String) = context.getPreferences().edit().putLong(key, value).apply()

    fun putInt(value: Int, key: String) = context.getPreferences().edit().putInt(key, value).apply()

    fun putBoolean(value: Boolean, key: String) = context.getPreferences().edit().putBoolean(key, value).apply()

    fun saveLong(value: Long, key: String) = putLong(value, key)
}
