package unnamed

import co.solvaza.lgremote.views.main.MainActivity

/** The devices dialog shown at start was closed: the main screen goes on with its launch offers. */
class DevicesDialogCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        MainActivity.checkLaunchState(activity)
    }
}
