/*
 * A toolbar layout that finds its background, title, left and right button containers and bottom
 * line after inflation, and wires one click handler to its left button. onFinishInflate must run
 * before addLeftButton, since it creates the ToolbarDelegate that addLeftButton hands to the
 * button. It must also run before removeRightButton, which uses the lateinit right container.
 * Colours are passed as resource ids and resolved against the view's context.
 */
package co.solvaza.lgremote.customViews.toolbarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn
import co.solvaza.lgremote.customViews.toolbar.ToolbarButton
import androidx.core.content.ContextCompat
import unnamed.ColorIds
import unnamed.LeftToolbarClickListener
import unnamed.ToolbarDelegate
import unnamed.ViewIds2

class ToolbarView : RelativeLayout {

    var leftButtonContainer: LinearLayout? = null
    lateinit var rightButtonContainer: LinearLayout
    var titleTextView: AppCompatTextView? = null
    lateinit var bottomLine: View
    private var backgroundView: View? = null
    /**
     * The renamed JVM setter stops the property's generated setDelegate from clashing with the
     * explicit setDelegate function below, which has the same signature.
     */
    @set:JvmName("assignDelegate")
    lateinit var delegate: LeftToolbarClickListener
    private lateinit var onClickButton: ToolbarDelegate

    private val items = arrayListOf<Any>()
    var mTitleTextColorId: Int = ColorIds.white

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Clears the container first, so only the newest left button stays. If the container was not
     * found, the button still gets the click delegate but is never shown.
     */
    fun addLeftButton(leftButton: LeftToolbarBtn) {
        leftButtonContainer?.removeAllViews()
        leftButtonContainer?.addView(leftButton)
        leftButton.delegate = onClickButton
        leftButtonContainer?.isVisible = true
    }

    fun setDelegate(delegate: LeftToolbarClickListener) {
        this.delegate = delegate
    }

    fun removeRightButton(button: ToolbarButton) {
        rightButtonContainer.removeView(button)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        backgroundView = findViewById(ViewIds2.backgroundView)
        titleTextView = findViewById(ViewIds2.titleToolbarTextView)
        val logoImageView: ImageView? = findViewById(ViewIds2.logoImageView)
        leftButtonContainer = findViewById(ViewIds2.llLeftButton)
        rightButtonContainer = findViewById(ViewIds2.llRightButton)
        bottomLine = findViewById(ViewIds2.vBottomLine)

        // Created after the views are found, and handed to each button passed to addLeftButton.
        onClickButton = ToolbarDelegate(this)
    }

    /**
     * colorId is a colour resource id, not an ARGB value. ContextCompat resolves it before the
     * background view is painted.
     */
    fun setBackgroundViewColor(colorId: Int) {
        val mColorId = ContextCompat.getColor(context, colorId)
        backgroundView?.setBackgroundColor(mColorId)
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden title keeps its space and the buttons do not
     * shift.
     */
    fun setIsHideTitle(isHidden: Boolean) {
        titleTextView?.isInvisible = isHidden
    }
}
