/*
 * Shows a warning dialog whose title and message are given at construction and read back from the
 * fragment arguments when the views are set up. Its close icon dismisses it, touches outside are
 * ignored, and on start the window is sized to a share of the screen and centred.
 */
package co.solvaza.lgremote.views.cast

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import co.solvaza.lgremote.databinding.LayoutCastFailedBinding
import unnamed.DeviceScreen
import unnamed.Logger2

class CastWarningFragment(
    content: String = "",
    message: String = ""
) : Hilt_CastWarningFragment<LayoutCastFailedBinding>() {

    // Kept in the arguments, so the texts stay when the system rebuilds the dialog.
    init {
        arguments = bundleOf("content" to content, "message" to message)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            icClosePairing.setOnClickListener {
                dismiss()
            }
            txtGuildDevicePair.text = requireArguments().getString("content")
            txtPairingMsg.text = requireArguments().getString("message")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are ignored; the back key can still cancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Returns without sizing if the fragment is detached or has no dialog.
        val context = this.context ?: return
        val dialog = this.dialog ?: return
        // Calculate the size of the dialog
        try {
            val size = DeviceScreen.screenSize(context)
            // Truncates toward zero, e.g. a 1080×2400 screen gives 939×816 pixels.
            val dialogWidth = (size.width * 0.87f).toInt()
            val dialogHeight = (size.height * 0.34f).toInt()
            dialog.window?.setLayout(dialogWidth, dialogHeight);
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        } catch (e: Exception) {
            // On failure the dialog keeps its default window layout.
            Logger2.logException(e)
        }
    }

}
