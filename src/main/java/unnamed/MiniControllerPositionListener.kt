/*
 * Takes each media position result, logs it beside the current item's duration and mirrors it on
 * the fragment's seek bar; errors are only logged.
 */
package unnamed

import co.solvaza.lgremote.views.minicontroller.MiniControllerFragment
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError

class MiniControllerPositionListener(val fragment: MiniControllerFragment) :
    MediaControl.PositionListener {
    override fun onSuccess(`object`: Long) {
        val position = `object`
        DebugLogger.logCustom("positionListener ${position} ${fragment.tvManager.mediaItem?.videoDuration?.toInt()}")
        // Does nothing while binding is null; toInt keeps only the low 32 bits of the position.
        fragment.binding?.seekBar?.progress = position.toInt()
    }

    override fun onError(error: ServiceCommandError) {
        DebugLogger.logWithTag("onError", "CUSTOM_LOG")
    }
}
