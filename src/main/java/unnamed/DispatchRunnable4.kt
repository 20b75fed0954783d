/*
 * Runs one of many small deferred actions chosen by an integer kind, with two untyped arguments
 * that run() casts to whatever types the chosen branch expects. Most branches only forward both
 * arguments to a static helper on another class. Others work inline: they log an observer's
 * exceptions, chain a serial executor, requeue failed events up to a limit, store an audio
 * manager, push an integer value into a controller, release a banner, report an exception to a
 * callback, or move from a splash activity to the next one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

import co.solvaza.lgremote.base.BaseLgSplashActivity

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.BackgroundQueue
import com.inmobi.media.Ai
import com.inmobi.media.Bi
import com.ironsource.B2
import com.ironsource.B9
import com.ironsource.Ig
import com.ironsource.N9
import com.ironsource.mediationsdk.logger.IronSourceError
import com.mbridge.msdk.config.component.asy.AsyCpt
import com.mbridge.msdk.config.component.cal.CalCpt

/**
 * Construction checks nothing about first and second, so a kind paired with the wrong argument
 * types fails with ClassCastException only when run() executes.
 */
class DispatchRunnable4(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        // Any kind not matched below, including negative values and values above 28, falls through
        // to the final branch, which treats first as a listener list.
        when (kind) {
            0 -> ActivityScope.a(first as FragmentActivity, second as Runnable)
            1 -> ActivityScope.b(first as Activity, second as Runnable)
            2 -> ResultHandler.deliver(first as ResultBuffer, second as LongSparseArray<*>)
            3 -> {
                val requestObserver = first as RequestObserver
                val httpEngineResponse = second as HttpEngineResponse
                // An observer exception is caught and logged here, so it never leaves run() and
                // never reaches the thread that executes this task.
                try {
                    requestObserver.onRequestFinished(httpEngineResponse)
                } catch (e: Exception) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e)
                }
            }
            4 -> {
                val serialExecutor = first as SerialExecutor
                val runnable = second as Runnable
                try {
                    runnable.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            5 -> {
                // The code may be null; a null code is only checked for membership like any other
                // value.
                val eventCode = first as Int?
                val list = second as List<*>
                // Skipped codes are ignored. Retryable codes change the pending list. Any other
                // code does nothing.
                if (!EventState.skippedCodes.contains(eventCode)) {
                    if (EventState.retryableCodes.contains(eventCode)) {
                        // Each requeue raises retryCount by one. After five requeues (0 to 5), the
                        // sixth retryable failure clears all pending events and resets the count
                        // to 0 instead of requeuing.
                        if (EventState.retryCount >= 5) {
                            EventState.pendingEvents().clear()
                            EventState.retryCount = 0
                        } else {
                            // Inserting at index 0 puts the failed events back in their original
                            // order, ahead of anything queued since.
                            EventState.pendingEvents().addAll(0, list)
                            EventState.retryCount++
                        }
                    }
                }
            }
            6 -> AppLovinAdServiceImpl.e(first as AppLovinAdLoadListener, second as com.applovin.impl.sdk.ad.b)
            7 -> AppLovinAdapterAdViewListener.a(first as AppLovinAdapterAdViewListener, second as AppLovinAd)
            8 -> AppLovinFullscreenActivity.e(first as AppLovinFullscreenActivity, second as Long)
            9 -> AppLovinFullscreenActivity.f(first as AppLovinFullscreenActivity, second as com.applovin.impl.r2)
            10 -> AsyCpt.h(first as AsyCpt, second as com.mbridge.msdk.config.component.base.b)
            11 -> AsyncQueue.e(first as AsyncQueue, second as AsyncQueue.TimerId)
            12 -> {
                val context = first as Context
                val audioSession = second as AudioSession
                // "audio" is the platform's audio service key. The nullable cast stores null
                // instead of throwing if no service is returned, and the manager is stored before
                // onReady() is called.
                DebugLogger.audioManager = context.getSystemService("audio") as AudioManager?
                audioSession.onReady()
            }
            13 -> {
                val sessionHolder = first as SessionHolder
                // The empty block acquires and releases the lock, so this branch waits until any
                // thread holding that monitor lets it go before sending the event.
                synchronized(second as SyncLock) {}
                val player = sessionHolder.player
                val rewardedVideoStart = Constants.rewardedVideoStart
                val analytics = player.core.analytics
                // The event time is taken from the queue tracker's current entry at the moment of
                // sending.
                analytics.send(
                    analytics.createEventTime(analytics.queueTracker.current),
                    1013,
                    EventCode(27)
                )
            }
            14 -> B2.L(first as B2, second as Ig)
            15 -> B2.P(first as Throwable, second as B2)
            16 -> B2.U(first as B2, second as Map<*, *>)
            17 -> B9.b(first as B9, second as IronSourceError)
            18 -> B9.c(first as B9, second as N9)
            19 -> BackgroundQueue.a(first as BackgroundQueue, second as Runnable)
            20 -> {
                val motionHost = first as MotionHost
                val obj = second
                val value = motionHost.value
                // The new value is stored before the comparison, so it is kept even when
                // unchanged. Both the old and the new value must be non-null Ints.
                motionHost.value = obj
                // The controller is touched only when the value changes: 3 to 5 pushes 5 into
                // parameters 1 and 2 and dispatches event 21, while 5 to 5 does nothing.
                if (value!! != obj) {
                    val controller = (motionHost.holder as ControllerHolder).controller
                    val num = value as Int
                    val num2 = obj as Int
                    val defaultValue = MediaController.defaultValue
                    controller.ensureReady()
                    controller.setParameter(1, 10, num2)
                    controller.setParameter(2, 10, num2)
                    controller.listeners.dispatch(21, IntEvent(num2))
                }
            }
            21 -> {
                val bannerView = first as BannerAdLoader
                val frameLayout = second as ViewGroup
                // The release work is wrapped in a DispatchLambda of kind 4 and passed to
                // runSafely with a label instead of being run directly.
                val release = DispatchLambda(4, frameLayout, bannerView)
                PredictionEventLogger.runSafely("release banner", release)
            }
            22 -> {
                val taskCompletion = first as TaskCompletion
                // The exception is wrapped before the callback sees it, so the callback receives
                // the result type rather than a raw exception.
                taskCompletion.callback.onResult(WrappedException.wrap(second as Exception))
            }
            23 -> {
                val baseLgSplashActivity = first as BaseLgSplashActivity
                val intent = second as Intent
                val unsetFlag = BaseLgSplashActivity.UNSET_FLAG2
                // The splash activity finishes right after starting the next activity, so back
                // navigation does not return to it.
                baseLgSplashActivity.startActivity(intent)
                baseLgSplashActivity.finish()
            }
            24 -> Bi.a(first as Function1<*, *>, second as Ai)
            25 -> CalCpt.h(first as com.mbridge.msdk.config.manager.callback.c, second as HashMap<*, *>)
            26 -> Callables.a(first as Supplier<*>, second as Runnable)
            27 -> {
                val str = first as String
                val bundle = second as Bundle
                val context = com.facebook.w.a()
                com.facebook.appevents.k(context, null).a(str, bundle)
            }
            28 -> {
                val componentActivity = first as ComponentActivity
                val onBackPressedDispatcher = second as OnBackPressedDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(componentActivity, onBackPressedDispatcher)
            }
            else -> {
                // Every element must be a Listener. Each listener is given the tracker's current
                // state, which is read anew for each listener, and an empty list does nothing.
                val listeners = first as List<*>
                val tracker = second as ConstraintTracker2
                for (next in listeners) {
                    (next as Listener).onChanged(tracker.currentState)
                }
            }
        }
    }
}
