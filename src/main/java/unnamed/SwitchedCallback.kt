/*
 * Bundles many one-method callback interfaces into a single object whose methods cast receiver and
 * argument to the types that call needs and pass them on, mostly to static helpers. Methods with
 * several behaviours switch on kind, and their else branch catches every kind not listed, so each
 * instance works only for the call it was built for; pairing a kind with mismatched receiver or
 * argument types fails with a ClassCastException when the method runs.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.net.http.UrlResponseInfo
import android.util.Log
import android.view.MotionEvent
import androidx.transition.Transition
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.internal.KeysetHandleInterface
import com.google.crypto.tink.internal.PrimitiveRegistry
import com.google.crypto.tink.internal.PrimitiveWrapper
import com.google.firebase.firestore.AggregateQuery
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.model.mutation.MutationBatchResult
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.util.Date

// One callback object shared by many call sites; [kind] selects the behaviour.
class SwitchedCallback(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) :
    Continuation<Any?, Any?>,
    ThrowingWork,
    OnCompleteListener<Any?>,
    IterationFinishedEvent,
    ListenerEvent,
    FileReadyCallback,
    CancelListener,
    CheckedRunnable,
    Supplier<Any?>,
    ValueConsumer,
    ValueFunction,
    PrimitiveWrapper.PrimitiveFactory<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    CodecScorer {

  /**
   * Stores source and file on the task before running its ready callback, so the callback sees
   * both; with no callback the values are still stored.
   */
  override fun onFileReady(file: File) {
    val slave = receiver as SlaveTask
    val source = argument as FileSource?
    slave.source = source
    slave.file = file
    val onReady = slave.onReady ?: return
    onReady.run()
  }

  /**
   * Gives the listener the dispatcher's window index and period id together with the load data.
   */
  override fun accept(obj: Any?) {
    val dispatcher = receiver as SourceEventDispatcher
    val loadData = argument as LoadDataInfo
    (obj as SourceEventListener).onLoadData(dispatcher.windowIndex, dispatcher.periodId, loadData)
  }

  override fun apply(obj: Any?): Any? =
      com.applovin.impl.sdk.ad.b.z(
          receiver as com.applovin.impl.sdk.ad.b,
          argument as MotionEvent,
          obj as com.applovin.impl.m5,
      )

  /**
   * Every codec that matches the MIME type and query scores 0 and every other codec scores
   * Int.MAX_VALUE.
   */
  override fun score(info: MediaCodecInfo): Int {
    val mimeType = receiver as String
    val query = argument as CodecQuery
    return if (CodecMatcher.matches(info, mimeType, query)) 0 else Int.MAX_VALUE
  }

  /**
   * The raw flags are paired with the hub's event times before the listener sees them.
   */
  override fun onIterationFinished(listener: Any?, flags: EventFlags) {
    val hub = receiver as AnalyticsHub
    val player = argument as PlayerHandle
    val events = AnalyticsEvents(flags, hub.eventTimes)
    (listener as PlaybackMetricsListener).onEvents(player, events)
  }

  override fun create(entry: KeysetHandleInterface.Entry): Any? =
      PrimitiveRegistry.a(receiver as PrimitiveRegistry, argument as PrimitiveWrapper<*, *>, entry)

  /**
   * Kind 27 takes an Iterable argument; any other kind takes a HashMap.
   */
  override fun execute(): Any? =
      when (kind) {
        27 -> Uploader.e(receiver as Uploader, argument as Iterable<*>)
        else -> Uploader.h(receiver as Uploader, argument as HashMap<*, *>)
      }

  /**
   * Kinds 16 to 18 pick their LocalStore helper by argument type; every other kind expects a
   * String argument.
   */
  override fun get(): Any? =
      when (kind) {
        16 -> LocalStore.l(receiver as LocalStore, argument as MutationBatchResult)
        17 -> LocalStore.k(receiver as LocalStore, argument as LruGarbageCollector)
        18 -> LocalStore.e(receiver as LocalStore, argument as BundleMetadata)
        else -> LocalStore.n(receiver as LocalStore, argument as String)
      }

  override fun invoke(listener: Any?) {
    when (kind) {
      8 -> {
        val eventTime = receiver as AnalyticsEventTime
        val loadData = argument as LoadDataInfo
        val metricsListener = listener as PlaybackMetricsListener
        val periodId = eventTime.periodId
        // Nothing changes when the event has no period id.
        if (periodId != null) {
          val format = loadData.trackFormat
          val sessionId = metricsListener.sessionTracker.sessionIdFor(eventTime.timeline, periodId)
          val update = TypedPair(6, format, sessionId)
          // Track types 0 and 2 both update the pending video format; types other than 0 to 3 are
          // ignored.
          when (loadData.trackType) {
            0, 2 -> metricsListener.pendingVideoFormat = update
            1 -> metricsListener.pendingAudioFormat = update
            3 -> metricsListener.pendingTextFormat = update
          }
        }
      }
      else -> {
        // Resumes the listener's continuation with a file built from its output path.
        val completionListener = listener as ExportCompletionListener
        completionListener.continuation.resumeWith(
            Result.success(ExportedFile(File(completionListener.outputPath)))
        )
      }
    }
  }

  override fun onCancel() {
    // Kind 10 ends the animator; the other branch cancels the transition and then runs the
    // completion task.
    when (kind) {
      10 -> {
        val animator = receiver as Animator
        val operation = argument as androidx.fragment.app.z
        animator.end()
        if (androidx.fragment.app.s.J(2)) {
          Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
      }
      else -> {
        val transition = receiver as Transition
        val completion = argument as CompletionRunnable
        transition.cancel()
        completion.run()
      }
    }
  }

  override fun onComplete(task: Task<Any?>) {
    when (kind) {
      3 -> {
        @Suppress("UNCHECKED_CAST")
        val callback = receiver as ((Result<Boolean>) -> Unit)?
        val reviewInfo = argument as Task<*>
        DebugLogger.logWithTag("Review done", "CUSTOM_LOG")
        // The callback gets success(true) when the completed task succeeded; otherwise it gets the
        // argument task's exception, or a plain RuntimeException when that is null. A null
        // callback skips both, though the log line is still written.
        if (task.isSuccessful) {
          callback?.invoke(Result.success(true))
        } else if (callback != null) {
          callback.invoke(Result.failure(reviewInfo.exception ?: RuntimeException()))
        }
      }
      11 -> EnhancedIntentService.b(receiver as EnhancedIntentService, argument as Intent, task)
      23 -> {
        val configList = receiver as List<*>
        val firebaseRemoteConfig = argument as FirebaseRemoteConfig
        ReflectionUtils.applyRemoteConfig(configList, firebaseRemoteConfig, true)
      }
      24 -> TransactionRunner.c(receiver as TransactionRunner, argument as Task<*>, task)
      else -> TransactionRunner.a(receiver as TransactionRunner, argument as Transaction, task)
    }
  }

  override fun runAndReturn(): Any? =
      when (kind) {
        1 -> HttpEngineBridge.openConnectionTranslated(receiver as HttpEngineBridge, argument as URL)
        else -> {
          val wrapper = receiver as RequestCallbackWrapper
          val urlResponseInfo = argument as UrlResponseInfo
          val wrappedInfo = ResponseInfoWrapper.wrap(urlResponseInfo)
          wrapper.delegate.onResponseStarted(wrapper.request, wrappedInfo)
          // The else branch reports the start of the response through the wrapped delegate and
          // returns null.
          null
        }
      }

  override fun then(task: Task<Any?>): Any? =
      when (kind) {
        0 -> AggregateQuery.a(receiver as AggregateQuery, argument as TaskCompletionSource<*>, task)
        5 -> ConfigFetchHandler.c(receiver as ConfigFetchHandler, argument as Date, task)
        6 -> ConfigFetchHandler.d(receiver as ConfigFetchHandler, argument as HashMap<*, *>, task)
        // Kind 12 is the only one whose receiver is a Context rather than the helper's own object.
        12 -> FcmBroadcastProcessor.a(receiver as Context, argument as Intent, task)
        else -> GrpcCallProvider.f(receiver as GrpcCallProvider, argument as RpcMethodDescriptor, task)
      }

  /**
   * Reads one chunk of the response into the buffer; a missing channel counts as end of stream.
   */
  override fun run() {
    val request = receiver as FallbackUrlRequest
    val buffer = argument as ByteBuffer
    val channel = request.responseChannel
    val read: Int
    if (channel != null) {
      request.readCount++
      read = channel.read(buffer)
    } else {
      read = -1
    }
    val dispatcher = request.callbackDispatcher
    // Any count other than -1, including 0, is reported as a completed read and ends this call.
    if (read != -1) {
      val responseInfo = request.responseInfo
      dispatcher.dispatch(IndexedTask(dispatcher, 11, responseInfo, buffer), "onReadCompleted")
      return
    }
    // The channel is closed on every end-of-stream path, even when the state change below fails.
    request.responseChannel?.close()
    // Only the caller that moves the state from 5 to 7 fires the disconnect and the success
    // callback, so a second end-of-stream read dispatches nothing.
    if (request.state.compareAndSet(5, 7)) {
      request.executeSafely(RequestTask(request, 2), "fireDisconnect")
      val responseInfo = request.responseInfo
      dispatcher.dispatchTerminal(DispatcherTask(dispatcher, responseInfo, 1), "onSucceeded")
    }
  }
}
