/*
 * A toolbar button drawn as a title beside one icon, on either the left or the right. Callers set
 * imgButton, iconLeft and titleButton, then call updateLayout, which shows the title only when it
 * is non-empty, loads the drawable through Glide into the chosen icon, and sets this view's width
 * from dimension resources. The child views and the delegate are lateinit and are assigned by
 * subclasses or owners. The constructors here assign none of them, so updateLayout and setEnabled
 * must not run before the views are found.
 */
package co.solvaza.lgremote.customViews.toolbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import unnamed.SizeResources
import unnamed.ToolbarButtonDelegate

open class ToolbarButton : RelativeLayout {

    lateinit var button: Button
    lateinit var leftIcon: ImageView
    lateinit var rightIcon: ImageView
    lateinit var txtTitle: AppCompatTextView

    /**
     * Drawable resource for the icon. DEFAULT_VALUE (0) marks no image and gives a titled button
     * the narrower width.
     */
    @DrawableRes
    var imgButton: Int = DEFAULT_VALUE
    var iconLeft: Boolean = true
    /**
     * Read by subclass click handlers, such as LeftToolbarBtn's, so it must be assigned before the
     * first tap.
     */
    lateinit var delegate: ToolbarButtonDelegate
    var titleButton: String = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun setTitleText(text: String?) {
        txtTitle.isVisible = text.isNullOrEmpty().not()
        txtTitle.text = text
    }

    fun updateLayout() {
        setTitleText(titleButton)

        // Both icons are hidden first, so switching iconLeft between calls never leaves the old
        // side showing.
        leftIcon.isVisible = false
        rightIcon.isVisible = false

        if (iconLeft) {
            Glide.with(context).load(imgButton).into(leftIcon)
            leftIcon.isVisible = true
        } else {
            Glide.with(context).load(imgButton).into(rightIcon)
            rightIcon.isVisible = true
        }

        // Without a title the width is the d36 dimension alone and the method returns early. With
        // a title the width is d155, plus d40 when an image is set; for example, a titled back
        // button gets d155 + d40. The height stays WRAP_CONTENT in both cases.
        if (TextUtils.isEmpty(titleButton)) {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width =
                        resources.getDimensionPixelSize(SizeResources.d36)
                }
            return
        }
        if (!TextUtils.isEmpty(titleButton)) {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    if (imgButton != DEFAULT_VALUE) {
                        width = resources.getDimensionPixelSize(SizeResources.d155) +
                            resources.getDimensionPixelSize(SizeResources.d40)
                    } else {
                        width =
                            resources.getDimensionPixelSize(SizeResources.d155)
                    }
                }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
    /**
     * Forwards the state to the cover button and both icons, and sets the whole view's alpha to
     * 0.5 when disabled or 1 when enabled. Because it touches the lateinit views, it must not be
     * called before they are assigned.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
        leftIcon.isEnabled = enabled
        rightIcon.isEnabled = enabled
        this.alpha = if (enabled) 1f else 0.5f
    }
}
