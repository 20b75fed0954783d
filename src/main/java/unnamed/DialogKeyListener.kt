/*
 * Handles key presses for four loading dialog types, chosen by the kind number given at
 * construction, and consumes only the back key. Kind 0 casts the owner to LoadingDSDialog, kind 1
 * to LoadingDSDialogNoBinding, kind 2 to LoadingView, and any other value to LoadingViewNoBinding.
 * Every other key returns false, so the dialog keeps its default handling of it.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import co.solvaza.library.views.customs.LoadingDSDialog
import co.solvaza.library.views.customs.LoadingDSDialogNoBinding
import co.solvaza.library.views.customs.LoadingView
import co.solvaza.library.views.customs.LoadingViewNoBinding

class DialogKeyListener(private val owner: DialogFragment, private val kind: Int) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when(kind) {
            0 -> {
                // The cast comes before the key check, so an owner of another type throws
                // ClassCastException on any key, not only back.
                val dialog = owner as LoadingDSDialog
                if (keyCode != KeyEvent.KEYCODE_BACK) return false
                // Kinds 0 and 1 close through closeDialog(true) instead of dismissing directly.
                dialog.closeDialog(true)
                return true
            }

            1 -> {
                val dialog = owner as LoadingDSDialogNoBinding
                if (keyCode != KeyEvent.KEYCODE_BACK) return false
                dialog.closeDialog(true)
                return true
            }

            2 -> {
                val dialog = owner as LoadingView
                if (keyCode != KeyEvent.KEYCODE_BACK) return false
                // Kind 2 dismisses the fragment directly.
                dialog.dismiss()
                return true
            }

            else -> {
                // Any kind other than 0, 1 or 2, negative values included, lands here.
                val dialog = owner as LoadingViewNoBinding
                if (keyCode != KeyEvent.KEYCODE_BACK) return false
                dialog.dismiss()
                return true
            }
        }
    }
}
