package co.solvaza.library.views.customs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import co.solvaza.library.base.databinding.LoadingViewDsBinding
import unnamed.DialogKeyListener

/**
 * The direct store's loading dialog. Its close button shows only after CLOSE_BUTTON_DELAY, so a
 * store that never finishes loading can still be left; the back key closes it the same way.
 */
class LoadingDSDialog : DialogFragment() {

    private var binding: LoadingViewDsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = LoadingViewDsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnClose.isVisible = false
        binding.btnClose.setOnClickListener { closeDialog(true) }
        binding.root.postDelayed({ binding.btnClose.isVisible = true }, CLOSE_BUTTON_DELAY)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setOnKeyListener(DialogKeyListener(this, 0))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun setLoading(loading: Boolean) {
        binding?.spinKit?.isVisible = loading
    }

    /** allowStateLoss: close even after the host saved its state (a tap or key can come late). */
    fun closeDialog(allowStateLoss: Boolean) {
        if (!isAdded) return
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        const val CLOSE_BUTTON_DELAY = 3000L
    }
}
