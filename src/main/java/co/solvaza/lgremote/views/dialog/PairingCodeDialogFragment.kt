/*
 * Shows a passcode input dialog; each button hides the keyboard, reports to the host activity
 * through ResultCallback and then dismisses.
 */
package co.solvaza.lgremote.views.dialog

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import co.solvaza.lgremote.base.BaseDialogFragment
import co.solvaza.lgremote.databinding.AlertDialogInputBinding
import unnamed.ResultCallback

class PairingCodeDialogFragment :
    BaseDialogFragment<AlertDialogInputBinding>(AlertDialogInputBinding::class.java) {

    override fun setupViews(bundle: Bundle?) {
        binding?.apply {
            // The host (a ResultCallback) stops the pairing on cancel, and sends the typed code to
            // the TV on confirm.
            cancelBtn.setOnClickListener {
                // The keyboard is hidden before dismiss, while the passcode field still has a
                // window token.
                hideKeyboard()
                (activity as? ResultCallback)?.onSuccess()
                dismiss()
            }
            // The typed text is passed unchecked; a host that is not a ResultCallback receives no
            // call, but the dialog still closes.
            confirmBtn.setOnClickListener {
                hideKeyboard()
                (activity as? ResultCallback)?.onError(passcodeEdt.text.toString())
                dismiss()
            }
        }
    }

    fun hideKeyboard() {
        // The manager comes from the fragment's context, so this must run while attached, as
        // requireContext throws otherwise.
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        val windowTokens = binding?.passcodeEdt?.windowToken
        imm?.hideSoftInputFromWindow(windowTokens, 0)
    }
}
