/*
 * Text views whose typeface is fixed once, at construction, from a numeric weight and a choice
 * between the rounded font files and the system sans-serif family. Each concrete class only passes
 * its weight and family flag to WeightTextView, whose init block builds the typeface.
 */
package co.solvaza.lgremote.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import co.solvaza.lgremote.R

/** A text view drawn in one weight of the app's typefaces: SF Compact Rounded, or Roboto. */
open class WeightTextView(context: Context, attrs: AttributeSet?, weight: Int, sfCompact: Boolean) :
    AppCompatTextView(context, attrs) {
    init {
        val family = if (sfCompact) {
            // Weights of 600 and up start from the bold font file and lower weights from the
            // medium one, so 300 and 500 use medium while 600 and 700 use bold.
            ResourcesCompat.getFont(context, if (weight >= 600) R.font.sf_compact_rounded_bold else R.font.sf_compact_rounded_medium)
        } else {
            Typeface.SANS_SERIF
        }
        // The exact weight is then applied to the chosen family, always upright.
        typeface = Typeface.create(family, weight, false)
    }
}

class SFCompactW300TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 300, true)
class SFCompactW400TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 400, true)
class SFCompactW500TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 500, true)
class SFCompactW600TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 600, true)
class SFCompactW700TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 700, true)
class RobotoW400TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 400, false)
class RobotoW500TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 500, false)
class RobotoW800TextView(context: Context, attrs: AttributeSet? = null) : WeightTextView(context, attrs, 800, false)
