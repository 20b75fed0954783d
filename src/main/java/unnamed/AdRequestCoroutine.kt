/*
 * Runs one of two suspend jobs chosen by kind. For kind 0 it flushes a bitmap's pixels through the
 * native Lottie player, hands a FrameUpdateTask to the main thread and then cancels the renderer's
 * job. For any other kind it writes optional JSON into a store for one ad unit and acts on the
 * state that the store then reports.
 */
package unnamed

import android.graphics.Bitmap
import com.lottiefiles.dotlottie.core.jni.DotLottiePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdRequestCoroutine(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
    val flag1: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val bitmap = arg0 as Bitmap
                val fp = arg1 as BitmapRenderer
                // The job is read before the try so that the finally block can cancel it even when
                // the native flush throws.
                val job = fp.renderJob
                try {
                    // A recycled bitmap skips both the flush and the main-thread update, but its
                    // job is still cancelled.
                    if (!bitmap.isRecycled) {
                        DotLottiePlayer.nativeFlushBitmapPixels(bitmap)
                        // withContext suspends until the task finishes on Main, so the job is
                        // cancelled only after the frame update.
                        withContext(Dispatchers.Main, FrameUpdateTask(flag1, fp, null))
                    }
                } finally {
                    // Runs whether the flush finished or failed
                    job.cancel(null)
                }
            }
            else -> {
                val loader = arg1 as ads_mobile_sdk.p32
                val config = loader.e
                val request = loader.d
                val store = loader.j
                val json = (arg0 as ads_mobile_sdk.z23).b.t
                if (json != null) {
                    // The JSON is written only when it is present, and the state read on the next
                    // line sees that write.
                    ads_mobile_sdk.iw2.a(store, json, request.adUnitId, config)
                }
                val state = ads_mobile_sdk.iw2.a(store, request.adUnitId, config)
                // When flag1 is false, every state except INVALID calls d. When it is true, only
                // HAS_WATERFALL calls c. Any other pairing does nothing.
                if (!flag1) {
                    if (state != ads_mobile_sdk.im0.INVALID) {
                        ads_mobile_sdk.iw2.d(store, request.adUnitId, config)
                    }
                } else {
                    if (state == ads_mobile_sdk.im0.HAS_WATERFALL) {
                        ads_mobile_sdk.iw2.c(store, request.adUnitId, config)
                    }
                }
            }
        }
    }
}
