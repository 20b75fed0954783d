/*
 * Gathers app-wide helpers as top-level Kotlin functions, plus a DebugLogger object that forwards
 * to them as static calls for Java callers. The helpers cover tagged logging, exception reporting
 * through printStackTrace and Firebase Crashlytics, notification channels, view intents, device
 * queries (Wi-Fi address, HDR, vibration), Gson setup and Bitmap.Config int codes. Several helpers
 * catch their own exceptions and fall back to a default such as null or nothing, instead of
 * throwing. On Android 8.0 and later, the channel helpers must run before a notification is posted
 * on that channel.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.SparseArray
import android.view.Display
import android.view.LayoutInflater
import android.view.autofill.AutofillValue
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import co.solvaza.lgremote.R
import co.solvaza.library.managers.ImprovedDateTypeAdapter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement

import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date

val audioManagerLock = Any()

var cachedAudioManager: AudioManager? = null

/**
 * The chooser shows the app picker each time. FLAG_ACTIVITY_NEW_TASK lets this start from a
 * Context that is not an Activity, such as the application context.
 */
fun Context.openUrlChooser(url: String, urlTitle: String) {
    startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)),
            urlTitle
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun Context.hasPermissions(list: List<String>): Boolean {
    // Every permission is checked and all must be granted. An empty list yields true, because all
    // on an empty list is true.
    return list.map { this.checkCallingOrSelfPermission(it) }.all {
        it == PackageManager.PERMISSION_GRANTED
    }
}

fun String.logWithTag(tag: String) {
    // Logging is disabled.
}

/** A log line whose text is built only when it is logged. */
fun debugLog(message: () -> String) = message().logWithTag("DebugLog")

/**
 * Routes through logWithTag, whose body is empty, so no text is written.
 */
fun String.logCustom() {
    this.logWithTag("CUSTOM_LOG")
}

/**
 * Nulls are written out, not dropped. Dates go through ImprovedDateTypeAdapter. Serialization and
 * deserialization each get their own AnnotationExclusionStrategy instance.
 */
fun createGson(): Gson {
    return GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(Date::class.java, ImprovedDateTypeAdapter())
        .addSerializationExclusionStrategy(AnnotationExclusionStrategy(0))
        .addDeserializationExclusionStrategy(AnnotationExclusionStrategy(1))
        .create()
}

fun Context.getWifiIpAddress(): String {

    // A missing Wi-Fi service makes the function return an empty string.
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    return wifiManager?.let {
        val ipAddress = it.connectionInfo.ipAddress
        InetAddress.getByAddress(
            ByteBuffer
                .allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(ipAddress)
                .array()
        ).hostAddress
    } ?: ""
}

fun Context.getPreferences(): SharedPreferences {
    return this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
}

fun getWebViewPackage() = WebView.getCurrentWebViewPackage()

// Calls the static inflate(LayoutInflater) method of the given class.
fun inflateBinding(inflater: LayoutInflater, clazz: Class<*>): Any? {
    // The receiver passed to invoke is null, so the method must be static. Reflection throws if
    // the class has no inflate(LayoutInflater).
    val binding = clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
    return binding
}

fun getWebChromeClient(webView: WebView): WebChromeClient? = webView.webChromeClient

fun getWebViewClient(webView: WebView): WebViewClient = webView.webViewClient

fun FragmentActivity.getAppName(): String {
    val appInfo = applicationInfo
    val stringId = appInfo.labelRes
    // A labelRes of 0 means the label has no string resource, so the plain label from the manifest
    // is used.
    return if (stringId == 0) appInfo.nonLocalizedLabel.toString() else getString(stringId)
}

fun Context.getColor(color: Int): Int = ContextCompat.getColor(this, color)

fun createWorldCupNotificationChannel(context: Context) {
    // Notification channels exist only from Android 8.0 (API 26). On older versions this does
    // nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }

    val name = context.getString(R.string.worldcup_channel_name)
    val channel = NotificationChannel("wc", name, NotificationManager.IMPORTANCE_HIGH)
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Creating a channel whose id already exists does not reset the importance the user chose, so
    // repeat calls are harmless.
    notificationManager.createNotificationChannel(channel)
}

