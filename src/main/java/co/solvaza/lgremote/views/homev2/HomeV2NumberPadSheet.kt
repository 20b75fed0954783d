/*
 * Shows the remote's number pad as a bottom sheet that opens fully expanded and hosts a
 * NumberPadViewFragment inside its numberPadContainer.
 */
package co.solvaza.lgremote.views.homev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.SheetHomeV2NumberPadBinding
import co.solvaza.lgremote.views.remote.NumberPadViewFragment

class HomeV2NumberPadSheet : Hilt_HomeV2NumberPadSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = SheetHomeV2NumberPadBinding.inflate(inflater, container, false).root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the dialog is not a BottomSheetDialog, the safe cast yields null and the behaviour is
        // left unchanged.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down dismisses it without stopping at the
            // collapsed state.
            skipCollapsed = true
        }

        // After recreation, the child fragment manager restores the pad itself, and this check
        // stops a second copy from being added.
        if (childFragmentManager.findFragmentById(R.id.numberPadContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.numberPadContainer, NumberPadViewFragment())
                .commit()
        }
    }
}
