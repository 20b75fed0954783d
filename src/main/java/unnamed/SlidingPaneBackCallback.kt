/*
 * Closes the sliding pane on back press; the callback starts enabled and registers itself as a
 * slide listener on the layout.
 */
package unnamed

import androidx.slidingpanelayout.widget.SlidingPaneLayout

/**
 * Back callback that controls the [slidingPaneLayout]'s slide-over behavior.
 */
class SlidingPaneBackCallback(val slidingPaneLayout: SlidingPaneLayout) :
    BackPressedCallback(true), SlideListener {

    init {
        slidingPaneLayout.mPanelSlideListeners.add(this)
    }

    override fun handleOnBackPressed() {
        slidingPaneLayout.closePane()
    }
}
