/*
 * Runs one of many queued jobs, chosen by an integer kind fixed at construction, on the thread
 * that calls run. The payload is cast to whatever the chosen branch needs, so a payload that does
 * not match the kind throws a ClassCastException. Most branches hand the payload to a single
 * static or instance call. The longer ones deliver a player message and always mark it processed,
 * drain a shared queue so that only one drain runs at a time, wrap a callback in a trace section,
 * and load the emoji font metadata on this thread, then report the result to the callback under
 * the loader's lock.
 */
package unnamed

import android.graphics.Typeface
import android.os.Trace
import android.util.Log
import android.widget.ImageView

import androidx.fragment.app.Fragment

import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import co.solvaza.library.base.databinding.LoadingViewDsBinding
import co.solvaza.library.views.customs.LoadingDSDialog
import co.solvaza.library.views.customs.LoadingDSDialogNoBinding

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.connectsdk.service.WebOSTVService
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.common.util.concurrent.Futures
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.installations.FirebaseInstallations
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ej
import com.inmobi.media.Jj
import com.ironsource.Ge
import com.ironsource.He
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError

import java.nio.MappedByteBuffer
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

class SwitchRunnable(val payload: Any?, val kind: Int) : Runnable {

    /**
     * Fixes kind 2, so run delivers this message; the first argument is ignored.
     */
    constructor(unused: PlayerInternal, b: PlayerMessage) : this(b, 2)

