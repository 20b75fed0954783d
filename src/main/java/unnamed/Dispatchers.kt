/*
 * Provides an abstract base for loading Typeface objects and a set of unrelated static helpers.
 * Font bytes from a stream or a resource are copied into a temporary file, turned into a Typeface
 * and the file is then deleted. A family member can be chosen by weight and italic score.
 * Subclasses supply the family-entry and font-info loaders. The companion object parses version
 * strings, adjusts system UI flags, maps a native ad source into an it1, tests whether the app is
 * in the foreground and unlocked, builds translation animators and starts coroutine blocks.
 */
package unnamed

import ads_mobile_sdk.gt1
import ads_mobile_sdk.it1
import ads_mobile_sdk.og3
import ads_mobile_sdk.wf1
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.view.View
import android.view.Window
import androidx.transition.Visibility
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.math.abs

abstract class Dispatchers {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(marker: Int)

    /**
     * Copies the stream into a temp file from CommonUtils.createTempFile and builds the Typeface
     * from that path. Returns null when no temp file can be created or the copy fails. Every exit
     * deletes the file: success, failed copy, a RuntimeException (which yields null) and any other
     * Throwable (which is rethrown).
     */
    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        val tempFile = CommonUtils.createTempFile(context) ?: return null
        return try {
            if (CommonUtils.copyStreamToFile(stream, tempFile)) {
                val result = Typeface.createFromFile(tempFile.path)
                tempFile.delete()
                result
            } else {
                tempFile.delete()
                null
            }
        } catch (e: RuntimeException) {
            tempFile.delete()
            null
        } catch (t: Throwable) {
            tempFile.delete()
            throw t
        }
    }

    /**
     * Does the same as createFromInputStream, but the temp file is filled from resource id with
     * CommonUtils.copyResourceToFile. The same delete-on-every-path rule applies.
     */
    open fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, key: String?, fontStyle: Int): Typeface? {
        val tempFile = CommonUtils.createTempFile(context) ?: return null
        return try {
            if (CommonUtils.copyResourceToFile(tempFile, resources, id)) {
                val result = Typeface.createFromFile(tempFile.path)
                tempFile.delete()
                result
            } else {
                tempFile.delete()
                null
            }
        } catch (e: RuntimeException) {
            tempFile.delete()
            null
        } catch (t: Throwable) {
            tempFile.delete()
            throw t
        }
    }

    /**
     * Bit 0 of style asks for weight 700 instead of 400, and bit 1 asks for italic. The score is
     * twice the weight distance plus 1 for an italic mismatch, and the lowest score wins. Because
     * the comparison is strict, ties keep the earlier font. For example, with style 3, a font at
     * 700 upright scores 1 and a font at 600 italic scores 200, so the first is picked. An empty
     * array returns null.
     */
    open fun getBestFontFromFamily(style: Int, fonts: Array<FontFileInfo>): FontFileInfo? {
        FontMatchComparator(25)
        val desiredWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontFileInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = abs(font.weight - desiredWeight) * 2 + (if (font.italic == italic) 0 else 1)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * Subclasses build a Typeface from a whole family entry; the base class offers only the
     * single-file helpers above.
     */
    abstract fun createFromFontFamilyFilesResourceEntry(context: Context, entry: FontFamilyEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontFileInfo>, style: Int): Typeface?

    companion object {

        @JvmStatic
        fun parseVersion(str: String?): SemanticVersion? {
            // Null or blank input gives null. The pattern requires major.minor.patch with an
            // optional "-suffix", and a missing suffix becomes an empty description. For example,
            // "1.2.3-rc" yields 1, 2, 3 and "rc", while "1.2" does not match and yields null. A
            // digit run too large for Int makes toInt throw NumberFormatException.
            if (str == null || str.isBlank()) return null
            val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str)
            if (!matcher.matches()) return null
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            val description = matcher.group(4) ?: ""
            return SemanticVersion(major, minor, patch, description)
        }

        @JvmStatic
        fun setSystemBarsDark(window: Window, isFullscreen: Boolean) {
            // On API 30 and above, the flag is passed to WindowApi30Impl.setDecorFits and the
            // older flags are left untouched.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowApi30Impl.setDecorFits(window, isFullscreen)
                return
            }
            val decorView = window.decorView
            @Suppress("DEPRECATION")
            val flags = decorView.systemUiVisibility
            // When isFullscreen is true, the bits in mask 0x700 are cleared; when it is false,
            // they are set. All other systemUiVisibility bits keep their values.
            @Suppress("DEPRECATION")
            if (isFullscreen) {
                decorView.systemUiVisibility = flags and 0x700.inv()
            } else {
                decorView.systemUiVisibility = flags or 0x700
            }
        }

        @JvmStatic
        fun toNativeAdContent(
            nativeAdMapper: NativeAdSource,
            adChoicePlacement: AdChoicesPlacement,
        ): it1 {
            // The it1 is filled field by field from the mapper, with its kind set to gt1.NATIVE
            // and its integer tag set to 6.
            val content = it1()
            content.b = gt1.NATIVE
            content.a = 6

            val images = nativeAdMapper.images()
            // Only the first image is used. A null image list, an empty list or a first element
            // that is null leaves the field null. A missing uri becomes Uri.EMPTY.
            content.f = (images?.firstOrNull() as AdImage?)?.let { image ->
                wf1(
                    image.drawable(),
                    image.uri() ?: Uri.EMPTY,
                    image.scale().toDouble(),
                    image.width(),
                    image.height(),
                )
            }

            content.g = nativeAdMapper.icon?.let { icon ->
                wf1(
                    icon.drawable(),
                    icon.uri() ?: Uri.EMPTY,
                    icon.scale().toDouble(),
                    icon.width(),
                    icon.height(),
                )
            }

            // Each text field is stored under its key only when non-null, so absent fields leave
            // no entry in the map rather than a null value.
            mapOf(
                "headline" to nativeAdMapper.headline,
                "body" to nativeAdMapper.body,
                "advertiser" to nativeAdMapper.advertiser,
                "call_to_action" to nativeAdMapper.callToAction,
                "store" to nativeAdMapper.store,
                "price" to nativeAdMapper.price,
            ).forEach { (key, value) ->
                value?.let { content.d[key] = it }
            }

            content.k = nativeAdMapper.starRating()
            // A fresh og3 is attached only when the mapper reports video content; otherwise the
            // field is null.
            content.m = if (nativeAdMapper.getHasVideoContent()) og3() else null
            content.r = nativeAdMapper.getExtras()
            content.s = nativeAdMapper.overridesClickHandling()
            content.t = nativeAdMapper.overridesImpressionRecording()
            content.u = adChoicePlacement
            return content
        }

        @JvmStatic
        fun createEmpty(): ValueBox = ValueBox(null)

        @JvmStatic
        fun buildFormattedString(text: String, maxLength: Int): String = StringFormats.formatWithLimit(maxLength, text)

        @JvmStatic
        fun isBackgroundOrLocked(context: Context): Boolean {
            // Returns false, meaning not background or locked, as soon as any system service or
            // the process list is unavailable.
            val km = context.getSystemService(KeyguardManager::class.java) ?: return false
            val powerManager = context.getSystemService(PowerManager::class.java) ?: return false
            val am = context.getSystemService(ActivityManager::class.java) ?: return false
            val runningApps = am.runningAppProcesses ?: return false

            val currentPid = Process.myPid()
            for (process in runningApps) {
                if (currentPid == process.pid) {
                    // Returns false only when the screen is interactive, the keyguard is not
                    // locked and this process has importance 100, the
                    // RunningAppProcessInfo.IMPORTANCE_FOREGROUND value. Any other state, or this
                    // pid being absent from the list, returns true.
                    if (powerManager.isInteractive && !km.isKeyguardLocked &&
                        process.importance == 100
                    ) {
                        return false
                    }
                    break
                }
            }
            return true
        }

        @JvmStatic
        fun createTransitionAnimator(
            view: View,
            startValues: TransitionSnapshot,
            startX: Int,
            startY: Int,
            fromX: Float,
            fromY: Float,
            endX: Float,
            endY: Float,
            interpolator: TimeInterpolator,
            transition: Visibility,
        ): ObjectAnimator? {
            val translationX = view.translationX
            val translationY = view.translationY
            // The start translation comes from the screen position tagged on the start view,
            // shifted by startX and startY plus the current translation. For example, a tag of
            // [150, 300] with startX 100 and translationX 10 gives x = 60. Without the tag, fromX
            // and fromY are used.
            val position = startValues.view.getTag(TransitionIds.transition_position) as IntArray?
            val x = if (position != null) position[0] - startX + translationX else fromX
            val y = if (position != null) position[1] - startY + translationY else fromY
            // The view is moved to the start values before any animator exists, so the first frame
            // does not jump.
            view.translationX = x
            view.translationY = y
            // Returns no animator when the start already equals the end. The view then stays at
            // the position written above.
            if (x == endX && y == endY) return null

            val anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y, endY),
            )
            // One listener is registered on both the transition and the animator. It receives the
            // translation the view had before this method changed it.
            val listener = TranslationListener(view, startValues.view, translationX, translationY)
            transition.addListener(listener)
            anim.addListener(listener)
            anim.interpolator = interpolator
            return anim
        }

        @JvmStatic
        fun <T> runSuspended(
            block: Function2<*, *, *>,
            continuation: ContinuationRef<T>,
        ): Any? {
            // Wraps the caller's continuation in a ScopedCoroutine sharing its context, then
            // starts block undispatched on it. The starter's result is returned unchanged to the
            // caller.
            val coroutineScope = ScopedCoroutine(continuation.context, continuation, 1)
            return CoroutineStarters.startUndispatched(coroutineScope, true, coroutineScope, block)
        }
    }
}
