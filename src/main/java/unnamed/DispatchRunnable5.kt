/*
 * Packs one of many deferred actions into a Runnable, picked by an integer kind and given two
 * untyped operands. run() switches on kind, casts first and second to the types that branch
 * expects, and either forwards them to a static helper or does the work inline. The inline work
 * includes swapping a video surface, chaining a serial executor, advancing a composition state
 * machine, scheduling and sending a UI-tree upload, and passing cancellation between futures. A
 * kind that does not match its operand types fails with ClassCastException only when run() is
 * called, not at construction.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import com.facebook.AccessToken
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.media.Vl
import com.inmobi.media.Wk
import com.inmobi.media.X1
import com.ironsource.T8
import com.ironsource.Y8
import com.ironsource.Za
import com.ironsource.Zb
import com.mbridge.msdk.config.component.style.StyleCpt
import com.tiktok.appevents.TTAppEventLogger
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.services.ads.UnityAdsImplementation
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Timer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException

/**
 * All three fields are fixed at construction, so posting the same instance again repeats the same
 * action on the same operands.
 */
class DispatchRunnable5(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // Takes the dispatcher out of the tracked source and hands the wrapped exception to
            // its listener.
            0 -> {
                (first as TrackedSource)
                (first.source as Dispatcher).listener.dispatch(second as WrappedException)
            }

            1 -> {
                (first as androidx.fragment.app.f)
                second as androidx.fragment.app.z
                // The same object is removed from both b and c_3 on first.
                first.b.remove(second)
                first.c_3.remove(second)
            }

            // Keeps the old texture and surface until every listener's player has been switched to
            // the new surface, so no player still points at one that has been released.
            2 -> {
                (first as SphericalGLSurfaceView)
                second as SurfaceTexture
                val oldSurfaceTexture: SurfaceTexture? = first.g
                val oldSurface: Surface? = first.h
                val surface = Surface(second)
                first.g = second
                first.h = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // meanwhile cause no ConcurrentModificationException.
                for (listener in first.a as CopyOnWriteArrayList<PlayerListener>) {
                    listener.player.setVideoOutput(surface)
                }
                // Both old values are null on the first swap, so there is nothing to release.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }

            // Kinds 3 to 7, 11, 18, 20 and 23 to 28 pass both operands unchanged to static
            // helpers.
            3 -> StyleCpt.i(first as StyleCpt, second as com.mbridge.msdk.config.component.style.model.b)
            4 -> StyleCpt.h(first as StyleCpt, second as View)
            5 -> T8.b(first as T8, second as LevelPlayImpressionDataListener)
            6 -> T8.e(first as T8, second as Set<*>)
            7 -> TTAppEventLogger.i(first as TTAppEventLogger, second as TTAppEventLogger.FlushReason)
            // Hands the purchase token to the holder's processor, with the constant 3 as its
            // second argument.
            8 -> {
                (first as TokenHolder)
                (first.processor as TokenProcessor).process(
                    second as PurchaseToken,
                    3
                )
            }

            9 -> {
                val command = first as Runnable
                second as SerialExecutor
                // The finally block moves the executor on to its next task even when this command
                // throws, so the queue does not stall; the exception still propagates afterwards.
                try {
                    command.run()
                } finally {
                    second.scheduleNext()
                }
            }

            // Adds the submitted items to the result builder and copies mime type and language
            // only when they are non-null, so earlier values are not overwritten. It then clears
            // pendingTask and advances according to state.
            10 -> {
                (first as ListBuilderHolder)
                second as ImmutableList.Builder<Any>
                val callbacks = first.callbacks
                val submittedMediaItems = second.build()
                val mimeType = first.format.mimeType
                val language = first.format.language
                val mediaItemSequence = callbacks.target as CompositionBuilder
                val timelineBuilder = mediaItemSequence.resultBuilder
                timelineBuilder.mediaItems.addAll(submittedMediaItems)
                if (mimeType != null) {
                    timelineBuilder.mimeType = mimeType
                }
                if (language != null) {
                    timelineBuilder.language = language
                }
                mediaItemSequence.pendingTask = null
                // The transitions are 1 to 2, 2 to 3, 3 to 4 and 5 to 6; state 6 sets status 1 and
                // finishes, and every other state finishes without touching status.
                when (mediaItemSequence.state) {
                    // State 1 rebuilds every sequence of the composition before moving its session
                    // from state 1 to 2.
                    1 -> {
                        mediaItemSequence.state = 2
                        val d = mediaItemSequence.composition
                        val seq = d.buildUpon()
                        val it = d.sequences as ImmutableList<SequenceItem>
                        val processedSequences = ArrayList<SequenceItem>()
                        for (i4 in 0..<it.size) {
                            val editedMediaItemSequence = it[i4]
                            val items = editedMediaItemSequence.items
                            val finalProcessedItems = ArrayList<EditedItem>()
                            for (i5 in 0..<items.size) {
                                var editedMediaItem = items[i5] as EditedItem
                                val builder = editedMediaItem.buildUpon()
                                val item = editedMediaItem.mediaItem
                                // Only the first item of each sequence has its clipping start
                                // rewritten into startUs; later items keep their clipping as it
                                // was.
                                if (i5 == 0) {
                                    val mediaItemBuilder = item.clipping.buildUpon()
                                    val offsetMs = item.clipping.startMs
                                    val offsetUs = MediaUtil.msToUs(MediaUtil.usToMs(0L) + offsetMs)
                                    // Rejects a negative start offset before it is stored.
                                    DescriptorFactory.require(offsetUs >= 0)
                                    mediaItemBuilder.startUs = offsetUs
                                    val updatedMediaItemData = MediaItemBuilt(mediaItemBuilder)
                                    val itemBuilder = item.buildUpon()
                                    itemBuilder.clipping = updatedMediaItemData.build()
                                    builder.mediaItem = itemBuilder.build()
                                }
                                // Every item, not only the first, is marked to drop its audio.
                                builder.removeAudio = true
                                // Building from the builder's fields means the first item carries
                                // its updated mediaItem and the rest carry their original one.
                                editedMediaItem = EditedItem(
                                    builder.mediaItem,
                                    builder.removeAudio,
                                    builder.removeVideo,
                                    builder.durationUs,
                                    builder.frameRate,
                                    builder.effects
                                )
                                finalProcessedItems.add(editedMediaItem)
                            }
                            val sequenceList = SequenceList(finalProcessedItems)
                            processedSequences.add(SequenceItem(sequenceList))
                        }
                        // Runs after the loop, so a composition with no sequences fails here with
                        // this message.
                        DescriptorFactory.requireWithMessage(
                            !processedSequences.isEmpty(),
                            "The composition must contain at least one EditedMediaItemSequence."
                        )
                        seq.sequences = ImmutableList.copyOf(processedSequences)
                        seq.build()
                        // The !! throws when no session is set, and checkState requires the
                        // session to be in state 1 before it moves to 2.
                        val session = mediaItemSequence.session!!
                        DescriptorFactory.checkState(session.state == 1)
                        session.state = 2
                        throw NullPointerException()
                    }

                    2 -> {
                        mediaItemSequence.session = null
                        mediaItemSequence.state = 3
                        throw NullPointerException()
                    }

                    3 -> {
                        mediaItemSequence.state = 4
                        throw NullPointerException()
                    }

                    5 -> {
                        mediaItemSequence.state = 6
                        val finalAssetLoaders: ExportHolder = mediaItemSequence.composition
                        // Indexing [0] at two levels requires the first sequence to hold at least
                        // one item; if it is empty, an index exception is thrown.
                        val firstSequenceMediaItem =
                            (finalAssetLoaders.sequences as ImmutableList<*>)[0] as SequenceItem
                        val firstMediaItem = firstSequenceMediaItem.items[0] as EditedItem
                        throw NullPointerException()
                    }

                    6 -> {
                        // Only state 6 marks status as 1 before finishing.
                        timelineBuilder.status = 1
                        CompositionBuilder.finish(mediaItemSequence)
                    }

                    else -> {
                        CompositionBuilder.finish(mediaItemSequence)
                    }
                }
            }

            11 -> UnityAdsImplementation.b(first as IUnityAdsLoadListener, second as String)
            12 -> {
                (first as FrameListener)
                second as RunnableTask
                // Any Exception from the task goes to the frame listener instead of escaping this
                // runnable; Errors still propagate.
                try {
                    second.run()
                } catch (e: Exception) {
                    first.reportError(e)
                }
            }

            13 -> {
                (first as SessionHolder)
                val bugReport = second as Caller
                // Stores the caller on the player first, then queues event 25 that wraps the same
                // caller.
                first.playerListener.player.caller = bugReport
                first.playerListener.player.eventQueue.send(25, CallerEvent(bugReport))
            }

            14 -> {
                (first as SessionHolder)
                val callback = second as SyncLock
                synchronized(callback) {
                }
                // Reads the tracker's current id, turns it into an event time, and reports event
                // 1020 carrying that time, the lock object and 14.
                first.playerListener.player.run {
                    val firstMessages = collector
                    val id = firstMessages.tracker.current
                    val syncCallback = firstMessages.eventTimeFor(id)
                    firstMessages.report(syncCallback, 1020, SyncCallback(syncCallback, callback, 14))
                }
            }

            15 -> {
                (first as AppIndexer)
                second as GestureListener
                try {
                    // Cancels any previous timer and clears previousDigest, so the first tick
                    // uploads the tree even if it has not changed.
                    val runner = first.timer
                    runner?.cancel()
                    first.previousDigest = null
                    val timer = Timer()
                    // The task runs at once and then every 1000 ms. Scheduling a TimerTask that
                    // has already been scheduled throws IllegalStateException, which is logged
                    // here, and indexing then stays stopped because the old timer is already
                    // cancelled.
                    timer.scheduleAtFixedRate(second, 0, 1000L) // one second
                    first.timer = timer
                } catch (e: Exception) {
                    Log.e(AppIndexer.TAG, "Error scheduling indexing job", e)
                }
            }

            16 -> {
                first as String
                (second as AppIndexer)
                // Kotlin's toByteArray encodes as UTF-8, so the hash is of the UTF-8 bytes.
                val treeString = first.toByteArray()
                var treeHash: String? = null

                try {
                    val md =
                        MessageDigest.getInstance("MD5")
                    md.update(treeString)
                    val md5Hash = md.digest()
                    val hexString = StringBuilder()
                    // Each byte becomes two hex digits, high nibble then low. The masks undo sign
                    // extension: byte 0xA5 is -91, shr 4 gives 0xFFFFFFFA, masking leaves 0xa, and
                    // the pair is "a5".
                    for (aByte in md5Hash) {
                        hexString.append(Integer.toHexString((aByte.toInt().shr(4)).and(0x0f)))
                        hexString.append(Integer.toHexString(aByte.toInt().and(0x0f)))
                    }
                    treeHash = hexString.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                }

                val currentAccessToken: AccessToken? = com.facebook.appevents.g.e()
                // If MD5 is unavailable, treeHash stays null, so this check never skips and every
                // tick uploads.
                if (treeHash != null && treeHash == second.previousDigest) {
                    // No change in our UI hierarchy.
                    return
                }
                val appId: String = com.facebook.w.b()
                val endpoint = Locale.US
                // Formats with Locale.US so the path is "<appId>/app_indexing" whatever the device
                // locale is.
                val urlString = java.lang.String.format(
                    endpoint,
                    "%s/app_indexing",
                    *arrayOf<Any>(appId)
                )

                val request: com.facebook.f0 = com.facebook.c.w(
                    currentAccessToken,
                    urlString,
                    null,
                    null
                )
                // Adds to the request's existing parameters when it has them, otherwise to a new
                // Bundle.
                val requestParameters = request.d ?: Bundle()

                requestParameters.putString("tree", first)
                val appVersionName: String = run {
                    // Falls back to an empty version string when the package lookup throws
                    // NameNotFoundException.
                    try {
                        val context: Context = com.facebook.w.a()
                        val packageManager = context.packageManager
                        packageManager.getPackageInfo(context.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        ""
                    }
                }
                requestParameters.putString("app_version", appVersionName)
                requestParameters.putString("platform", "android")
                requestParameters.putString("request_type", "app_indexing")

                if ("app_indexing" == "app_indexing") {
                    // The session id is made once and then reused by every later upload for as
                    // long as IndexingState holds it.
                    if (IndexingState.deviceSessionId == null) {
                        IndexingState.deviceSessionId = UUID.randomUUID().toString()
                    }

                    requestParameters.putString("device_session_id", IndexingState.deviceSessionId!!)
                }

                request.d = requestParameters
                request.j(
                    RequestCallback(
                        1
                    )
                )

                val TAG = AppIndexer.TAG
                val graphObject = request.c()
                try {
                    val obj = graphObject.b
                    // A non-null b is read as the JSON reply; when it is null, c is logged as the
                    // error.
                    if (obj != null) {
                        if ("true" == obj.optString("success")) {
                            com.facebook.c.s(
                                com.facebook.k0.APP_EVENTS, TAG,
                                "Successfully send UI component tree to server"
                            )
                            // The digest is saved only when success is "true", so after a failed
                            // send an unchanged tree is sent again on the next tick.
                            second.previousDigest = treeHash
                        }

                        // indexingEnabled changes only when the reply has the key; if the key is
                        // missing, the current value is kept.
                        if (obj.has("is_app_indexing_enabled")) {
                            val isAppIndexingEnabled = obj.getBoolean("is_app_indexing_enabled")
                            IndexingState.indexingEnabled.set(isAppIndexingEnabled)
                        }
                    } else {
                        Log.e(TAG, "Error sending UI component tree to Facebook: " + graphObject.c)
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "Error decoding server response.", e)
                }
            }

            17 -> {
                (first as ViewTagHolder)
                second as Array<View>
                // A key of -1 turns its step off. Stamping runs before clearing, so if both keys
                // are the same the tag ends as null.
                if (first.startTagKey != -1) {
                    for (view in second) {
                        // Every view gets the same kind of nanoTime stamp, read separately for
                        // each view.
                        view.setTag(first.startTagKey, System.nanoTime())
                    }
                }
                if (first.clearTagKey != -1) {
                    for (i2 in 0..<second.size) {
                        second[i2].setTag(first.clearTagKey, null)
                    }
                }
            }

            18 -> Vl.a(first as Intent, second as Context)
            19 -> {
                first as WebViewCompat.WebViewStartUpCallback
                second as WebViewStartUpResult
                // Passes the startup result to the callback on whatever thread runs this runnable.
                first.onSuccess(second)
            }

            20 -> Wk.a(first as com.inmobi.media.nl, second as Bitmap?)
            21 -> {
                (first as ForegroundHolder)
                second as SettableFuture<Any>
                // If the result future already holds a cancellation, second is cancelled with
                // interrupt. Otherwise second is tied to the worker's foreground-info future and
                // completes when that future does.
                if (first.resultFuture.value is CancellationHolder) {
                    second.cancel(true)
                } else {
                    var future = first.worker.getForegroundInfoAsync()
                    second.setFuture(future)
                }
            }

            22 -> {
                (first as CancelHolder)
                second as ListenableFuture<*>
                // Only passes on cancellation; if the result future is not cancelled, nothing
                // happens.
                if (first.resultFuture.value is CancellationHolder) {
                    second.cancel(true)
                }
            }

            23 -> X1.a(first as Context, second as X1?)
            24 -> Y8.b(first as Y8, second as LevelPlayImpressionData)
            25 -> Za.p(first as Za, second as LevelPlayImpressionDataListener)
            26 -> Za.j(first as com.ironsource.l0, second as Za)
            27 -> Za.q(first as Za, second as LevelPlayAdInfo)
            // Kind 28 allows a null String; every other kind value, negatives included, reaches
            // the final branch with a Throwable and a Zb.
            28 -> Za.a.c(first as com.ironsource.q0, second as String?)
            else -> Zb.L(first as Throwable, second as Zb)
        }
    }
}
