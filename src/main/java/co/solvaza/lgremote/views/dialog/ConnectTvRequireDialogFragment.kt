/*
 * Shows a dialog asking for a TV connection, whose OK button is handled by a ViewClickHandler
 * built from this fragment.
 */
package co.solvaza.lgremote.views.dialog

import android.os.Bundle
import co.solvaza.lgremote.base.BaseDialogFragment
import co.solvaza.lgremote.databinding.ConnectTvRequireDialogBinding
import unnamed.ViewClickHandler

class ConnectTvRequireDialogFragment :
    BaseDialogFragment<ConnectTvRequireDialogBinding>(ConnectTvRequireDialogBinding::class.java) {

    override fun setupViews(bundle: Bundle?) {
        // Back presses and outside touches do not dismiss this dialog.
        isCancelable = false
        binding?.okBtn?.setOnClickListener(ViewClickHandler(this, 15))
    }
}
