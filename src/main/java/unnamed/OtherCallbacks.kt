package unnamed

import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.main.MainActivity

/**
 * The main screen's callbacks, by [kind]: 0-7 a tab asks to connect a TV (devices dialog), 8-10 a
 * Home V2 screen goes back home, 11-14 the TV asks for a PIN, is disconnected, failed, is ready.
 */
class OtherCallbacks(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            in 0..7 -> activity.showDevicesDialog()
            in 8..10 -> activity.switchToHomeScreen()
            11 -> {
                if (activity.supportFragmentManager.findFragmentByTag("PairingCodeDialogFragment") == null) {
                    PairingCodeDialogFragment().show(activity.supportFragmentManager, "PairingCodeDialogFragment")
                }
            }
            12, 13 -> activity.dismissPairingCodeDialog()
            else -> {
                activity.dismissPairingCodeDialog()
                activity.devicesDialog?.dismissDialogSafely()
            }
        }
    }
}
