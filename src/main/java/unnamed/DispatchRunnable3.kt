/*
 * Packs four untyped values and an integer kind into one Runnable, which any thread, handler or
 * executor can run later. A constructor stores the values in the ingredient fields. run() switches
 * on the kind, casts each field back to the type that kind expects, and makes one call. Kinds 0,
 * 1, 2, 17 and 18 hold their own logic, and every other kind forwards the four values to a static
 * helper. The kind alone decides how the fields are read, so a caller must pair each kind with
 * values stored in the slots that branch casts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1rSDK
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.ump.FormError
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ae
import com.ironsource.Fa
import com.ironsource.Ge
import com.ironsource.L2
import com.ironsource.W0
import com.ironsource.Xc
import com.ironsource.Za
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.mbridge.msdk.config.component.load.LoadCpt
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.unity3d.mediation.rewarded.LevelPlayReward

import java.io.File
import java.util.Locale

import org.json.JSONObject

class DispatchRunnable3 : Runnable {
    /**
     * Selects the branch of run(). Values 0 through 28 each have a branch, and every other value,
     * negative ones included, falls to the last branch.
     */
    @JvmField
    val ing_value: Int
    /**
     * The four values are stored by slot (I, J, K, P), whatever the parameter names say. The
     * secondary constructors reorder their arguments into these slots. For example, the first one
     * puts the Uri in K and the Activity in P, which is how kinds 26 and 27 read them.
     */
    @JvmField
    val ingredientJ: Any?
    @JvmField
    val ingredientI: Any?
    @JvmField
    val ingredientK: Any?
    @JvmField
    val ingredientP: Any?

    constructor(adHelper: com.applovin.impl.g1?, ad: Any?, activity: Activity?, uri: Uri?, kind: Int) : this(adHelper, ad, uri, activity, kind)

    /**
     * Always builds kind 13, with the context in J, the adapter in K and the activity in P, the
     * layout that branch reads.
     */
    constructor(fullscreenAd: MaxFullscreenAdImpl?, activity: Activity?, context: Context?, adapter: com.applovin.impl.i?) : this(fullscreenAd, context, adapter, activity, 13)

    constructor(adView: AdView?, ad: BannerAd?, activity: Activity?, onAdsPoll: ((Boolean) -> Unit)?) : this(ad, adView, onAdsPoll, activity, 1)

    /**
     * Stores the arguments as given into I, J, K and P. No types are checked here, only later when
     * run() casts them.
     */
    constructor(jsonObject: Any?, str: Any?, bundle: Any?, obj: Any?, i: Int) {
        this.ing_value = i
        this.ingredientI = jsonObject
        this.ingredientJ = str
        this.ingredientK = bundle
        this.ingredientP = obj
    }

    // Each kind runs one deferred call with the four captured values.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Casts happen inside each branch, so a value of the wrong type throws only when the task
        // runs, not when it is built.
        when (this.ing_value) {
            0 -> {
                // Passes the view, its container and the activity's screen density to the
                // controller. For example, the density is 2.0 on a 320 dpi display.
                val controller = this.ingredientI as BannerAdController
                val adView = this.ingredientJ as AdView
                val adContainer = this.ingredientK as ViewGroup
                val activity = this.ingredientP as Activity
                controller.attachAdView(adView, adContainer, activity.resources.displayMetrics.density)
            }

            1 -> {
                val adView = this.ingredientJ as AdView
                val ad = this.ingredientI as BannerAd
                val activity = this.ingredientP as Activity
                val onAdsPoll = this.ingredientK as (Boolean) -> Unit
                // The callback runs only after registerBannerAd returns, and it is always given
                // true.
                adView.registerBannerAd(ad, activity)
                onAdsPoll(true)
            }

            2 -> {
                // The nullable casts let null reach this point, but the track is dereferenced with
                // !! inside the try. A null track therefore throws, and the finally block still
                // runs.
                val audioTrack = this.ingredientI as AudioTrack?
                val listener = this.ingredientJ as AudioListener?
                val handler = this.ingredientK as Handler?
                val config = this.ingredientP as TrackConfig?
                try {
                    audioTrack!!.flush()
                    audioTrack.release()
                } finally {
                    // The finally block runs even when flush or release throws, so the listener
                    // notification and the count decrement still happen. The notification is
                    // posted only when a listener exists and the handler's looper thread is alive,
                    // so nothing is queued to a thread that has ended.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(SwitchRunnable(7, listener, config))
                    }
                    synchronized(AudioOutput.releaseLock) {
                        // This counter is shared and guarded by releaseLock, and each run
                        // decrements it once. The run that brings it to zero shuts the executor
                        // down and clears the field. With two pending releases, the first run
                        // takes 2 to 1 and leaves the executor running, and the second takes 1 to
                        // 0 and shuts it down.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }

            3 -> {
                // This kind and every later kind except 17 and 18 have no logic of their own. Each
                // casts the four values to the helper's parameter types and forwards them. The
                // nullable casts let null through, while a wrong type throws ClassCastException.
                DefaultScheduler.b(this.ingredientI as DefaultScheduler?, this.ingredientJ as TransportContext?, this.ingredientK as TransportScheduleCallback?, this.ingredientP as EventInternal?)
            }

            4 -> {
                Fa.b(this.ingredientI as Fa?, this.ingredientJ as L2?, this.ingredientK as com.ironsource.f3?, this.ingredientP as Long?)
            }

            5 -> {
                FirestoreClient.w(this.ingredientI as FirestoreClient?, this.ingredientJ as TaskCompletionSource<*>?, this.ingredientK as Context?, this.ingredientP as FirebaseFirestoreSettings?)
            }

            6 -> {
                FirestoreClient.k(this.ingredientI as FirestoreClient?, this.ingredientJ as Query?, this.ingredientK as List<*>?, this.ingredientP as TaskCompletionSource<*>?)
            }

            7 -> {
                Ge.p(this.ingredientI as Ge?, this.ingredientJ as Context?, this.ingredientK as Ae?, this.ingredientP as Ge.b?)
            }

            8 -> {
                ImageViewUtils.b(this.ingredientI as String?, this.ingredientJ as com.applovin.impl.sdk.l?, this.ingredientK as ImageView?, this.ingredientP as Uri?)
            }

            9 -> {
                InMobiSdk.a(this.ingredientI as Context?, this.ingredientJ as String?, this.ingredientK as JSONObject?, this.ingredientP as SdkInitializationListener?)
            }

            10 -> {
                IronSourceNativeAdAdapter.a(this.ingredientI as IronSourceNativeAdAdapter?, this.ingredientJ as JSONObject?, this.ingredientK as NativeAdSmashListener?, this.ingredientP as String?)
            }

            11 -> {
                LevelPlayNativeAd.b(this.ingredientI as LevelPlayNativeAd?, this.ingredientJ as AdapterNativeAdData?, this.ingredientK as AdapterNativeAdViewBinder?, this.ingredientP as AdInfo?)
            }

            12 -> {
                LoadCpt.h(this.ingredientI as LoadCpt?, this.ingredientJ as String?, this.ingredientK as com.mbridge.msdk.config.component.load.model.a?, this.ingredientP as com.mbridge.msdk.config.component.base.b?)
            }

            13 -> {
                // Here the activity in P is passed second, ahead of J and K, which matches how the
                // kind-13 constructor fills the slots.
                MaxFullscreenAdImpl.r(this.ingredientI as MaxFullscreenAdImpl?, this.ingredientP as Activity?, this.ingredientJ as Context?, this.ingredientK as com.applovin.impl.i?)
            }

            14 -> {
                MaxFullscreenAdImpl.m(this.ingredientI as MaxFullscreenAdImpl?, this.ingredientJ as String?, this.ingredientK as String?, this.ingredientP as Activity?)
            }

            15 -> {
                MediationServiceImpl.d(this.ingredientI as MediationServiceImpl?, this.ingredientJ as com.applovin.impl.g3?, this.ingredientK as Long?, this.ingredientP as MaxAdListener?)
            }

            16 -> {
                MintegralMediationAdapter.a(this.ingredientI as MintegralMediationAdapter?, this.ingredientJ as Map<*, *>?, this.ingredientK as Context?, this.ingredientP as InitializationCompleteCallback?)
            }

            17 -> {
                val list = this.ingredientI as MutableList<WorkSpecWriteLock>
                val config = this.ingredientJ as TeamsAdapter
                val configuration = this.ingredientK as Configuration?
                val workDatabase = this.ingredientP as WorkDatabase?
                val it = list.iterator()
                // Every lock in the list gets the same workSpecId. An empty list skips this loop
                // but still reaches schedule.
                while (it.hasNext()) {
                    it.next().cancel(config.workSpecId)
                }
                // Scheduling comes after the loop, so the list passed on has had cancel called on
                // each of its items.
                WorkForegroundRunnable.schedule(configuration, workDatabase, list)
            }

            18 -> {
                // These casts sit outside the try, so a null or wrong-typed value throws out of
                // run() instead of being swallowed below.
                val viewData = this.ingredientI as JSONObject
                val buttonText = this.ingredientJ as String
                val listener = this.ingredientK as ClickEventListener
                val pathId = this.ingredientP as String
                // Any exception from here on is caught and dropped, so a failed prediction leaves
                // no trace and run() returns normally.
                try {
                    val context = com.facebook.w.a()
                    var appName: String?
                    try {
                        // The name is looked up in order: first the static field, and if that is
                        // null, the application label. A labelRes of 0 means there is no resource,
                        // so nonLocalizedLabel is used; otherwise the string resource is read. Any
                        // exception in this lookup gives an empty name.
                        com.facebook.internal.u0.o()
                        appName = com.facebook.w.d
                        if (appName == null) {
                            val applicationInfo = context.applicationInfo
                            val labelRes = applicationInfo.labelRes
                            appName = if (labelRes == 0) {
                                applicationInfo.nonLocalizedLabel!!.toString()
                            } else {
                                context.getString(labelRes)
                            }
                        }
                    } catch (e: Exception) {
                        appName = ""
                    }
                    // The name is lowercased with the default locale once, so both feature
                    // builders below receive the same string.
                    val lowerAppName = appName!!.lowercase(Locale.getDefault())
                    val features = FeatureExtractor.getDenseFeatures(lowerAppName, viewData)
                    val textFeature = FeatureExtractor.getTextFeature(buttonText, listener.screenName, lowerAppName)
                    // A null dense-feature result ends the work quietly, and no prediction is made
                    // or recorded.
                    if (features != null) {
                        // The model gets one-row arrays, so predictions[0] is the only result for
                        // this click.
                        val predictions = ModelManager.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(textFeature))
                        if (predictions != null) {
                            val prediction = predictions[0]
                            PredictionHistory.addPrediction(pathId, prediction)
                            // Every prediction is recorded under pathId, but only predictions
                            // other than "other" are logged. A result of "other" goes into the
                            // history and stops there.
                            if (prediction != "other") {
                                PredictedEventLogger.logPredictedEvent(prediction, buttonText, features)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            19 -> {
                WeiCpt.i(this.ingredientI as WeiCpt?, this.ingredientJ as com.mbridge.msdk.config.component.wei.model.a?, this.ingredientK as ComponentWebView?, this.ingredientP as com.mbridge.msdk.config.component.base.b?)
            }

            20 -> {
                Za.k(this.ingredientI as Xc?, this.ingredientJ as LevelPlayReward?, this.ingredientK as String?, this.ingredientP as W0.a?)
            }

            21 -> {
                val cmpManager = this.ingredientI as com.applovin.impl.privacy.cmp.a?
                val formError = this.ingredientJ as FormError?
                com.applovin.impl.privacy.cmp.a.f(this.ingredientK as com.applovin.impl.m0?, this.ingredientP as com.applovin.impl.privacy.cmp.a.a?, cmpManager, formError)
            }

            22 -> {
                com.vungle.ads.internal.load.c.a(
                    this.ingredientI as File?,
                    this.ingredientJ as com.vungle.ads.internal.load.c?,
                    this.ingredientK as com.vungle.ads.internal.downloader.l?,
                    this.ingredientP as com.vungle.ads.internal.load.i?
                )
            }

            23 -> {
                com.vungle.ads.internal.load.c.a(this.ingredientI as com.vungle.ads.internal.downloader.l?, this.ingredientJ as com.vungle.ads.internal.load.i?, this.ingredientK as com.vungle.ads.internal.load.c?, this.ingredientP as com.vungle.ads.internal.downloader.c?)
            }

            24 -> {
                AFj1rSDK.f(this.ingredientI as AFj1rSDK?, this.ingredientJ as Context?, this.ingredientK as Runnable?, this.ingredientP as AFd1zSDK?)
            }

            25 -> {
                com.applovin.impl.sdk.d.b(this.ingredientI as com.applovin.impl.sdk.d?, this.ingredientJ as File?, this.ingredientK as com.applovin.impl.sdk.d.c?, this.ingredientP as com.applovin.impl.sdk.d.a?)
            }

            26 -> {
                // Kinds 26 and 27 pass P before K, taking the Activity from P and the Uri from K,
                // as the first secondary constructor stores them.
                com.applovin.impl.g1.c(this.ingredientI as com.applovin.impl.g1?, this.ingredientJ as AppLovinNativeAdImpl?, this.ingredientP as Activity?, this.ingredientK as Uri?)
            }

            27 -> {
                com.applovin.impl.g1.d(this.ingredientI as com.applovin.impl.g1?, this.ingredientJ as com.applovin.impl.adview.a?, this.ingredientP as Activity?, this.ingredientK as Uri?)
            }

            28 -> {
                com.applovin.impl.mediation.h.o(this.ingredientI as com.applovin.impl.mediation.h?, this.ingredientJ as MaxAdapter.OnCompletionListener?, this.ingredientK as MaxAdapterInitializationParameters?, this.ingredientP as Activity?)
            }

            else -> {
                // Runs for any kind not listed above, including negative values and anything above
                // 28.
                com.applovin.impl.mediation.h.g(this.ingredientI as com.applovin.impl.mediation.h?, this.ingredientJ as MaxAdapterResponseParameters?, this.ingredientK as MaxAdFormat?, this.ingredientP as Activity?)
            }
        }
    }

}
