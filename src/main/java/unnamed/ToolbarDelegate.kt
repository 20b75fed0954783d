package unnamed

import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn
import co.solvaza.lgremote.customViews.toolbarview.ToolbarView

/** What a toolbar button calls when tapped. */
interface ToolbarButtonDelegate {
    fun onBackPressed()
}

/** Hands a tap on the toolbar's left (back) button to the screen listening on the toolbar. */
class ToolbarDelegate(val toolbarView: ToolbarView) : ToolbarButtonDelegate {
    override fun onBackPressed() {
        val button = toolbarView.leftButtonContainer?.getChildAt(0) as? LeftToolbarBtn ?: return
        toolbarView.delegate.onToolbarButtonClick(button)
    }
}
