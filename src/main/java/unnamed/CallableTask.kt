/*
 * Runs one of five background jobs chosen by kind, with payload cast to the type that job needs.
 * The jobs are: maintaining a disk cache under its lock, parsing an animation from JSON bytes,
 * wrapping a composition in a result, running a TaskRunner's load and posting its outcome, or
 * capturing a view as Base64 JPEG text. A kind paired with the wrong payload type fails with
 * ClassCastException inside call().
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.util.Base64
import android.view.View

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class CallableTask(@JvmField val payload: Any?, @JvmField val kind: Int) : Callable<Any?> {

    /**
     * Holds the view through a WeakReference so a queued capture does not keep it from being
     * garbage-collected; kind 4 falls into the else branch of call().
     */
    constructor(view: View) : this(WeakReference(view), 4)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val cache = payload as DiskCache
                // The DiskCache itself is the lock, so this trim and rebuild cannot interleave
                // with other code synchronized on it; nothing is done while its writer is null.
                synchronized(cache) {
                    val writer = (payload as DiskCache).writer
                    writer?.let {
                        cache.trimToSize()
                        if (cache.needsRebuild()) {
                            cache.rebuild()
                            // The pending-op counter is zeroed only after a rebuild, not after a
                            // plain trim.
                            cache.pendingOpCount = 0
                        }
                    }
                }
                return null;
            }
            1 -> {
                val result =  AnimationLoader.fromJsonStream(payload as ByteArrayInputStream, null)
                return result;
            }
            2 -> return AnimationResult(payload as AnimationComposition);
            3 -> {
                val runnable = payload as TaskRunner
                var result: Any? = null
                // finished is already true while onLoadInBackground runs, not only after it
                // returns.
                runnable.finished.set(true)
                try {
                    // Drops this thread to background priority before the load.
                    android.os.Process.setThreadPriority(10)
                    result = runnable.task.onLoadInBackground()
                    Binder.flushPendingCommands()
                } catch (error: Throwable) {
                    try {
                        runnable.cancelled.set(true)
                        throw error
                    } finally {
                        runnable.postResult(result)
                    }
                }
                runnable.postResult(result)
                return result;
            }
            else -> {
                val view = (payload as WeakReference<View>).get()
                var captureBase64 = ""
                // A collected view or one with zero width or height skips drawing and returns the
                // empty string, since a bitmap cannot be created with a zero dimension.
                if (!(view == null || view.width == 0 || view.height == 0)) {
                    val captureBitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(captureBitmap))
                    val captureArray = ByteArrayOutputStream()
                    // RGB_565 drops alpha and quality 10 keeps the JPEG small; NO_WRAP keeps the
                    // Base64 text on one line.
                    captureBitmap.compress(Bitmap.CompressFormat.JPEG, 10, captureArray)
                    captureBase64 =
                        Base64.encodeToString(captureArray.toByteArray(), Base64.NO_WRAP)
                }
                return captureBase64;
            }
        }
    }

}
