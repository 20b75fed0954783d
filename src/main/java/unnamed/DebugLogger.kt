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

fun Context.openUrlChooser(url: String, urlTitle: String) {
    startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)),
            urlTitle
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun wrapWebViewClient(webView: WebView) {
    if (Build.VERSION.SDK_INT < 26) {
        return;
    }
    val verificationScriptList = ads_mobile_sdk.lk.a(ads_mobile_sdk.ib1.b.a).a()
    // The client is only wrapped when at least one verification script exists. The current client
    // is passed in so it stays wrapped rather than replaced.
    if (verificationScriptList.size > 0) {
        val webViewClient = webView.webViewClient
        webView.webViewClient = ads_mobile_sdk.np3(webViewClient)
    }
}

@SuppressLint("SwitchIntDef", "NewApi")
fun checkAutofillValues(autofillTarget: AutofillTarget, autofillValues: SparseArray<AutofillValue>) {
    val size = autofillValues.size()
    for (i in 0 until size) {
        var keyAt = autofillValues.keyAt(i)
        // Values are fetched by key, not by index.
        var autofillValue = autofillValues[keyAt]

        if (autofillValue.isText) {
            val node = autofillTarget.node
            autofillValue.textValue.toString()
            // A registered entry for this key is rejected.
            if (node.values[keyAt] != null) {
                throw ClassCastException()
            }
        } else if (autofillValue.isDate) {
            TODO("b/138604541: Add onFill() callback for date")
        } else if (autofillValue.isList) {
            TODO("b/138604541: Add onFill() callback for list")
        } else if(autofillValue.isToggle) {
            TODO("b/138604541:  Add onFill() callback for toggle")
        }
    }
}

fun requestAudioFocus(audioManager: AudioManager, focusParams: AudioFocusParams): Int {
    if (AndroidUtil.SDK_INT >= 26) {
        // On API 26 and later, request must be set, or this throws.
        return audioManager.requestAudioFocus(focusParams.request!! as AudioFocusRequest)
    } else {
        val tag = focusParams.listener
        // Before API 26 the listener-based call is used; 3 is passed as the stream type.
        return audioManager.requestAudioFocus(tag, 3, focusParams.focusGain)
    }
}

@SuppressLint("NewApi")
fun abandonAudioFocus(audioManager: AudioManager, focusParams: AudioFocusParams) {
    if (AndroidUtil.SDK_INT >= 26) {
        audioManager.abandonAudioFocusRequest(focusParams.request!! as AudioFocusRequest)
    } else {
        audioManager.abandonAudioFocus(focusParams.listener)
    }
}

fun Context.hasPermissions(list: List<String>): Boolean {
    // Every permission is checked, and the result is true only if all are granted. An empty list
    // gives true.
    return list.map { this.checkCallingOrSelfPermission(it) }.all {
        it == PackageManager.PERMISSION_GRANTED
    }
}

fun String.logWithTag(tag: String) {
    // Logging is disabled.
}

fun String.logCustom() {
    this.logWithTag("CUSTOM_LOG")
}

fun createGson(): Gson {
    return GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(Date::class.java, DateAdapter())
        .addSerializationExclusionStrategy(FieldExclusionStrategy(0))
        .addDeserializationExclusionStrategy(FieldExclusionStrategy(1))
        .create()
}

fun Context.getWifiIpAddress(): String {

    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    return wifiManager?.let {
        val ipAddress = it.connectionInfo.ipAddress
        // The int from WifiManager holds the first address octet in its lowest byte, so writing it
        // little-endian puts the bytes in address order.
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
    val binding = clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
    return binding
}

fun getWebChromeClient(webView: WebView): WebChromeClient? = webView.webChromeClient

fun getWebViewClient(webView: WebView): WebViewClient = webView.webViewClient

fun FragmentActivity.getAppName(): String {
    val appInfo = applicationInfo
    val stringId = appInfo.labelRes
    // A labelRes of 0 means there is no string resource, so the plain nonLocalizedLabel is used.
    return if (stringId == 0) appInfo.nonLocalizedLabel.toString() else getString(stringId)
}

fun getAudioManager(context: Context): AudioManager {
    // All access to cachedAudioManager happens under this lock, so concurrent callers never race
    // on the cache.
    synchronized(audioManagerLock) {
        val applicationContext = context.applicationContext
        if (applicationContext != null) {
            // Whenever an application context exists the cache is cleared, so in practice the
            // service is looked up again on each call.
            cachedAudioManager = null
        }
        val audioManager = cachedAudioManager
        if (audioManager == null) {

            val looper = Looper.myLooper()
            // The main thread and threads with no Looper fetch the service directly; only other
            // Looper threads hand the lookup to the background executor.
            if (looper != null && looper !== Looper.getMainLooper()) {
                // Off the main thread the service is fetched on a background executor while this thread waits.
                val condition = BlockingCondition(0)
                AppExecutors.background().execute {
                    cachedAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    condition.open()
                }
                // The executor's write of cachedAudioManager happens before open(), so after
                // block() returns it can be read here.
                condition.block()
                // Throws if getSystemService returned null.
                return cachedAudioManager!!
            }
            cachedAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            return cachedAudioManager!!
        }

        return audioManager
    }
}

fun Context.getColor(color: Int): Int = ContextCompat.getColor(this, color)

fun handleOmidUrl(url: String?): Boolean {
    if (url != null && url.startsWith("omid-native")) {
        try {
            var uri = Uri.parse(url);
            // The prefix check above is cheap, and the parsed scheme must still match exactly. A
            // parse failure gives false.
            if ("omid-native" == uri.scheme) {
                OmidHandler.handle(uri);
                return true;
            }
        } catch (e: Exception) {
        }
    }
    return false;
}

fun mergeConfigFlags(prevConfig: Configuration?, nextConfig: Configuration?, config: Configuration?) {
    // The low two bits (0x3) and the next two bits (0xc) are compared as separate groups.
    var prevBits = layoutFlags(prevConfig) and 0x3
    var nextBits = layoutFlags(nextConfig) and 0x3
    if (prevBits != nextBits) {
        // nextConfig's bits are added to config when they differ from prevConfig's.
        val mergedBits = layoutFlags(config) or nextBits
        setLayoutFlags(config, mergedBits)
    }
    prevBits = layoutFlags(prevConfig) and 0xc
    nextBits = layoutFlags(nextConfig) and 0xc
    if (prevBits != nextBits) {
        val mergedBits = layoutFlags(config) or nextBits
        setLayoutFlags(config, mergedBits)
    }
}

fun createWorldCupNotificationChannel(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }

    val name = context.getString(R.string.worldcup_channel_name)
    val channel = NotificationChannel("wc", name, NotificationManager.IMPORTANCE_HIGH)
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
}

