package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.solvaza.library.base.databinding.LoadingViewBinding

/** The screens' loading dialog: a spinner with a title. */
class LoadingView : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingViewBinding.inflate(inflater, container, false).root
}
