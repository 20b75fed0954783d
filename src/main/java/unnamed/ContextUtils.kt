package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaFormat
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.library.objects.StoreConfigItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ====== Context utils ======
/**
 * Convert a dp value to pixels.
 *
 * @param dp The value in dp units
 * @return The equivalent pixel value
 */
fun Context.dpToPx(dp: Int): Float {
    // The result is not rounded; for example, 16 dp at density 2.625 gives 42.0 px.
    val density = resources.displayMetrics.density
    return dp * density
}

/**
 * Safely looks up the NavController of an Activity.
 *
 * @param containerId The ID of the navController container
 * @return The NavController or null if it cannot be found
 */
fun Activity.findNavControllerOrNull(containerId: Int): NavController? = try { Navigation.findNavController(this, containerId) }
catch (e: Exception) { null }


/**
 * Safely looks up the NavController of a Fragment.
 *
 * @return The NavController or null if it cannot be found
 */
fun Fragment.findFragmentNavController(): NavController? = try { NavHostFragment.findNavController(this) }
catch (e: Exception) { null }

/**
 * getDimensionPixelSize rounds to whole pixels, and a non-zero dimension never becomes 0 px.
 */
fun Context.getPixelDimension(id: Int) = resources.getDimensionPixelSize(id)

/** Uses WifiManager.connectionInfo, which is deprecated on newer Android versions. */
val Context.ipAddress2: String
    get() {
        // The result is an empty string when no WifiManager is available. formatIpAddress only
        // handles IPv4 addresses.
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        @Suppress("DEPRECATION")
        return wifiManager?.let { Formatter.formatIpAddress(it.connectionInfo.ipAddress) } ?: ""
    }

fun Context.getAppPreferences(): SharedPreferences {
    val prefName = this.packageName
    // The file is named after the package, so every caller of this method shares one preferences
    // file.
    return this.getSharedPreferences(prefName, 0) // 0 - for private mode
}

/**
 * Navigate using a NavDirection object.
 * Use this with Safe Args generated classes.
 */
fun NavController.navigateWithDirections(direction: NavDirections) {
    val destId = direction.actionId

    // Only navigate when the current destination knows the action.
    val currentNode = this.currentDestination
    // A missing current destination, or an unknown action, returns silently without an exception.
    if (currentNode == null || currentNode.getAction(destId) == null) {
        return
    }
    navigate(direction)
}

fun DialogFragment.dismissDialogSafely() {
    // Dismisses only while the dialog is showing and the fragment is added. Any exception from
    // dismissing is logged and swallowed.
    if (dialog?.isShowing == true && isAdded) {
        val fragmentManager = parentFragmentManager
        if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                DebugLogger.w(e)
            }
        }
    }
}

fun createBoldSpannable(
    colorInt: Int,
    originalText: String,
    boldText: String
): SpannableString {
    val spannable = SpannableString(originalText)

    try {
        // Returns an empty SpannableString when boldText is absent, not the unstyled text.
        if (!originalText.contains(boldText)) return SpannableString("")

        // Only the first occurrence is styled; for example, "Get Pro now" with "Pro" spans indices
        // 4 to 7.
        val startIndex = originalText.indexOf(boldText)
        val endIndex = startIndex + boldText.length

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(colorInt),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: Exception) {
        // A failure while setting spans is logged, and the spannable is still returned with
        // whatever spans were applied.
        DebugLogger.w(e)
    }

    return spannable
}

fun View.clearRenderEffectCompat() {
    // Passing null removes any render effect from the view. Render effects exist only from API 31.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) setRenderEffect(null)
}

suspend fun awaitDialog(
    dialog: DialogFragment,
    activity: FragmentActivity,
    tag: String
): Unit = withContext(Dispatchers.Main.immediate) {
    // commit(true) allows state loss. The immediate main dispatcher runs the commit without
    // re-dispatching when the caller is already on the main thread.
    activity.supportFragmentManager.commit(true) { add(dialog, tag) }
}