@Suppress("DEPRECATION")
fun Context.vibratePattern() {
    /**
     * Vibration length in millisecond
     */
    val vibratePattern = arrayOf(35L)
    // Any failure, such as a SecurityException when the VIBRATE permission is missing, is
    // swallowed, and no vibration happens.
    try {
        val vibrator: Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // On API 26+, VibrationEffect is used. Older versions take the deprecated long and array
        // overloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (vibratePattern.size > 1) {
                // The -1 passed to createWaveform means the pattern plays once with no repeat.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        vibratePattern.toLongArray(),
                        -1
                    )
                )
            } else if (vibratePattern.size == 1) {
                // Here -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the single 35 ms pulse uses the
                // device's default strength.
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        vibratePattern[0], -1
                    )
                )
            }
        } else {
            if (vibratePattern.size > 1) {
                vibrator.vibrate(
                    vibratePattern.toLongArray(), -1
                )
            } else if (vibratePattern.size == 1) {
                vibrator.vibrate(
                    vibratePattern[0]
                )
            }
        }
    } catch (e: Exception) {
    }
}

fun ComponentActivity.openUriOrFallback(uri: Uri, onFail: (() -> Unit)?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        e.printStackTrace()
        onFail?.invoke()
    }
}

fun isChannelEnabled(notificationManager: NotificationManager, channelId: String): Boolean {
    val channel = notificationManager.getNotificationChannel(channelId)
    // A missing channel counts as enabled. False is returned only when the channel's importance is
    // IMPORTANCE_NONE, the value it has when the user blocks it.
    return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
}

@RequiresApi(Build.VERSION_CODES.O)
fun recoverNotificationWithChannel(
    context: Context,
    notificationManager: NotificationManager,
    notification: Notification,
    channelId: String,
    channelName: String,
): Notification? {

    val channel = NotificationChannel(
        channelId,
        channelName,
        NotificationManager.IMPORTANCE_DEFAULT
    )
    // If the channel already exists, its current settings stay. That is why the importance is read
    // back afterwards and not assumed to be DEFAULT.
    notificationManager.createNotificationChannel(channel)

    val importance = notificationManager.getNotificationChannel(channelId).importance
    if (importance == NotificationManager.IMPORTANCE_NONE) {
        return null
    }

    // recoverBuilder rebuilds a builder from the existing notification's content, so only the
    // channel id changes before it is built again.
    return Notification
        .Builder
        .recoverBuilder(context, notification)
        .apply {
            setChannelId(channelId)
        }
        .build()
}

