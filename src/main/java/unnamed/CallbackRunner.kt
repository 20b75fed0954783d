/*
 * Packs many unrelated deferred actions into one Runnable. At run time, kind selects a branch that
 * casts target and argument to the types that branch expects. The creator must pair each kind with
 * matching objects, or run throws ClassCastException. Most branches forward to a static helper or
 * give a listener an exception converted by ExceptionConverter.convert. A few hold their own
 * logic: chaining a worker's future, changing a DotLottieGLAnimation's player or frame, and
 * reconciling a playback engine's state once its pending operation count reaches zero.
 */
package unnamed

import android.os.Handler
import android.util.Log

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.dotlottie.dlplayer.Config
import com.dotlottie.dlplayer.DotLottiePlayer
import com.dotlottie.dlplayer.DotLottiePlayerEvent
import com.dotlottie.dlplayer.Mode
import com.dotlottie.dlplayer.OpenUrlPolicy
import com.dotlottie.dlplayer.StateMachinePlayerEvent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.ExponentialBackoff
import com.inmobi.media.Ej
import com.ironsource.D9
import com.ironsource.Da
import com.ironsource.mediationsdk.logger.IronSourceError
import com.lottiefiles.dotlottie.core.widget.DotLottieGLAnimation
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.vungle.ads.internal.persistence.FilePreferences

import java.io.File
import java.util.ArrayList
import java.util.Arrays

// Runs one of several posted callbacks, chosen by kind, on the target and argument it was built with.
class CallbackRunner(val kind: Int, val target: Any, val argument: Any) : Runnable {

    /**
     * The origin becomes target and the error becomes argument, in that order.
     */
    constructor(origin: ErrorOrigin, error: Exception, time: Long, kind: Int) : this(kind, origin, error)

