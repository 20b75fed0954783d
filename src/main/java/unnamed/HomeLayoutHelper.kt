/*
 * Rearranges a home screen's ConstraintLayout header at runtime and routes window insets to a
 * caller's listener. configureHomeLayout adds a back button on the title row, moves the device
 * button to sit just before the crown button, and stretches the title between the two. applyInsets
 * works independently of it.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object HomeLayoutHelper {

    /**
     * Hands [view]'s window insets to [listener]. A screen that does not draw its background
     * behind the status bar is first padded below it.
     */
    @JvmStatic
    fun applyInsets(view: View, isDisplayBackground: Boolean, listener: InsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            if (!isDisplayBackground) {
                // Only the top padding changes; the other padding is kept, and the listener still
                // gets the full insets.
                v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            }
            // The listener's returned insets become this lambda's result, so the listener decides
            // what is consumed.
            listener.onApplyWindowInsets(v, insets)
        }
    }

    @JvmStatic
    fun configureHomeLayout(view: View, hasDeviceSession: Boolean, onBack: () -> Unit) {
        val layout = view as? ConstraintLayout ?: return
        // An existing back button means the layout was already configured, so repeated calls
        // change nothing.
        if (layout.findViewById<View>(ViewIds.homeV2BackBtn) != null) return
        val context = layout.context
        val dp = { value: Int -> context.dpToPx(value) }

        AppCompatImageButton(context, null).apply {
            id = ViewIds.homeV2BackBtn
            contentDescription = context.getString(StringResourceIds.back)
            setImageResource(DrawableRes.ic_home_v2_nav_back)
            val out = TypedValue()
            // Resolves the theme's borderless selectable background so the button gets the
            // standard touch feedback; passing true follows references to the final resource id.
            context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    out,
                    true,
            )
            setBackgroundResource(out.resourceId)
            setOnClickListener { onBack() }
            layout.addView(
                    this,
                    ConstraintLayout.LayoutParams((dp(40) as Number).toInt(), (dp(40) as Number).toInt()).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ViewIds.title
                        bottomToBottom = ViewIds.title
                        marginStart = (dp(14) as Number).toInt()
                    },
            )
        }

        // The device button is optional; when it is found, it is detached from the parent start
        // and placed before the crown button with an 8 dp gap.
        layout.findViewById<View>(ViewIds.deviceBtn)?.let { deviceBtn ->
            val params = deviceBtn.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                // Detach start from parent
                startToStart = ConstraintLayout.LayoutParams.UNSET

                // swap startToStart to endToStart
                endToStart = ViewIds.crownBtn

                // Reset start margin
                setMarginStart(0)
                // add end margin
                marginEnd = (dp(8) as Number).toInt()
            }
            // Reassigning the params requests a layout with the new constraints; the button is
            // then hidden as INVISIBLE rather than GONE, so it still holds its space for the
            // title's end anchor.
            deviceBtn.layoutParams = params
            // handle visibility
            deviceBtn.visibility = if (hasDeviceSession) View.VISIBLE else View.INVISIBLE
        }

        layout.findViewById<TextView>(ViewIds.title)?.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // A width of 0 with both sides constrained means match-constraints: the title
                // fills the space between the back button and the device button, minus 8 dp on
                // each side.
                width = 0
                // Detach start from parent
                startToStart = ConstraintLayout.LayoutParams.UNSET
                // Detach end from parent
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                // Anchor start to nav back
                startToEnd = ViewIds.homeV2BackBtn
                // Anchor end to device btn
                endToStart = ViewIds.deviceBtn
                // Add margins
                marginStart = (dp(8) as Number).toInt()
                marginEnd = (dp(8) as Number).toInt()
            }
        }
    }
}
