/*
 * Prepares the bitmap that a DotLottiePlayer renders into, and starts frame callbacks. When the
 * player is loaded and has a size, a missing, recycled or wrongly sized bitmap is replaced while
 * pixelLockSource is locked. The new bitmap's native pixels are locked and given to the player as
 * its software target. The bitmap is then published through bitmapSource, and frameCounterSource
 * is incremented. Only after such a rebuild, and if the player is not playing, does it mark
 * playingState true and post frameCallback to the choreographer.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.view.Choreographer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.dotlottie.dlplayer.DotLottiePlayer

class FrameBitmapRenderJob(
    val dotLottiePlayer: DotLottiePlayer,
    val pixelLockSource: FrameHolder,
    val choreographer: Choreographer,
    val frameCallback: ConfigHolder,
    val heightSource: ResultStateFlow,
    val widthSource: ResultStateFlow,
    val bitmapSource: ResultStateFlow,
    val frameCounterSource: ParcelableSnapshotMutableIntState,
    val playingState: ResultStateFlow,
) {
    suspend fun run() {
        if (!dotLottiePlayer.isLoaded) return
        // The early return needs both sides to be zero; a width of 100 with a height of 0 still
        // goes on.
        if ((heightSource.value as UnsignedInt).value == 0 && (widthSource.value as UnsignedInt).value == 0) return

        // Only rebuild the render target when the current bitmap is missing, recycled or of another size
        val existingBitmap = bitmapSource.value as Bitmap?
        if (existingBitmap == null || existingBitmap.isRecycled || existingBitmap.width != (widthSource.value as UnsignedInt).value || existingBitmap.height != (heightSource.value as UnsignedInt).value) {
            (pixelLockSource as FrameLock).lock()
            try {
                // The bitmap is read again under the lock, so the one released below is the one
                // actually being replaced.
                val oldBitmap = bitmapSource.value as Bitmap?
                val newBitmap = Bitmap.createBitmap(
                    bitmapWidth(widthSource),
                    bitmapHeight(heightSource),
                    Bitmap.Config.ARGB_8888
                )
                val lockedPixels = com.lottiefiles.dotlottie.core.jni.DotLottiePlayer.nativeLockBitmapPixels(newBitmap)
                // A zero pixel pointer leaves everything unchanged: the old bitmap stays published
                // and the counter is not bumped.
                if (lockedPixels != 0L) {
                    dotLottiePlayer.setSwTarget_BltQuoY(lockedPixels, (widthSource.value as UnsignedInt).value, (heightSource.value as UnsignedInt).value)
                    bitmapSource.value = newBitmap
                    // Each successful rebuild raises the counter by exactly one, so observers can
                    // see that a new bitmap is in place.
                    frameCounterSource.intValue = frameCounterSource.intValue + 1
                    if (oldBitmap != null) {
                        com.lottiefiles.dotlottie.core.jni.DotLottiePlayer.nativeUnlockBitmapPixels(oldBitmap)
                        // The old bitmap is recycled only below API 26; from that level on its
                        // pixels are just unlocked.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            oldBitmap.recycle()
                        }
                    }
                }
            } finally {
                (pixelLockSource as FrameLock).unlock(null)
            }
            // Checked after the lock is released and only on the rebuild path; an unchanged bitmap
            // never posts a frame callback.
            if (!dotLottiePlayer.isPlaying) {
                playingState.value = true
                choreographer.postFrameCallback(frameCallback)
            }
        }
    }
}
