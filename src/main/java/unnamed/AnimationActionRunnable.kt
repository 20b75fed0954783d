/*
 * Runs one of two actions against a DotLottieGLAnimation, chosen by type: 1 posts a click event to
 * the state machine, while 0 and every other value make the EGL context current, call b() and c(),
 * then destroy the surface held in d.
 */
package unnamed

import android.opengl.EGL14

import com.dotlottie.dlplayer.Event
import com.lottiefiles.dotlottie.core.widget.DotLottieGLAnimation

class AnimationActionRunnable(
    private val animation: DotLottieGLAnimation,
    private val type: Int
) : Runnable {

    override fun run() {
        animation.run { // this: DotLottieGLAnimation
            when (type) {
                0 -> {
                    // Make the EGL context current, then destroy the window surface
                    val eglHelper = a
                    eglHelper.makeCurrent(this)

                    b()
                    c()

                    // Setting d back to EGL_NO_SURFACE after destroying it means a repeated
                    // teardown skips the destroy call instead of destroying the same surface
                    // twice.
                    if (d != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(eglHelper.display, d)
                        d = EGL14.EGL_NO_SURFACE
                    }
                }
                1 -> {
                    // Safe call: when b is null, no click is posted; t and u are passed unchanged
                    // as the click's arguments.
                    b?.stateMachinePostEvent(Event.Click(t, u))
                }
                else -> {
                    val eglHelper = a
                    eglHelper.makeCurrent(this)

                    b()
                    c()

                    if (d != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(eglHelper.display, d)
                        d = EGL14.EGL_NO_SURFACE
                    }
                }
            }
        }
    }
}
