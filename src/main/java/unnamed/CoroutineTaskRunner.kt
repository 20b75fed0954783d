package unnamed

import android.app.Application
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Process
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.core.content.edit
import co.solvaza.lgremote.MyApplication
import co.solvaza.lgremote.base.BaseLgSplashActivity
import co.solvaza.lgremote.views.directstore.blackfriday.DirectStoreBlackFridayActivity
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import co.solvaza.lgremote.views.promotion.PromotionActivity
import co.solvaza.library.objects.StoreConfigItem
import com.google.android.gms.time.TrustedTime
import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd
import com.lottiefiles.dotlottie.core.widget.DotLottieAnimation
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import ads_mobile_sdk.*

// Each kind runs a different coroutine body on [target].
class CoroutineTaskRunner(
    @JvmField val target: Any?,
    completion: TaskContinuation?,
    @JvmField val kind: Int
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    // A plain function runs as kind 18, which returns the function's result.
    constructor(function: () -> Any?, completion: TaskContinuation?) : this(function, completion, 18)

    // The copy keeps target and kind, so it runs the same body with the new completion.
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return CoroutineTaskRunner(target, completion, kind)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each invoke builds a fresh runner through create and runs it with Unit as its input.
        return (create(scope, completion as TaskContinuation) as CoroutineTaskRunner).invokeSuspend(Unit)
    }

    // kind picks the body; each body casts target to the type that body expects, so a kind paired
    // with the wrong target throws ClassCastException here rather than at construction.
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> BaseLgSplashActivity.proceedFromSplash(target as BaseLgSplashActivity)
            1 -> {
                val storeConfig = StoreConfigItem.parseList(DirectStoreKeys.blackFridayConfig.second.toString())
                val tracking = (target as DirectStoreBlackFridayActivity).eventTrackingManager
                // Items from all Black Friday store configs are merged and duplicates removed
                // before tracking is updated.
                tracking.updateItems(storeConfig.flatMap { it.items }.distinct())
            }
            2 -> {
                val lottie = target as DotLottieAnimation
                lottie.requestLayout()
                lottie.invalidate()
            }
            3 -> IntroNativeTwoFragment.updateNativeAd(target as IntroNativeTwoFragment)
            4 -> {
                val app = target as MyApplication
                val provider = app.trustedTimeProvider
                // A client is only created when none exists; it is stored asynchronously on
                // success, so calls made before that listener fires may start another creation.
                if (provider.client == null) {
                    // Failures inside the task are ignored, and a synchronous throw is only
                    // logged, so the streak update below still runs.
                    val error = runCatching {
                        TrustedTime.createClient(provider.context)
                            .addOnSuccessListener { provider.client = it }
                            .addOnFailureListener { }
                    }.exceptionOrNull()
                    if (error != null) {
                        AppLogger.debug("TrustedTime.createClient threw: " + error.message, "TrustedTimeProvider")
                    }
                }
                val streakManager = app.streakManager
                // A streak update failure is swallowed so it cannot break the coroutine.
                runCatching { streakManager.updateStreak() }
            }
            5 -> {
                val p = target as PromotionActivity
                p.dayZeroPromotionManager.markPromotionShown()
            }
            6 -> (target as b30).c()
            7 -> {
                val target = this.target as b43
                val shakeDetector = target.i
                if (shakeDetector != null) {
                    val shakeCount = target.h
                    val flags = shakeDetector.i
                    // Launches only when the shake count equals the flag value, which defaults to
                    // 3; an exact match means it fires once as the count passes that value, not
                    // for every shake after.
                    if (shakeCount == (flags.a(
                            "gads:inspector:shake_count",
                            FlagValues.defaultInt(flags, "gads:inspector:shake_count", 3),
                            go.f
                        ) as Number).toInt()
                    ) {
                        Launchers.launch(shakeDetector.d, EmptyCoroutineContext, null, k5(d81(shakeDetector, null, 1), null), 2)
                    }
                }
            }
            // Kinds 8, 12 and 24 only hand back the target, cast to the expected type.
            8 -> return target as ba1
            9 -> {
                val renderJobs = (target as fb2).renderingJobs
                renderJobs.iterator().forEach {
                    it.cancel(CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."))
                }
            }
            10 -> {
                val sy = target as sy0
                // The state change and the launch happen under sy.f, so the ENDED transition is
                // reported with the state as it was just before, and no other holder of the lock
                // can change it in between.
                synchronized(sy.f) {
                    val muted = sy.isMuted()
                    val previousState = sy.i
                    sy.i = my0.ENDED
                    Launchers.launch(sy.a, null, null, ny0(sy, previousState, my0.ENDED, muted, muted, null), 3)
                }
            }
            11 -> {
                val application = (target as Application)
                val sharedPrefs = application.getSharedPreferences("GoogleMobileAds", 0)
                val earlyWebViewInitCount = sharedPrefs.getInt("early_webview_init_count", 0)
                // Profiles always include "Default"; a blank stored string gives just that, and
                // "A,B" gives {"Default", "A", "B"}. Duplicates collapse in the set.
                val profiles = (sharedPrefs.getString("early_webview_init_profiles", "") ?: "").let {
                    if (it.isBlank()) {
                        setOf("Default")
                    } else {
                        setOf("Default") + it.split(",").toSet()
                    }
                }
                // Early WebView init runs only while the stored count is positive; each run lowers
                // it by one, so a count of 2 allows two more runs and then stops.
                if (earlyWebViewInitCount > 0) {
                    lp3.a(application, ScopeFactory.scopeOf(IoDispatcher.dispatcher), true, profiles, null)
                    sharedPrefs.edit {
                        putInt("early_webview_init_count", earlyWebViewInitCount - 1)
                    }
                }
            }
            12 -> return target as a70
            13 -> {
                val i = target as i80
                val context = i.a
                if (i.e == null) {
                    val customTabsPackage = CustomTabsHelper.getPackageName(context, null, false)
                    // Binding is skipped when no custom tabs package is found, or when the best
                    // match is this app itself.
                    if (customTabsPackage != null && customTabsPackage != context.packageName) {
                        CustomTabsHelper.bindCustomTabsService(context, customTabsPackage, i)
                    }
                }
            }
            14 -> (target as DeferredAction).execute()
            15 -> {
                val requestSource = this.target as of1
                val currentRequest = requestSource.p.a()
                if (currentRequest.isTestDevice(requestSource.a)) {
                    mu0.a("This RequestConfiguration is configured as a test device.", null, 6)
                } else {
                    val deviceId = DeviceUtils.testDeviceId(requestSource.a)
                    mu0.a("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"$deviceId\")) to get test ads on this device.", null, 6)
                }
            }
            16 -> {
                val i = target as k80
                val i2 = i.c
                // The flag is set before the bind check, so it is true even when no service gets
                // bound.
                i2.f.getAndSet(true)
                val context = i2.a
                if (i2.e == null) {
                    val customTabsPackage = CustomTabsHelper.getPackageName(context, null, false)
                    if (customTabsPackage != null && customTabsPackage != context.packageName) {
                        CustomTabsHelper.bindCustomTabsService(context, customTabsPackage, i2)
                    }
                }
            }
            17 -> (target as ComponentActivity).finish()

            18 -> return (target as () -> Any?)()
            19 -> {
                val target = this.target as nr0
                val shakeDetector = target.m
                if (shakeDetector != null) {
                    val flickCount = target.j
                    val flags = shakeDetector.i
                    // Same as kind 7, but for flicks, with a default of 2 and a different d81
                    // argument.
                    if (flickCount == (flags.a(
                            "gads:inspector:flick_count",
                            FlagValues.defaultInt(flags, "gads:inspector:flick_count", 2),
                            go.f
                        ) as Number).toInt()
                    ) {
                        Launchers.launch(shakeDetector.d, EmptyCoroutineContext, null, k5(d81(shakeDetector, null, 0), null), 2)
                    }
                }
            }
            20 -> {
                val callback = (target as f5).d
                if (callback != null) {
                    callback.onAdsExhausted(target.b)
                }
            }
            21 -> {
                val context = (target as x52).c
                val measurement = MeasurementSdk.sdk
                val applicationContext =
                    (context.applicationContext ?: throw IllegalArgumentException("Application Context cannot be null"))
                // The activated flag makes this setup run only once; a second kind 21 call skips
                // it, so receivers and lifecycle callbacks are never registered twice.
                if (!measurement.activated) {
                    measurement.activated = true
                    val registry = ObserverRegistry.getInstance()
                    val handler = Handler()
                    registry.observer = si0(handler, applicationContext, DeviceUtils(14), registry)
                    val lifecycleCallbacks = i6.d
                    val isApplication = applicationContext is Application
                    if (isApplication) {
                        (applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
                    }
                    xv.a = applicationContext.applicationContext ?: applicationContext
                    xv.b = 0
                    c72.f = applicationContext.resources.displayMetrics.density
                    c72.b = applicationContext.getSystemService("window") as WindowManager?
                    c72.c = null
                    c72.a.submit(SdkTask(4))
                    val displayManager = applicationContext.getSystemService("display") as DisplayManager?
                    if (displayManager != null) {
                        // Any earlier display listener is unregistered first, so only one
                        // DisplayChangeListener stays registered with the DisplayManager.
                        val previousListener = c72.d
                        if (previousListener != null) {
                            displayManager.unregisterDisplayListener(previousListener)
                            c72.d = null
                        }
                        val listener = DisplayChangeListener()
                        c72.d = listener
                        displayManager.registerDisplayListener(listener, null)
                    }
                    val filter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
                    applicationContext.registerReceiver(l82(), filter)
                    ib1.b.a = applicationContext.applicationContext
                    val f = p.f
                    // f.c guards this block so f.d is registered as lifecycle callbacks at most
                    // once, even apart from the activated flag.
                    if (!f.c) {
                        if (isApplication) {
                            (applicationContext as Application).registerActivityLifecycleCallbacks(f.d)
                        }
                        val d2 = f.d
                        d2.c = f
                        d2.a = true
                        d2.b = d2.a()
                        f.e = f.d.b
                        f.c = true
                    }
                    w13.d.a = WeakReference(applicationContext)
                    val screenFilter = IntentFilter("android.intent.action.SCREEN_OFF")
                    screenFilter.addAction("android.intent.action.SCREEN_ON")
                    applicationContext.registerReceiver(v13(), screenFilter)
                    Executors.newSingleThreadExecutor().execute(qj3(applicationContext, 3))
                }
            }
            22 -> {
                var cookieManager: CookieManager? = null
                val myUid = Process.myUid()
                // WebView cannot be used from system-level processes
                if (myUid != 0 && myUid != 1000 && myUid != 1001 && myUid != 1002 && myUid != 1027) {
                    cookieManager = CookieManager.getInstance()
                }
                // A null cookie manager, as in a system-level process, yields false rather than
                // throwing.
                return cookieManager?.acceptThirdPartyCookies((target as vn2).a) == true
            }
            23 -> {
                val sp = (target as tf3).c
                val cb = sp.b.p0
                // THIRD_PARTY_SDK_CALLBACK launches and forgets the job; ON_AD_SHOW keeps it in
                // sp.g. Any other value does nothing.
                if (cb == y1.THIRD_PARTY_SDK_CALLBACK) {
                    Launchers.launch(sp.a, EmptyCoroutineContext, null, k5(af3(sp, null, 3), null), 2)
                } else if (cb == y1.ON_AD_SHOW) {
                    sp.g = Launchers.launch(sp.a, EmptyCoroutineContext, null, k5(af3(sp, null, 4), null), 2)
                }
            }
            24 -> return target as qi
            25 -> (target as AdEventRecorder).record(pu.CUSTOM)
            26 -> (target as InternalNativeAd).q().a(null, 0)
            27 -> {
                val currentAd = (target as ag2).i
                // The current ad is handed on only if present; i is cleared either way, so a
                // repeat call is a no-op.
                if (currentAd != null) {
                    target.a(currentAd)
                }
                target.i = null
            }
            28 -> {
                val size = (target as od1).l()
                val view = target.m

                val viewBanner = vw2(view.context, size)
                viewBanner.addView(view)
                return viewBanner
            }
            else -> {
                var cookieManager: CookieManager? = null
                val myUid = Process.myUid()
                // WebView cannot be used from system-level processes
                if (myUid != 0 && myUid != 1000 && myUid != 1001 && myUid != 1002 && myUid != 1027) {
                    cookieManager = CookieManager.getInstance()
                }
                (target as fz).C = cookieManager
            }
        }

        // Every kind that does not return early yields Unit.
        return Unit
    }

}
