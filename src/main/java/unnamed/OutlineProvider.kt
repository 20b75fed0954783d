/*
 * Supplies a view's outline by mode. Mode 0 gives the full view rectangle at zero alpha, mode 1
 * copies a ShapedView's clip outline, and any other mode copies a LayerView's current outline.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class OutlineProvider(@JvmField val mode: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.setAlpha(0.0f)
            }
            1 -> {
                // For a view that is not a ShapedView, or has a null clipOutline, the outline is
                // left as passed in.
                if (view is ShapedView) {
                    val clipOutline = view.clipOutline
                    if (clipOutline != null) {
                        outline.set(clipOutline)
                    }
                }
            }
            else -> {
                view as LayerView
                val layerOutline = view.outlineResolver.currentOutline()
                // Other modes require a LayerView whose resolver has an outline; otherwise the
                // cast or the !! throws.
                outline.set(layerOutline!!)
            }
        }
    }
}
