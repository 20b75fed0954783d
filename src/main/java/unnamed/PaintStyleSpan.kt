/*
 * Paints a span's text filled or stroked: the span holds a PaintStyle and copies it onto the
 * TextPaint at draw time, changing appearance but not layout.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(style: PaintStyle) : CharacterStyle(), UpdateAppearance {

    val style = style

    override fun updateDrawState(tp: TextPaint?) {
        tp?.run {
            // The local name keeps TextPaint.style reachable inside run and lets StrokeStyle
            // smart-cast; any other PaintStyle leaves the paint unchanged.
            when (val style = this@PaintStyleSpan.style) {
                FillStyle -> {
                    this.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = style.width
                    this.strokeMiter = style.miter
                    // Codes 0-2 pick a join or cap, and others fall back, e.g. join 5 gives MITER.
                    this.strokeJoin = when (style.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    this.strokeCap = when (style.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    pathEffect = null
                }
            }
        }
    }
}
