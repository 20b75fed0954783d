/*
 * Draws one rounded tile that shows a short text value, with the top and bottom halves filled
 * separately, a border, a centre divider and an optional gradient with a gloss band. Styling is
 * read from XML attributes in init. Each setter updates the matching Paint and asks for a redraw.
 * The gradient shaders depend on the view height, so they are rebuilt in onSizeChanged. Three
 * ValueAnimator effects write private state that onDraw reads: the press scale from touch events,
 * the text alpha from flashValue and the text offset from the static slideValue. A down-then-up
 * touch calls onValueTap.
 */
package co.solvaza.lgremote.customViews.timerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min
import androidx.core.content.res.ResourcesCompat
import unnamed.FontResources
import unnamed.TimerDigitViewAttrs

class TimerDigitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Minimum size in raw pixels, not dp, used by onMeasure whenever the suggested minimum is
     * smaller.
     */
    private val minWidth = 120
    private val minHeight = 120

    // Styling
    var borderColor: Int = Color.parseColor("#E91E63")
        set(value) {
            // The equality check skips a redraw when the same value is set again; all the styling
            // setters follow this pattern.
            if (field != value) {
                field = value
                strokePaint.color = value
                invalidate()
            }
        }

    var botBGDigitColor: Int = Color.parseColor("#2D2D3A")
        set(value) {
            // Goes through updateShaders, which rebuilds the fill from topBGDigitColor or, with no
            // gradient, resets the flat fill colour.
            if (field != value) {
                field = value
                updateShaders()
                invalidate()
            }
        }

    var topBGDigitColor: Int = Color.parseColor("#2D2D3A")
        set(value) {
            if (field != value) {
                field = value
                updateShaders()
                invalidate()
            }
        }

    var textColor: Int = Color.parseColor("#4CAF50")
        set(value) {
            if (field != value) {
                field = value
                textPaint.color = value
                updateShaders()
                invalidate()
            }
        }

    var cornerRadius: Float = 16f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var textSize: Float = 48f
        set(value) {
            if (field != value) {
                field = value
                textPaint.textSize = value
                invalidate()
            }
        }

    /**
     * Drawn centred as given; textSize does not adapt to the string's length.
     */
    var value: String = "00"
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    // Effects
    private var pressed = false
    /**
     * Animated state read only by onDraw: scale comes from animatePress, alpha from flashValue and
     * textOffsetY from slideValue.
     */
    private var scale = 1f
    private var alpha = 1f
    private var textOffsetY = 0f
    /**
     * Assigned once in init, so the gradient mode is fixed for the life of the view.
     */
    private val useGradient: Boolean
    /**
     * Invoked on ACTION_UP only when a matching ACTION_DOWN set pressed.
     */
    var onValueTap: (() -> Unit)? = null

    // Paints and drawing areas
    private val rect = RectF()
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // onDraw insets the border by half of this width.
        strokeWidth = 2f
    }
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    /**
     * Carries only the gloss shader, which is drawn over the top of the tile.
     */
    private val gradientPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * The assignments below go through the setters, which touch the paints, so they depend on the
     * paint fields above being initialised first.
     */
    init {
        val a =
            context.theme.obtainStyledAttributes(attrs, TimerDigitViewAttrs.TimerDigitView, 0, 0)
        try {
            value = a.getString(TimerDigitViewAttrs.TimerDigitView_value) ?: value
            textColor = a.getColor(
                TimerDigitViewAttrs.TimerDigitView_textColor,
                Color.parseColor("#4CAF50")
            )
            topBGDigitColor = a.getColor(
                TimerDigitViewAttrs.TimerDigitView_topBGColor,
                Color.parseColor("#2D2D3A")
            )
            botBGDigitColor = a.getColor(
                TimerDigitViewAttrs.TimerDigitView_botBGColor,
                Color.parseColor("#2D2D3A")
            )
            borderColor = a.getColor(
                TimerDigitViewAttrs.TimerDigitView_borderColor,
                Color.parseColor("#E91E63")
            )
            cornerRadius =
                a.getDimension(TimerDigitViewAttrs.TimerDigitView_cornerRadius, cornerRadius)
            textSize = a.getDimension(TimerDigitViewAttrs.TimerDigitView_textSize, textSize)
            useGradient = a.getBoolean(TimerDigitViewAttrs.TimerDigitView_useGradient, false)
        } finally {
            // Runs in finally so the TypedArray is released even if a read throws.
            a.recycle()
        }

        // Configure paints
        textPaint.apply {
            color = textColor
            this.textSize = this@TimerDigitView.textSize
            typeface = ResourcesCompat.getFont(context, FontResources.sf_compact_rounded_medium)
        }

        fillPaint.color = topBGDigitColor
        strokePaint.color = borderColor

        // During construction width and height are still 0, so this takes the flat branch; the
        // gradient appears once onSizeChanged calls it again.
        updateShaders()
    }

    private fun updateShaders() {
        if (useGradient && width > 0 && height > 0) {
            // Stops are 10% brighter at the top and 10% darker at the bottom, e.g. a channel of
            // 200 becomes 220 and 180.
            val topBright = scaleColor(1.1f, topBGDigitColor)
            val bottomExtraDark = scaleColor(0.9f, topBGDigitColor)

            val gradient = LinearGradient(0f, 0f, 0f, height.toFloat(),
                intArrayOf(topBright, topBGDigitColor, bottomExtraDark),
                floatArrayOf(0.0f, 0.5f, 1.0f),
                Shader.TileMode.CLAMP)
            fillPaint.shader = gradient

            // Example: a height of 120 gives an 18 px fade from white to transparent.
            val glossHeight = height * 0.15f
            val gloss = LinearGradient(0f, 0f, 0f, glossHeight,
                intArrayOf(Color.WHITE, Color.TRANSPARENT),
                null,
                Shader.TileMode.CLAMP)
            gradientPaint.shader = gloss
            // Alpha 40 of 255 keeps the gloss faint.
            gradientPaint.alpha = 40
        } else {
            fillPaint.shader = null
            fillPaint.color = topBGDigitColor
        }
    }

    private fun scaleColor(factor: Float, color: Int): Int {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val a = Color.alpha(color)

        // Each channel is capped at 255, e.g. 240 × 1.1 = 264 becomes 255; alpha is kept
        // unchanged.
        return Color.argb(a,
            min((r * factor).toInt(), 255),
            min((g * factor).toInt(), 255),
            min((b * factor).toInt(), 255))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Save and restore use the same condition, and its input does not change during a draw, so
        // the canvas stack stays balanced.
        if (scale != 1f) {
            canvas.save()
            canvas.scale(scale, scale, width / 2f, height / 2f)
        }

        val halfHeight = height / 2f

        // Top half (first row)
        fillPaint.color = topBGDigitColor
        // Without the gradient, the shader is cleared so both halves are painted as flat colors.
        if (!useGradient) fillPaint.shader = null
        // Paints the full tile in the top colour; the bottom half is then painted over it.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)

        // Bottom half (second row) - clipped and drawn with different color
        canvas.save()
        // The clip limits the second full-size rounded rect to the lower half, so only the bottom
        // corners come from it.
        canvas.clipRect(0f, halfHeight, width.toFloat(), height.toFloat())
        fillPaint.color = botBGDigitColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        canvas.restore()

        if (useGradient) {
            // The rect is 20% of the height, but the gloss fades out at 15%; CLAMP keeps the rest
            // transparent.
            val glossRect = RectF(0f, 0f, width.toFloat(), height * 0.2f)
            canvas.drawRoundRect(glossRect, cornerRadius, cornerRadius, gradientPaint)
        }

        // A stroke is centred on its path, so a 1 px inset keeps the whole 2 px border inside the
        // view.
        val strokeWidth = strokePaint.strokeWidth / 2f
        rect.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        canvas.drawLine(0f, halfHeight, width.toFloat(), halfHeight, strokePaint)

        // Example: alpha 0.2 gives 51.
        textPaint.alpha = (alpha * 255).toInt()
        val x = width / 2f
        // Centres the glyph box vertically: with an ascent of -45 and a descent of 12, the
        // baseline sits 16.5 px below the middle before the slide offset is added.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f + textOffsetY
        canvas.drawText(value, x, y, textPaint)

        if (scale != 1f) {
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps this size under UNSPECIFIED, caps it under AT_MOST and ignores it
        // under EXACTLY.
        val desiredWidth = if (suggestedMinimumWidth < minWidth) minWidth else suggestedMinimumWidth
        val desiredHeight =
            if (suggestedMinimumHeight < minHeight) minHeight else suggestedMinimumHeight

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shaders span the view height, so they must be rebuilt whenever the size changes.
        updateShaders()
    }

    companion object {
        @JvmStatic
        fun slideValue(tdv: TimerDigitView, newValue: String) {
            // No animation runs when the value is unchanged.
            if (tdv.value == newValue) return

            // Moves the text down by 10% of the height over 150 ms, e.g. 12 px for a height of
            // 120.
            val a = ValueAnimator.ofFloat(0f, tdv.height * 0.1f)
            a.duration = 300L / 2
            a.addUpdateListener { animator ->
                tdv.textOffsetY = animator.animatedValue as Float
                tdv.invalidate()
            }
            a.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The new value is set only at the end, and the offset snaps back to 0 with
                    // it.
                    tdv.value = newValue
                    tdv.textOffsetY = 0f
                    tdv.invalidate()
                }
            })

            a.start()
        }
    }

    private fun animatePress(pressed: Boolean) {
        // Starts from the current scale, so a release during the press animation shrinks no
        // further and returns to 1.
        val a = ValueAnimator.ofFloat(scale, if (pressed) 0.95f else 1f)
        a.duration = 100L
        a.addUpdateListener { animator ->
            scale = animator.animatedValue as Float
            invalidate()
        }
        a.start()
    }

    fun flashValue(duration: Long, newValue: String) {
        if (value == newValue) return

        // Text alpha goes 1 → 0.2 → 1 over the given duration.
        val a = ValueAnimator.ofFloat(1f, 0.2f, 1f)
        a.duration = duration

        // Fade the text out, swap the value at the midpoint, then fade back in
        a.addUpdateListener { animator ->
            alpha = animator.animatedValue as Float
            // From the midpoint on, this runs on every frame, but the setter ignores the repeated
            // equal value.
            if (animator.animatedFraction >= 0.5f) {
                value = newValue
            }
            invalidate()
        }
        a.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Returning true makes the view receive the later UP or CANCEL of this gesture.
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                animatePress(true)
                true
            }
            MotionEvent.ACTION_UP -> {
                // An UP without a preceding DOWN is passed to the default handling and does not
                // trigger a tap.
                if (pressed) {
                    pressed = false
                    animatePress(false)
                    onValueTap?.invoke()
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture restores the scale without invoking onValueTap.
                pressed = false
                animatePress(false)
                true
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }
}