fun cancelNotification(context: Context) {
    // Failures are swallowed. fillInStackTrace only resets the exception's trace, and nothing is
    // logged.
    try {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.cancel(2)
    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

fun createStreakNotificationChannel(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }

    val name = context.getString(R.string.streak_noti_channel_name)
    val channel = NotificationChannel(
        "streak_reminder",
        name,
        NotificationManager.IMPORTANCE_HIGH
    )
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
}

fun isHdrSupported(context: Context): Boolean {
    val display =
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)?.getDisplay(Display.DEFAULT_DISPLAY)
    // Returns true only when the default display reports HDR and lists Dolby Vision among its
    // types. Other HDR types alone give false.
    if (display != null && display.isHdr) {
        val hdrCapabilities: Display.HdrCapabilities = display.hdrCapabilities
        for (hdrType in hdrCapabilities.supportedHdrTypes) {
            if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
    }
    return false
}

fun bitmapConfigFromInt(value: Int): Bitmap.Config {
    // Codes 3 and 4 need API 26. Below that, and for any unknown code, ARGB_8888 is returned.
    return when(value) {
        0 ->  Bitmap.Config.ARGB_8888
        1 ->  Bitmap.Config.ALPHA_8
        2 ->  Bitmap.Config.RGB_565
        3 ->  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
        4 ->  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
        else -> Bitmap.Config.ARGB_8888
    }
}

fun bitmapConfigToInt(config: Bitmap.Config?): Int {
    // ARGB_4444 and null both map to 0, so they come back as ARGB_8888 from bitmapConfigFromInt.
    // HARDWARE and RGBA_F16 map to 3 and 4 only on API 26+.
    return when {
        config == Bitmap.Config.ALPHA_8 -> 1
        config == Bitmap.Config.RGB_565 -> 2
        config == Bitmap.Config.ARGB_4444 -> 0
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE -> 3
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 -> 4
        else -> 0
    }
}

/**
 * Builds a new list in array order, one result per element. An empty array gives an empty list.
 */
inline fun <R> JsonArray.mapJson(map: (JsonElement) -> R): ArrayList<R> {
    val destination = ArrayList<R>()
    this.forEach {
        val item = map(it)
        destination.add(item)
    }
    return destination
}

fun Context.getPackageInfo(): PackageInfo? {
    // Flags 0 asks for the basic package info. On failure the exception is reported through
    // logException and null is returned.
    try {
        return this.packageManager.getPackageInfo(this.packageName, 0)
    } catch (e: Exception) {
        logException(e)
    }
    return null
}

fun logException(exception: Throwable) {
    "Error: ${exception.message}".logCustom()
    exception.printStackTrace()
    // Crashlytics is called inside its own try, so a failure there, such as Firebase not being
    // initialized, is only logged and never reaches the caller.
    try {
        FirebaseCrashlytics.getInstance().recordException(exception)
    } catch (e: java.lang.Exception) {
        "Error: ${e.message}".logCustom()
    }
}

fun logCrashlyticsKey(key: String, value: String) {
    try {
        "CustomKey: $key = $value".logCustom()
        // The pair goes into the Crashlytics log as a text line, not as a custom key.
        FirebaseCrashlytics.getInstance().log("$key  = $value")
    } catch (e: java.lang.Exception) {
        "Error: ${e.message}".logCustom()
    }
}

/** Throwable.logException() form used by the Kotlin callers. */
@JvmName("logThrowable")
fun Throwable.logException() = logException(this)

/** The object form `DebugLogger.x(...)` the callers use for the functions of this file. */
object DebugLogger {
    // logException, report and w are interchangeable. Each one sends the exception to the
    // top-level logException.
    @JvmStatic fun logException(e: Throwable) = unnamed.logException(e)
    @JvmStatic fun report(e: Throwable) = unnamed.logException(e)
    @JvmStatic fun w(e: Throwable) = unnamed.logException(e)
    @JvmStatic fun logWithTag(message: String, tag: String) = message.logWithTag(tag)
    // JvmOverloads also gives Java callers log(message), which uses the tag "DebugLogger".
    @JvmStatic @JvmOverloads fun log(message: String, tag: String = "DebugLogger") = message.logWithTag(tag)
    @JvmStatic fun logCustom(message: String) = message.logCustom()
    @JvmStatic fun logDebug(message: String) = message.logWithTag("DEBUG")
    @JvmStatic fun createWorldCupNotificationChannel(context: Context) = unnamed.createWorldCupNotificationChannel(context)
    @JvmStatic fun createStreakNotificationChannel(context: Context) = unnamed.createStreakNotificationChannel(context)
    @JvmStatic fun logCrashlyticsKey(key: String, value: String) = unnamed.logCrashlyticsKey(key, value)
    @JvmStatic fun createGson(): Gson = unnamed.createGson()
    @JvmStatic fun getPreferences(context: Context): SharedPreferences = context.getPreferences()
    @JvmStatic fun getColor(context: Context, color: Int): Int = ContextCompat.getColor(context, color)
    @JvmStatic fun openUrlChooser(context: Context, url: String, urlTitle: String) = context.openUrlChooser(url, urlTitle)
    // vibratePattern and vibrate both run the same single-pulse vibration.
    @JvmStatic fun vibratePattern(context: Context) = context.vibratePattern()
    @JvmStatic fun vibrate(context: Context) = context.vibratePattern()
    /** Makes sure the streak channel exists before a streak notification is posted. */
    @JvmStatic fun attach(context: Context) = createStreakNotificationChannel(context)
    @JvmStatic fun <R> mapJsonArray(array: JsonArray, map: (JsonElement) -> R): ArrayList<R> = array.mapJson(map)
}

/** The logger's other name. */
typealias Logger2 = DebugLogger
