/*
 * Dismisses the devices dialog as soon as its bottom sheet reaches the hidden state, so swiping
 * the sheet away closes the dialog; slide offsets are ignored.
 */
package unnamed

import android.view.View

import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ListDevicesSheetCallback(
    val dialog: ListDevicesDialog
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Allowing state loss avoids the exception a normal dismiss throws after the dialog's
            // state has been saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
