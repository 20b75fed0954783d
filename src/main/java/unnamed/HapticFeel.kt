package unnamed

import android.content.Context
import android.view.HapticFeedbackConstants

/**
 * The feel of a haptic tap: the view feedback constant it maps to, and the one-shot length and
 * primitive scale used where a vibrator is driven directly.
 */
enum class HapticFeel(val fallbackMs: Long, val primitiveScale: Float) {
    CLICK(20L, 1f),
    TICK(10L, 0.5f);

    fun mapToCorrespondingFlag(): Int = when (this) {
        CLICK -> HapticFeedbackConstants.VIRTUAL_KEY
        TICK -> HapticFeedbackConstants.CLOCK_TICK
    }
}

/** The user's "Vibration feedback" setting (on unless turned off), kept in the app's preferences. */
fun Context.isVibrationEnabled(): Boolean =
    getSharedPreferences(packageName, 0).getBoolean("HAPTIC_ENABLED", true)
