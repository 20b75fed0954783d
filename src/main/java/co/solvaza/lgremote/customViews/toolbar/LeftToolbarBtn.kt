/*
 * A back button for the toolbar: the title constructor inflates the shared button layout, binds
 * its child views, puts the back icon on the left with the given title, and forwards taps to the
 * delegate's onBackPressed.
 */
package co.solvaza.lgremote.customViews.toolbar

import android.content.Context
import android.util.AttributeSet
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.ViewIds2

open class LeftToolbarBtn : ToolbarButton {

    constructor(context: Context, title: String) : super(context, null) {
        inflate(context, LayoutIds.button_toolbar, this)
        button = findViewById(ViewIds2.coverButton)
        leftIcon = findViewById(ViewIds2.leftIcon)
        rightIcon = findViewById(ViewIds2.rightIcon)
        txtTitle = findViewById(ViewIds2.titleTextView)
        // The delegate is read only when a tap happens, so it must be set before the first tap, as
        // ToolbarView.addLeftButton does.
        button.setOnClickListener {
            delegate.onBackPressed()
        }
        iconLeft = true
        imgButton = DrawableRes.ic_back_ver2
        titleButton = title
        // Runs last because it reads the icon, side and title set just above.
        updateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

}
