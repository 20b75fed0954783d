package unnamed

import android.view.View
import androidx.slidingpanelayout.widget.SlidingPaneLayout

/**
 * Back callback that controls the [slidingPaneLayout]'s slide-over behavior; it is enabled only
 * while the pane is open.
 */
class SlidingPaneBackCallback(val slidingPaneLayout: SlidingPaneLayout) :
    BackPressedCallback(slidingPaneLayout.isSlideable && slidingPaneLayout.isOpen), SlideListener {

    init {
        slidingPaneLayout.mPanelSlideListeners.add(this)
    }

    override fun handleOnBackPressed() {
        slidingPaneLayout.closePane()
    }

    override fun onPanelOpened(panel: View) {
        isEnabled = true
    }

    override fun onPanelClosed(panel: View) {
        isEnabled = false
    }
}
