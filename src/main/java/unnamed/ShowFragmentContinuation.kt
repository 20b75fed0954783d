package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.homev2.HomeV2NumberPadSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FragmentActivity.showHomeV2NumberPadSheet() {
    // The tag is the class name, so a fragment can be found again under that same name.
    showFragment(HomeV2NumberPadSheet(), this, "HomeV2NumberPadSheet")
}

suspend fun FragmentActivity.showPairingCodeDialog() {
    // This uses the same pattern of tagging each fragment with its class name.
    showFragment(PairingCodeDialogFragment(), this, "PairingCodeDialogFragment")
}

/**
 * Shows dialog under tag on the main thread while the screen is resumed, unless one is already
 * there (one being removed does not count).
 */
suspend fun showFragment(dialog: DialogFragment, activity: FragmentActivity, tag: String) = withContext(Dispatchers.Main) {
    val canShowDialog = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
        !activity.isFinishing && !activity.isDestroyed
    if (canShowDialog) {
        val existingDialog = activity.supportFragmentManager.findFragmentByTag(tag)
        if (existingDialog == null || existingDialog.isRemoving) {
            dialog.show(activity.supportFragmentManager, tag)
        }
    }
}