    override fun run() {
        when (kind) {
            0 -> {
                Ej.a(payload as Ej)
            }
            1 -> {
                val player = payload as PlayerImpl
                val holder = player.audioSession
                // A fresh session id is stored on the holder first, and the follow-up task posted
                // with the same id then runs on the holder's handler thread.
                val sessionId = AudioManagers.get(player.context).generateAudioSessionId()
                holder.sessionId = sessionId
                (holder.handler as HandlerWrapper).post(TaskRunnable(20, holder, sessionId))
            }
            2 -> {
                val b = payload as PlayerMessage
                try {
                    synchronized(b) {}
                    try {
                        b.target.handleMessage(b.type, b.payload)
                    } finally {
                        // The message is marked processed even when its target throws.
                        b.markAsProcessed(true)
                    }
                } catch (t12: PlaybackFailure) {
                    // A PlaybackFailure is logged under the player tag and then rethrown, wrapped
                    // in a RuntimeException.
                    PlayerLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", t12)
                    throw RuntimeException(t12)
                }
            }
            3 -> {
                val activityHolder = payload as ActivityHolder
                activityHolder.invoke()
            }
            4 -> {
                val b = payload as QueueClient
                (b.queue as TaskQueue).enqueue(QueueTask(b, 6), true)
            }
            5 -> {
                FirebaseInstallations.d(payload as FirebaseInstallations)
            }
            6 -> {
                loadEmojiTypeface()
            }
            7 -> {
                Fragment.a(payload as Fragment)
            }
            8 -> {
                Futures.b(payload as Future<*>)
            }
            9 -> {
                Ge.n(payload as Ge)
            }
            10 -> {
                He.h(payload as com.ironsource.ye)
            }
            11 -> {
                He.i(payload as IronSourceError)
            }
            12 -> {
                He.k(payload as com.ironsource.af)
            }
            13 -> {
                val webOsTvService: WebOSTVService? = (payload as HomeV2Fragment).tvManager.webOsService
                // The ENTER key is sent only while a webOS service is connected; otherwise nothing
                // happens.
                if (webOsTvService != null) {
                    webOsTvService.sendSpecialKey("ENTER", null)
                }
            }
            14 -> {
                InMobiAudio.a(payload as InMobiAudio)
            }
            15 -> {
                IndexBackfiller.Scheduler.a(payload as IndexBackfiller.Scheduler)
            }
            16 -> {
                (payload as CallbackCounter).count++
            }
            17 -> {
                val actionRunnable = payload as ActionRunnable
                // The section is ended on both paths; when the callback throws and ending the
                // section fails too, that second error is attached to the first as suppressed.
                Tracing.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback")
                try {
                    actionRunnable.run()
                } catch (e: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (e1: Throwable) {
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                Trace.endSection()
            }
            18 -> {
                val task = payload as TrafficInfoTask
                try {
                    val logger = task.logger
                    logger.sink.logTrafficInfo(logger.requestInfo, task.buildTrafficInfo())
                } catch (e: RuntimeException) {
                    // Logging failures are only written to the log, so they never leave run.
                    Log.i("y73", "Error while trying to log CronetTrafficInfo: ", e)
                }
            }
            19 -> {
                val executor = payload as SerialExecutor
                // Drains the queue on this thread; only one drain runs at a time.
                var poll: Runnable? = synchronized(executor.queue) {
                    if (executor.isRunning) {
                        // Another drain already owns the queue, so this run returns without taking
                        // anything.
                        return
                    }
                    val next = executor.queue.pollFirst() as Runnable?
                    executor.isRunning = next != null
                    next
                }
                while (poll != null) {
                    try {
                        poll.run()
                    } catch (e: Throwable) {
                        synchronized(executor.queue) {
                            executor.isRunning = false
                            try {
                                // When a task throws, the flag is cleared and a fresh drain is
                                // submitted, so tasks still queued behind it can run; a rejected
                                // submit is ignored and the original error is rethrown.
                                executor.executor.execute(executor.drainTask)
                            } catch (e2: RejectedExecutionException) {
                            }
                        }
                        throw e
                    }
                    // With queue [A, B], A runs, then B is polled, then null is polled, which
                    // clears the flag and ends the loop.
                    poll = synchronized(executor.queue) {
                        val next = executor.queue.pollFirst() as Runnable?
                        executor.isRunning = next != null
                        next
                    }
                }
            }
            20 -> {
                Jj.a(payload as Jj)
            }
            21 -> {
                LevelPlayNativeAd.c(payload as LevelPlayNativeAd)
            }
            22 -> {
                val loadingDSDialog = payload as LoadingDSDialog
                loadingDSDialog.setLoading(false)
            }
            23 -> {
                val a = payload as LoadingViewDsBinding
                // Visibility 0 is View.VISIBLE, so the close button is shown if the binding has
                // one.
                a.btnClose?.setVisibility(0)
            }
            24 -> {
                val a = payload as ImageView?
                a?.setVisibility(0)
            }
            25 -> {
                val a = payload as LoadingDSDialogNoBinding
                a.setLoading(false)
            }
            26 -> {
                LruGarbageCollector.GCScheduler.a(payload as LruGarbageCollector.GCScheduler)
            }
            27 -> {
                MaterialTimePicker.e(payload as MaterialTimePicker)
            }
            28 -> {
                MaxAdPlacer.c(payload as MaxAdPlacer)
            }
            else -> {
                MaxNativeAdView.c(payload as MaxNativeAdView)
            }
        }
    }

    /**
     * Loads the font on this thread and hands either the metadata or the error to the loader's
     * callback, then calls cleanUp on both paths.
     */
    private fun loadEmojiTypeface() {
        val b = payload as FontMetadataLoader
        synchronized(b.lock) {
            // A null callback means there is no one to notify, so the load is skipped entirely.
            if (b.callback == null) {
                return
            }
        }
        try {
            val he = b.retrieveFontInfo()
            val i = he.resultCode
            if (i == 2) {
                synchronized(b.lock) {}
            }
            if (i != 0) {
                // Any non-zero result code becomes an error; code 3, for example, gives
                // "fetchFonts result is not OK. (3)", which the outer catch passes to onFailed.
                throw RuntimeException("fetchFonts result is not OK. ($i)")
            }
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val metadata = try {
                val typeface: Typeface? = TypefaceFactory.impl.createFromFontInfo(b.context, arrayOf(he), 0)
                val byteBuffer: MappedByteBuffer? = FontFiles.mmap(b.context, he.uri)
                // Either a missing typeface or a buffer that could not be mapped is treated as a
                // failure to open the font file.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                // The metadata section is nested inside the typeface section and is closed first,
                // even when reading the metadata throws.
                try {
                    EmojiMetadata(typeface, ContextCompatHelper.readMetadata(byteBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(b.lock) {
                // The callback is read again under the lock, since it may have become null after
                // the check at the start.
                b.callback?.onLoaded(metadata)
            }
            b.cleanUp()
        } catch (th2: Throwable) {
            synchronized(b.lock) {
                b.callback?.onFailed(th2)
            }
            b.cleanUp()
        }
    }
}
