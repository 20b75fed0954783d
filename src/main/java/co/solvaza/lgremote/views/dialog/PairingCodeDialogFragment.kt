package co.solvaza.lgremote.views.dialog

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import co.solvaza.lgremote.base.BaseDialogFragment
import co.solvaza.lgremote.databinding.AlertDialogInputBinding

class PairingCodeDialogFragment :
    BaseDialogFragment<AlertDialogInputBinding>(AlertDialogInputBinding::class.java) {

    override fun setupViews(bundle: Bundle?) {
        binding?.apply {
            cancelBtn.setOnClickListener {
                hideKeyboard()
                dismiss()
            }
            confirmBtn.setOnClickListener {
                hideKeyboard()
            }
        }
    }

    fun hideKeyboard() {
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        val windowTokens = binding?.passcodeEdt?.windowToken
        imm?.hideSoftInputFromWindow(windowTokens, 0)
    }
}
