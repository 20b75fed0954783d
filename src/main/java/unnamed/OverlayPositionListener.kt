/*
 * Keeps an overlay window aligned with a frame layout as the view tree scrolls. On each scroll it
 * sets the vertical position in the window's layout params and launches a coroutine given the
 * window manager, the overlay and those same params.
 */
package unnamed

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout

import ads_mobile_sdk.tx0
import ads_mobile_sdk.xl1
import ads_mobile_sdk.zl1

class OverlayPositionListener(
    private val overlayFrame: FrameLayout,
    private val validatorOverlay: tx0,
    private val anchor: String,
    private val layoutParams: WindowManager.LayoutParams,
    private val offset: Int,
    private val owner: zl1,
    private val windowManager: WindowManager
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val rect = Rect()
        // Nothing happens while the frame is wholly off screen or while the overlay has no window
        // token.
        if (overlayFrame.getGlobalVisibleRect(rect) && validatorOverlay.windowToken != null) {
            // Anchors "1" and "2" follow the frame's bottom edge, and any other anchor follows its
            // top. For example, a bottom of 800 with an offset of 50 gives y = 750.
            if (anchor == "1" || anchor == "2") {
                layoutParams.y = rect.bottom - offset
            } else {
                layoutParams.y = rect.top - offset
            }

            CoroutineBuilders.launch(
                owner.e, null, null, xl1(
                    windowManager,
                    validatorOverlay,
                    layoutParams,
                    null,
                    1
                ), 3
            )
        }
    }
}
