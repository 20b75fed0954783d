package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.solvaza.library.base.databinding.LoadingViewBinding
import unnamed.DialogKeyListener

/** A spinner dialog over a screen while it waits; only the back key closes it. */
class LoadingView : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        return LoadingViewBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setOnKeyListener(DialogKeyListener(this, 2))
    }
}
