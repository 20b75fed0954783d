/*
 * Overrides the cutout step so that the window's attributes get cutout mode 3 through a helper.
 */
package unnamed

import android.view.Window

class CutoutWindowStyle : WindowStyler() {
    override fun applyCutoutMode(window: Window) {
        val windowAttributes = window.attributes
        WindowAttributesUtils.setCutoutMode(windowAttributes, 3)
    }
}
