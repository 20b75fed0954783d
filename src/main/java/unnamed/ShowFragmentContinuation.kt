package unnamed

import androidx.fragment.app.FragmentActivity
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.homev2.HomeV2NumberPadSheet

suspend fun FragmentActivity.showHomeV2NumberPadSheet() {
    // The tag is the class name, so a fragment can be found again under that same name.
    showFragment(HomeV2NumberPadSheet(), this, "HomeV2NumberPadSheet")
}

suspend fun FragmentActivity.showPairingCodeDialog() {
    // This uses the same pattern of tagging each fragment with its class name.
    showFragment(PairingCodeDialogFragment(), this, "PairingCodeDialogFragment")
}
