package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {

    /**
     * The Paint.FontMetricsInt of the Paint when [getSize] is called.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt

    /**
     * Width of the text in pixels. This will be set after [getSize] is called.
     */
    private var width: Int = 0

    /**
     * Ascent height of the RectF in pixels. This will be set after [getSize]
     * is called.
     */
    private var ascentPx: Int = 0

    /**
     * Reports if this PlaceholderSpan is laid out or not. [getSize] sets this flag.
     */
    private var laidOut = false

    /**
     * Ascent height of the RectF in pixels. This will be set after [getSize]
     * is called.
     */
    fun getAscentPx(): Int {
        if (!laidOut) throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        return ascentPx
    }


    // We don't want to draw anything. This method is left intentionally empty.
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Set first so getAscentPx below does not throw during this call.
        laidOut = true
        val fontHeight = paint.textSize
        fontMetrics = paint.fontMetricsInt
        // A descent not above the ascent throws IllegalArgumentException, although laidOut is
        // already true by then.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line " +
                "height can not be negative." }

        // Update width and ascent in pixels based on the em size.
        width = ceil(0f * fontHeight).toInt()
        // Both products are 0f times the text size, so width and ascentPx come out 0.
        ascentPx = ceil(0f * fontHeight).toInt()

        // A null fm means the caller only wants the width, so no metrics are written.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // Ascent is negative upward; it is raised to at least the placeholder's ascent, e.g.
            // -20 stays -20 when ascentPx is 0.
            if (fm.ascent > -getAscentPx()) {
                fm.ascent = -getAscentPx()
            }
            // Top and bottom are widened so they still enclose the adjusted ascent and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = Math.max(fontMetrics.bottom, fm.descent)
        }

        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }
}
