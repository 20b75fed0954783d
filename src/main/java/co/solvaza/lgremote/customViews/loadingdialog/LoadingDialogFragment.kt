/*
 * Shows the dialog_loading layout as a dialog with an empty title, turns off normal cancelling,
 * and attaches LoadingDialogKeyListener to the dialog each time the fragment resumes.
 */
package co.solvaza.lgremote.customViews.loadingdialog

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import co.solvaza.lgremote.R
import co.solvaza.lgremote.base.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_loading.*
import unnamed.LoadingDialogKeyListener

class LoadingDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun isCancelableOnBack(): Boolean = true

    override fun bindViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // With isCancelable false, the back key and outside touches no longer cancel the dialog by
        // default, so any back handling must come through other routes.
        this.isCancelable = false
        loadingTitleTextView.apply {
            text = ""
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and replaces any key listener set earlier; the safe call skips
        // it when no dialog exists.
        dialog?.setOnKeyListener(LoadingDialogKeyListener(this))

    }

    override fun getLayoutId(): Int = R.layout.dialog_loading
}
