package unnamed

import android.content.Intent
import android.view.View
import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn
import co.solvaza.lgremote.customViews.toolbarview.ToolbarView
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.promotion.PromotionActivity
import co.solvaza.lgremote.views.remote.RemoteFragment
import co.solvaza.lgremote.views.videolist.VideoListActivity

/** Click listener shared by several views; [kind] selects the action performed on [target]. */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Each branch casts target to the type tied to its kind, so a mismatched pairing
                // throws ClassCastException on click.
                val it = target as PairingCodeDialogFragment
                // The host (a ResultCallback) stops the pairing, and the dialog is dismissed last.
                // A host that is no ResultCallback gets no notice.
                (it.activity as? ResultCallback)?.onSuccess()
                // State loss is allowed, so the dismiss does not throw after the host has saved
                // its state.
                it.dismissAllowingStateLoss()
            }

            1 -> {
                val it = target as PhotoListActivity
                it.retryAdSkip()
            }

            2 -> {
                val it = target as RemoteFragment
                val intent = Intent(it.requireContext(), PromotionActivity::class.java)
                it.startActivity(intent)
            }

            3 -> {
                val it = target as SelectLanguageActivity
                it.selectedLanguage = null
                // Selecting position 0 resets the list choice alongside the cleared language
                // before the screen closes.
                it.languageSelection.value.selectedPosition = 0
                it.finish()
            }

            7 -> {
                val it = target as LeftToolbarBtn
                // The delegate is assumed to be a ToolbarDelegate whose toolbarView is a
                // ToolbarView; any other type throws on cast.
                if (it.delegate != null) {
                    val delegate = it.delegate as ToolbarDelegate
                    val toolbarView = delegate.toolbarView
                    toolbarView.delegate.onToolbarButtonClick(it)
                }
            }

            8 -> {
                val it = target as VideoListActivity
                it.requestPermission()
            }
        }
    }
}
