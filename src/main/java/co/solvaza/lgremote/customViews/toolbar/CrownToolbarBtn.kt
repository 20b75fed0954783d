package co.solvaza.lgremote.customViews.toolbar

import android.content.Context
import unnamed.Drawables

/**
 * The toolbar's premium button: a LeftToolbarBtn showing the crown instead of the back arrow, so
 * screens tell it apart by its class in onToolbarButtonClick.
 */
class CrownToolbarBtn(context: Context) : LeftToolbarBtn(context, "") {
    init {
        imgButton = Drawables.ic_premium_crown_3d
        updateLayout()
    }
}