@Suppress("DEPRECATION")
fun Context.vibratePattern() {
    /**
     * Vibration length in millisecond
     */
    val vibratePattern = arrayOf(35L)
    try {
        val vibrator: Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A pattern with more than one entry plays as a waveform, and a single entry as a
            // one-shot. The -1 means no repeat for a waveform and default amplitude for a
            // one-shot.
            if (vibratePattern.size > 1) {
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        vibratePattern.toLongArray(),
                        -1
                    )
                )
            } else if (vibratePattern.size == 1) {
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

fun ComponentActivity.openUriOrFallback(uri: Uri, onFail: FailureCallback?) {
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
    // A channel that does not exist counts as enabled; only IMPORTANCE_NONE counts as disabled.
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
    // Creating a channel whose ID already exists keeps the importance the user set, so importance
    // is read back afterwards.
    notificationManager.createNotificationChannel(channel)

    val importance = notificationManager.getNotificationChannel(channelId).importance
    // Null means the user has switched the channel off.
    if (importance == NotificationManager.IMPORTANCE_NONE) {
        return null
    }

    return Notification
        .Builder
        .recoverBuilder(context, notification)
        .apply {
            setChannelId(channelId)
        }
        .build()
}

fun cancelNotification(context: Context) {
    try {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Only the notification with ID 2 is cancelled.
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
    if (display != null && display.isHdr) {
        val hdrCapabilities: Display.HdrCapabilities = display.hdrCapabilities
        // True only if the default display reports HDR and lists Dolby Vision among its types.
        for (hdrType in hdrCapabilities.supportedHdrTypes) {
            if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
    }
    return false
}

fun bitmapConfigFromInt(value: Int): Bitmap.Config {
    return when(value) {
        0 ->  Bitmap.Config.ARGB_8888
        1 ->  Bitmap.Config.ALPHA_8
        2 ->  Bitmap.Config.RGB_565
        // Before API 26 HARDWARE and RGBA_F16 do not exist, so codes 3 and 4 fall back to
        // ARGB_8888.
        3 ->  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
        4 ->  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
        else -> Bitmap.Config.ARGB_8888
    }
}

fun bitmapConfigToInt(config: Bitmap.Config?): Int {
    return when {
        config == Bitmap.Config.ALPHA_8 -> 1
        config == Bitmap.Config.RGB_565 -> 2
        // ARGB_4444 has no code of its own and maps to 0, which bitmapConfigFromInt reads back as
        // ARGB_8888.
        config == Bitmap.Config.ARGB_4444 -> 0
        // The SDK check comes first so the API 26 constants are only touched on API 26 and later.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE -> 3
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 -> 4
        else -> 0
    }
}

inline fun <R> JsonArray.mapJson(map: (JsonElement) -> R): ArrayList<R> {
    val destination = ArrayList<R>()
    this.forEach {
        // Output order matches the array order.
        val item = map(it)
        destination.add(item)
    }
    return destination
}

lateinit var lookupConstructor: Constructor<MethodHandles.Lookup>
fun Method.invokeDefaultMethod(thisObj: Any?,
                               vararg args: Any?): Any? {
    val serviceInterface = DefaultMethodOwner::class.java

    // The private Lookup constructor is used so that unreflectSpecial may call the method.
    if(!::lookupConstructor.isInitialized) {
        lookupConstructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(
            Class::class.java,
            Integer.TYPE
        )
        lookupConstructor.isAccessible = true
    }
    // The lookup is created for DefaultMethodOwner with mode -1, which unreflectSpecial needs in
    // order to call the method as seen from that interface.
    return lookupConstructor
        .newInstance(serviceInterface, -1)
        .unreflectSpecial(this, serviceInterface)
        .bindTo(thisObj).invokeWithArguments(*args)
}

fun Context.getPackageInfo(): PackageInfo? {
    try {
        return this.packageManager.getPackageInfo(this.packageName, 0)
    } catch (e: Exception) {
        logException(e)
    }
    return null
}

fun logException(exception: Exception) {
    "Error: ${exception.message}".logCustom()
    exception.printStackTrace()
    try {
        FirebaseCrashlytics.getInstance().recordException(exception)
    } catch (e: java.lang.Exception) {
        "Error: ${e.message}".logCustom()
    }
}

fun logCrashlyticsKey(key: String, value: String) {
    try {
        "CustomKey: $key = $value".logCustom()
        FirebaseCrashlytics.getInstance().log("$key  = $value")
    } catch (e: java.lang.Exception) {
        "Error: ${e.message}".logCustom()
    }
}