fun containsPrepaidItem(configString: String): Boolean = try {
    // The match is case-sensitive. Any parse or matching exception makes the result false.
    val prepaidRegex = Regex(".*prepaid.*")
    @Suppress("UNCHECKED_CAST")
    StoreConfigFactory.parseStoreConfigList(configString).any { configItem ->
        configItem.items.any { item ->
            prepaidRegex.matches(item)
        }
    }
} catch (e: Exception) {
    false
}

/**
 * Performs haptic feedback of a given feel, respecting the device's capabilities and user settings.
 *
 * ```
 * applicationContext.performHaptic(HapticFeel.TICK)
 * requireContext().performClickHaptic()
 * ```
 *
 * Rules applied automatically:
 * - No-op when the user has disabled haptics in settings.
 * - No-op when the device has no vibrator.
 * - On Android 11+ (API 30) uses composed [VibrationEffect.Composition] primitives when supported.
 * - On Android 8–10, or when the primitive is unsupported, falls back to a timed one-shot [VibrationEffect].
 * - On API < 26 falls back to the deprecated [Vibrator.vibrate(Long)].
 */
fun Context.performHaptic(feel: HapticFeel) {
    // Haptics stay enabled when the preference has never been written.
    if (!getAppPreferences().getBoolean("HAPTIC_ENABLED", true)) return

    val vibrator: Vibrator? = when {
        // From API 31 the vibrator comes from VibratorManager. Either lookup yields null if the
        // service has an unexpected type.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE).let { it as? VibratorManager }?.defaultVibrator
        else ->
            getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }
    if (vibrator == null || !vibrator.hasVibrator()) return

    when {
        // API < 26: VibrationEffect not available — use classic timed vibration
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
            @Suppress("DEPRECATION")
            vibrator.vibrate(feel.fallbackMs)
        }

        // API 26+: on API 30+ try composed primitives; otherwise use a one-shot
        else -> {
            val effect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Only TICK maps to the tick primitive; every other feel uses the click primitive.
                val primitive = if (feel == HapticFeel.TICK) {
                    VibrationEffect.Composition.PRIMITIVE_TICK
                } else {
                    VibrationEffect.Composition.PRIMITIVE_CLICK
                }

                // An unsupported primitive leaves the effect null, which selects the one-shot
                // fallback below.
                if (vibrator.areAllPrimitivesSupported(primitive)) {
                    VibrationEffect.startComposition()
                        .addPrimitive(primitive, feel.primitiveScale)
                        .compose()
                } else null
            } else null

            vibrator.vibrate(
                effect ?: VibrationEffect.createOneShot(
                    feel.fallbackMs,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }
    }
}

/** Convenience shorthand for `performHaptic(HapticFeel.CLICK)`. */
fun Context.performClickHaptic() = performHaptic(HapticFeel.CLICK)

/** The object form `ContextUtils.x(...)` the callers use for the functions of this file. */
object ContextUtils {
    @JvmStatic fun dpToPx(context: Context, dp: Int): Float = context.dpToPx(dp)
    @JvmStatic fun getPixelDimension(context: Context, id: Int): Int = context.getPixelDimension(id)
    /** A dimension resource in sp, as TextView.textSize takes it. */
    @JvmStatic fun getTextSize(context: Context, id: Int): Float =
        context.resources.getDimension(id) / context.resources.displayMetrics.scaledDensity
    @JvmStatic fun getAppPreferences(context: Context): SharedPreferences = context.getAppPreferences()
    @JvmStatic fun containsPrepaidItem(configString: String): Boolean = unnamed.containsPrepaidItem(configString)
    @JvmStatic fun findNavControllerOrNull(activity: Activity, containerId: Int): NavController? =
        activity.findNavControllerOrNull(containerId)
    @JvmStatic fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.findFragmentNavController()
    @JvmStatic fun navigateWithDirections(navController: NavController, direction: NavDirections) =
        navController.navigateWithDirections(direction)
    @JvmStatic fun performHaptic(context: Context, feel: HapticFeel) = context.performHaptic(feel)
}
