/*
 * Turns gestures on the remote screen's pad into key presses sent through the fragment's
 * tvManager. Each handled swipe also increments the fragment's swipe counter.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import co.solvaza.lgremote.views.remote.RemoteFragment
import kotlin.math.abs

/** The remote's gesture pad: a tap is OK, a swipe the arrow key of its main direction. */
class GestureListener(val fragment: RemoteFragment) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true here lets the detector keep tracking the gesture, so it can later report taps
     * and flings.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.tvManager.sendOKKey()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without a start event, the fling is left unhandled: no key is sent and no swipe is
        // counted.
        val start = e1 ?: return false
        val dx = e2.x - start.x
        val dy = e2.y - start.y
        val tvManager = fragment.tvManager
        when {
            // A tie goes vertical. For example, dx=30 and dy=-30 have equal absolute values, so
            // the Up key is sent.
            abs(dx) > abs(dy) -> if (dx > 0) tvManager.sendRightKey() else tvManager.sendLeftKey()
            dy > 0 -> tvManager.sendDownKey()
            else -> tvManager.sendUpKey()
        }
        fragment.swipeCount++
        return true
    }
}
