/*
 * Routes each pager callback by kind and casts target on every call, so a target of the wrong type
 * throws ClassCastException. Kind 0 only forwards scroll progress, and kind 1 only updates the
 * indicator on selection. Any other kind stores the selected position and reposts a delayed
 * callback when f is set. It also maps scroll progress onto real items and, once idle, moves off
 * the extra end pages.
 */
package unnamed

import com.asksira.loopingviewpager.LoopingViewPager
import me.relex.circleindicator.CircleIndicator

/**
 * Page-change callbacks for a [PagerScrollHandler] (kind 0), a [CircleIndicator] (kind 1)
 * or a [LoopingViewPager] (any other kind).
 */
class PageChangeListener(val target: Any, val kind: Int) : PageChangeCallback {
    private fun handlePage(position: Int) {}
    private fun handleScroll(positionOffset: Float, position: Int, positionOffsetPixels: Int) {}
    private fun handleState(state: Int) {}
    private fun handleIndex(index: Int) {}
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {}
            // Skips the update while k has no adapter or an empty one.
            1 -> { val indicator = target as CircleIndicator; if (indicator.k.adapter != null && indicator.k.adapter!!.count > 0) { indicator.a(position) } }
            else -> { val indicator = target as LoopingViewPager; val auto = indicator.h; val handler = indicator.g; indicator.e = position; if (indicator.f) { handler.removeCallbacks(auto); handler.postDelayed(auto, indicator.d) } }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> (target as PagerScrollHandler).onScrolled(positionOffset, position)
            1 -> {}
            else -> {
                // Returns early, before any mapping, when no progress callback is set.
                val indicator = target as LoopingViewPager; if (indicator.onIndicatorProgress == null) return
                indicator.onIndicatorProgress?.let { callback ->
                    // Maps the pager position onto the real items, skipping the extra first and last pages of infinite mode.
                    var idx = position
                    if (indicator.a && indicator.adapter != null) {
                        // With an adapter count of 7, position 0 maps to 4, positions 6 and above
                        // map to 0, and position 3 maps to 2.
                        idx = if (position == 0) indicator.adapter!!.count - 3 else if (position > indicator.adapter!!.count - 2) 0 else position - 1
                    }
                    callback(idx, positionOffset)
                }
            }
        }
    }

    /**
     * Only the idle state 0 triggers the jump. With count 7, item 0 moves to 5 and item 6 moves to
     * 1, both without animation. Counts below 2, a missing adapter or an unset a flag leave the
     * item in place.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0, 1 -> {}
            else -> { val indicator = target as LoopingViewPager; val oldState = indicator.j; indicator.j = state; if (indicator.j == 0) { if (!indicator.a || indicator.adapter == null) return; val count = indicator.adapter?.count ?: 0; if (count < 2) return; when (indicator.currentItem) { 0 -> indicator.setCurrentItem(count - 2, false); count - 1 -> indicator.setCurrentItem(1, false) } } }
        }
    }
}
