/*
 * Inflates the plain loading layout by resource id into a non-cancelable dialog, then attaches the
 * key listener in onStart.
 */
package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import unnamed.DialogKeyListener
import unnamed.LayoutResourceIds

/** LoadingView for the screens without view binding: the same layout, inflated by id. */
class LoadingViewNoBinding : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        return inflater.inflate(LayoutResourceIds.loading_view, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is hosted without one, and the listener is then
        // skipped.
        dialog?.setOnKeyListener(DialogKeyListener(this, 3))
    }
}
