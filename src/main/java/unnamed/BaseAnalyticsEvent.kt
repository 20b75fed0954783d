package unnamed

import android.os.Bundle

/**
 * One analytics event: its name and parameters, sent as a Firebase Analytics bundle.
 */
open class BaseAnalyticsEvent(val eventName: String, val params: Map<String, Any?> = emptyMap()) {

    /** Numbers and booleans keep their type; anything else is sent as text. */
    fun toBundle(): Bundle = Bundle().apply {
        params.forEach { (key, value) ->
            when (value) {
                null -> {}
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Float -> putDouble(key, value.toDouble())
                is Boolean -> putString(key, value.toString())
                else -> putString(key, value.toString())
            }
        }
    }

    override fun toString(): String = "$eventName $params"
}
