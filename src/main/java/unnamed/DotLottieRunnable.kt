/*
 * Applies one float value to a target chosen by kind. Kind 0 sets the frame on a
 * DotLottieGLAnimation's player and posts a RenderHostTask. Kind 1 sets the player's playback
 * speed. Any other kind casts the target to AnimationBinding and sets its host's progress value.
 */
package unnamed

import com.lottiefiles.dotlottie.core.widget.DotLottieGLAnimation

class DotLottieRunnable(val target: Any, val value: Float, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as DotLottieGLAnimation
                val time = value
                view.b?.setFrame(time)
                view.k = true
                val host = view.a
                host.handler.post(RenderHostTask(host, 1))
            }
            1 -> {
                val view = target as DotLottieGLAnimation
                val speed = value
                val player = view.b
                // With no player the speed change is dropped; speed is set by reading the config,
                // changing it and writing it back.
                if (player != null) {
                    val config = player.config()
                    config.speed = speed
                    player.setConfig(config)
                }
            }
            else -> {
                val view = target as AnimationBinding
                val progress = value
                (view.host as AnimationHost).progressView.setProgressValue(progress)
            }
        }
    }
}
