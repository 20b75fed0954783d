/*
 * Builds the direct store's loading dialog from a layout looked up by resource id, keeping no
 * binding. onCreateView wires the close button, onStart attaches the key listener, and setLoading
 * and closeDialog act on whatever view and attachment the fragment has when called.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import unnamed.DialogKeyListener
import unnamed.LayoutResourceIds
import unnamed.ViewIds

/** LoadingDSDialog for the screens without view binding: the same layout, views found by id. */
class LoadingDSDialogNoBinding : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Turns off cancelling by outside touch or back at dialog level; leaving goes through the
        // close button or the key listener.
        isCancelable = false
        val root = inflater.inflate(LayoutResourceIds.loading_view_ds, container, false)
        val btnClose: ImageView = root.findViewById(ViewIds.btn_close)
        btnClose.isVisible = false
        btnClose.setOnClickListener { closeDialog(true) }
        // Shares LoadingDSDialog's delay, 3000 ms, so both variants reveal the button together.
        root.postDelayed({ btnClose.isVisible = true }, LoadingDSDialog.CLOSE_BUTTON_DELAY)
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setOnKeyListener(DialogKeyListener(this, 1))
    }

    fun setLoading(loading: Boolean) {
        // Looks the spinner up on each call; with no view yet, or after it was destroyed, the call
        // does nothing.
        view?.findViewById<View>(ViewIds.spin_kit)?.isVisible = loading
    }

    fun closeDialog(allowStateLoss: Boolean) {
        // A late tap after dismissal finds the fragment detached and stops here.
        if (!isAdded) return
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
