/*
 * Shows an apology dialog that its close text dismisses; on start it sizes the dialog to the app
 * width and lets a touch outside close it.
 */
package co.solvaza.lgremote.views.dialog

import android.os.Bundle
import co.solvaza.lgremote.base.BaseDialogFragment
import co.solvaza.lgremote.databinding.FragmentApologzieDialogBinding
import unnamed.click
import unnamed.setAppWidth

class ApologizeDialogFragment :
    BaseDialogFragment<FragmentApologzieDialogBinding>(FragmentApologzieDialogBinding::class.java) {
    override fun setupViews(bundle: Bundle?) {
        binding?.let { it.tvClose.click { dismiss() } }
    }

    override fun onStart() {
        // Both window settings are skipped while the fragment has no context.
        context?.also {
            dialog?.setAppWidth(it)
            dialog?.setCanceledOnTouchOutside(true)
        }
        super.onStart()

    }
}
