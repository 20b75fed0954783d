package unnamed

import android.os.Handler
import android.os.Looper
import co.solvaza.lgremote.views.minicontroller.MiniControllerFragment
import java.util.TimerTask

/** Asks the TV where its playback is; the answer moves the mini controller's progress bar. */
class ProgressTask(private val fragment: MiniControllerFragment) : Runnable {
    override fun run() {
        fragment.tvManager.mediaControl?.getPosition(MiniControllerPositionListener(fragment))
    }
}

/** The mini controller's progress timer: each tick runs its ProgressTask on the main thread. */
class ProgressTimerTask(private val fragment: MiniControllerFragment) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post(fragment.progressTask)
    }
}