    override fun run() {
        // Any kind outside 0–28, such as 29 or -1, falls to the else branch and is treated as a
        // FirestoreClient with a List.
        when (kind) {
            0 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ListenableFuture<ListenableWorker.Result>
                // Holding worker.c makes the read of worker.d and the change to worker.future one
                // step for any other code that locks the same object.
                synchronized(worker.c) {
                    // When worker.d is true, the future completes with a RetryResult and the inner
                    // future is ignored; otherwise setFuture makes worker.future follow
                    // innerFuture's outcome.
                    if (worker.d) {
                        val future = worker.future
                        val tag = WorkConstants.TAG
                        future.setResult(RetryResult())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
                return
            }
            1 -> {
                D9.c(target as IronSourceError, argument as D9)
                return
            }
            2 -> {
                D9.b(target as InterstitialAd, argument as D9)
                return
            }
            3 -> {
                Da.i(target as LevelPlayAdError, argument as Da)
                return
            }
            4 -> {
                Da.o(target as Da, argument as LevelPlayBannerAdViewListener)
                return
            }
            5 -> {
                Da.p(target as Da, argument as LevelPlayImpressionDataListener)
                return
            }
            6 -> {
                val source = target as FailureHolderSource
                val error = argument as Exception
                // Kinds 6, 9, 22, 23 and 24 share this pattern: convert the exception, then hand
                // it to the listener's setException.
                source.listener.setException(ExceptionConverter.convert(error))
                return
            }
            7 -> {
                val holder = target as AudioResourceHolder
                val releaseListener = argument as AudioReleaseListener
                val dispatcher = (holder.owner as AudioOwner).audioEvents
                val handler: Handler? = dispatcher.handler
                // With no handler, the release event is dropped; otherwise it is posted as an
                // AudioEventTask with code 2.
                if (handler != null) {
                    handler.post(AudioEventTask(dispatcher, releaseListener, 2))
                }
                return
            }
            8 -> {
                val transitionInfo = target as TransitionInfo
                val operation = argument as androidx.fragment.app.z
                // transitionInfo.a() runs first; the verbose log is written only when
                // androidx.fragment.app.s.J(2) returns true.
                transitionInfo.a()
                if (androidx.fragment.app.s.J(2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                return
            }
            9 -> {
                val holder = target as ThreadHolder
                val error = argument as InterruptedException
                holder.listener.setException(ExceptionConverter.convert(error))
                return
            }
            10 -> {
                val holder = target as VideoHolder
                val size = argument as VideoSize
                (holder.owner as VideoListenerOwner).videoListener.onVideoSizeChanged(size)
                return
            }
            11 -> {
                val animation = target as DotLottieGLAnimation
                val mode = argument as Mode
                val i = DotLottieGLAnimation.L
                val player: DotLottiePlayer? = animation.b
                // With no player the mode is dropped. Otherwise the config is read, the mode is
                // set on it, and it is written back with setConfig, so its other fields are passed
                // back as they were read.
                if (player != null) {
                    val config: Config = player.config()
                    config.setMode(mode)
                    player.setConfig(config)
                }
                return
            }
            12 -> {
                val animation = target as DotLottieGLAnimation
                val urlConfig = argument as OpenUrlPolicy
                val i = DotLottieGLAnimation.L
                animation.f(urlConfig)
                return
            }
            13 -> {
                val event = target as DotLottiePlayerEvent
                val animation = argument as DotLottieGLAnimation
                val i = DotLottieGLAnimation.L
                PlayerEventDispatch.dispatchPlayerEvent(event, animation.q, null)
                return
            }
            14 -> {
                val event = target as StateMachinePlayerEvent
                val animation = argument as DotLottieGLAnimation
                val i = DotLottieGLAnimation.L
                PlayerEventDispatch.dispatchStateMachineEvent(event, animation.r)
                return
            }
            15 -> {
                val animation = target as DotLottieGLAnimation
                val frame = argument as FrameData
                // The frame is applied through d only when animation.i is true and a player
                // exists; otherwise it is kept in e_3.
                if (animation.i && animation.b != null) {
                    animation.d(frame)
                } else {
                    animation.e_3 = frame
                }
                return
            }
            16 -> {
                val animation = target as DotLottieGLAnimation
                val error = argument as Throwable
                for (listener in animation.q as ArrayList<PlaybackListener>) {
                    // listeners take no action on errors
                }
                return
            }
            17 -> {
                Ej.d(target as Ej, argument as String)
                return
            }
            18 -> {
                val engine = target as PlaybackEngine
                val update = argument as PlaybackUpdate
                // Each update subtracts its operation count. For example, 3 pending minus an
                // update of 2 leaves 1, so only the change flag and reason are recorded; the next
                // update of 1 brings the count to 0, and the state is applied.
                val remaining = engine.pendingOperations - update.operationCount
                engine.pendingOperations = remaining
                val positionChanged = update.positionChanged
                var changed = true
                if (positionChanged) {
                    engine.pendingChangeReason = update.changeReason
                    engine.hasPendingChange = true
                }
                // Only the update that brings the count to zero applies state, using a change flag
                // that may have been set by earlier updates in the batch.
                if (remaining == 0) {
                    val timeline = (update.state as PlaybackSnapshot).timeline
                    // When the timeline goes from non-empty to empty, the masked index becomes -1
                    // and the masked position 0.
                    if (!engine.currentState.timeline.isEmpty() && timeline.isEmpty()) {
                        engine.maskedIndex = -1
                        engine.maskedPosition = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val list = Arrays.asList(*(timeline as PlaylistMediaTimeline).timelines)
                        // There must be exactly one sub-timeline per source holder; holder i
                        // receives sub-timeline i.
                        Checks.checkState(list.size == engine.sourceHolders.size)
                        for (index in 0 until list.size) {
                            (engine.sourceHolders[index] as SourceHolder).timeline = list[index] as MediaTimeline
                        }
                    }
                    val hasChange = engine.hasPendingChange
                    var position = -9223372036854775807L
                    if (hasChange) {
                        // The same period with a requested position equal to the current position
                        // counts as no change, and position keeps its initial value.
                        if ((update.state as PlaybackSnapshot).periodId == engine.currentState.periodId && (update.state as PlaybackSnapshot).requestedPosition == engine.currentState.position) {
                            changed = false
                        }
                        if (changed) {
                            // For a top-level period in a non-empty timeline, the period's offset
                            // is added. For example, requested 2000 with offset 500 gives 2500.
                            // Otherwise the requested position is used as it is.
                            if (!timeline.isEmpty() && !(update.state as PlaybackSnapshot).periodId.isSubPeriod()) {
                                val state = update.state as PlaybackSnapshot
                                val periodId = state.periodId
                                val requested = state.requestedPosition
                                val periodUid = periodId.uid
                                val period = engine.period
                                timeline.fillPeriod(periodUid, period)
                                position = requested + period.offset
                            } else {
                                position = (update.state as PlaybackSnapshot).requestedPosition
                            }
                        }
                    } else {
                        position = -9223372036854775807L
                        changed = false
                    }
                    // Cleared after each applied update, so the next batch reports a change only
                    // if one of its updates sets positionChanged.
                    engine.hasPendingChange = false
                    engine.updatePlaybackState(update.state as PlaybackSnapshot, 1, changed, engine.pendingChangeReason, position, -1)
                }
                return
            }
            19 -> {
                ExponentialBackoff.a(target as ExponentialBackoff, argument as Runnable)
                return
            }
            20 -> {
                val relay = target as EventRelay
                val event = argument as RelayedEvent
                (relay.listeners as ListenerSet).sendEvent(-1, RelayEventTask(relay, event))
                return
            }
            21 -> {
                FilePreferences.a(target as File, argument as HashMap<*, *>)
                return
            }
            22 -> {
                val task = target as RequestTask
                val error = argument as InterruptedException
                task.listener.setException(ExceptionConverter.convert(error))
                return
            }
            23 -> {
                val task = target as RequestTask
                val error = argument as Exception
                task.listener.setException(ExceptionConverter.convert(error))
                return
            }
            24 -> {
                val task = target as RequestTask
                val error = argument as RequestError
                task.listener.setException(ExceptionConverter.convert(error))
                return
            }
            25 -> {
                val task = target as RequestTask
                val result = argument as RequestResult
                // The success path passes the result's data and info to onComplete, where the
                // branches above call setException.
                task.listener.onComplete(result.data, result.info)
                return
            }
            26 -> {
                FirebaseFirestore.a(target as FirebaseFirestore, argument as TaskCompletionSource<*>)
                return
            }
            27 -> {
                FirestoreClient.r(target as FirestoreClient, argument as TaskCompletionSource<*>)
                return
            }
            28 -> {
                FirestoreClient.s(target as FirestoreClient, argument as User)
                return
            }
            else -> {
                FirestoreClient.p(target as FirestoreClient, argument as List<*>)
                return
            }
        }
    }
}
