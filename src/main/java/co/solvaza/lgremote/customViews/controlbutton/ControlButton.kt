/*
 * A card-styled button that plays haptic feedback on each tap when vibration is enabled, then runs
 * a replaceable click action. The two-argument constructor, used for XML inflation, installs the
 * tap listener and elevation and reads the custom attributes for stroke, corner radius and haptic
 * kind. The three-argument constructor only delegates to the card. The listener reads hapticFeel
 * and onClick at tap time, so assigning either later takes effect without re-registering anything.
 */
package co.solvaza.lgremote.customViews.controlbutton

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import unnamed.ColorIds
import unnamed.ClickThrottle
import unnamed.HapticFeel
import unnamed.SwitchLambda2
import unnamed.TimerDigitViewAttrs
import unnamed.isVibrationEnabled

class ControlButton : MaterialCardView {

    var hapticFeel: HapticFeel = HapticFeel.CLICK

    var onClick: () -> Unit = {}

    /**
     * 18 dp converted to pixels; for example, density 2.0 gives 36 px. It is used only when the
     * XML omits buttonRadius.
     */
    private val defaultRadius = resources.displayMetrics.density * 18

    companion object {
        /**
         * Passed as defStyleAttr to obtainStyledAttributes; 0 means no theme attribute supplies
         * default values.
         */
        const val DEFAULT_MODE = 0
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0) {
        // The listener is installed only by the two-argument constructor, so a button built with
        // the three-argument constructor has no tap handling.
        setOnClickListener {
            if (context.isVibrationEnabled()) {
                performHapticFeedback(
                    hapticFeel.mapToCorrespondingFlag()
                )
            }

            onClick.invoke()
        }
        // Elevation of 10 dp, for example 30 px at density 3.0.
        cardElevation = resources.displayMetrics.density * 10

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                    TimerDigitViewAttrs.ControlButton,
                    DEFAULT_MODE,
                    0,
                )

            // The stroke is on unless the XML turns it off; it is 1 dp wide, and its colour
            // depends on isSpecialStroke.
            if (typedArray.getBoolean(
                    TimerDigitViewAttrs.ControlButton_enableStroke,
                    true,
                )
            ) {
                strokeWidth = (resources.displayMetrics.density * 1).toInt()
                val idColor =
                    if (typedArray.getBoolean(
                            TimerDigitViewAttrs.ControlButton_isSpecialStroke,
                            false,
                        )
                    ) {
                        ColorIds.c_E84175
                    } else {
                        ColorIds.c_424051
                    }
                strokeColor = context.getColor(idColor)
            }

            radius =
                typedArray.getDimension(
                    TimerDigitViewAttrs.ControlButton_buttonRadius,
                    defaultRadius,
                )

            // The XML value is an enum ordinal; a value with no matching entry, such as a negative
            // number, falls back to CLICK.
            hapticFeel =
                typedArray.getInt(
                    TimerDigitViewAttrs.ControlButton_hapticFeel,
                    HapticFeel.CLICK.ordinal,
                ).let { position ->
                    HapticFeel.entries.getOrNull(position) ?: HapticFeel.CLICK
                }

            // Recycled only after the last read, since the typed array must not be used after
            // recycling.
            typedArray.recycle()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    /** Sets the click action; taps closer than 500 ms to the previous one are dropped. */
    @JvmName("setThrottledOnClick")
    fun setOnClick(action: () -> Unit) {
        // Each call builds a fresh ClickThrottle, so replacing the action also resets the throttle
        // state.
        val throttled = SwitchLambda2(ClickThrottle(), action)
        onClick = { throttled() }
    }

    fun setSpecialColorForStroke(color: Int?) {
        // Takes a colour resource id, not a colour value; null falls back to the same resource the
        // constructor uses for special strokes.
        strokeColor = context.getColor(color ?: ColorIds.c_E84175)
    }
}
