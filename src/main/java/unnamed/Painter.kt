/*
 * Base for drawable content that subclasses render through onDraw. draw() keeps the last alpha,
 * color filter and layout direction, and calls the abstract apply hooks only when a value has
 * changed. It then insets the canvas transform down to the requested size, lets the subclass
 * paint, and removes the same inset afterwards.
 */
package unnamed

abstract class Painter {

    var alpha: Float = 1.0f

    var colorFilter: ColorFilterHolder? = null

    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    var layer: GraphicsLayer? = null

    abstract fun getIntrinsicSize(): Long

    abstract fun applyAlpha(alpha: Float)

    abstract fun applyColorFilter(colorFilter: ColorFilterHolder?)

    abstract fun onDraw(drawScope: DrawContext)

    fun draw(drawScope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilterHolder?) {
        val canvasHolder = drawScope.canvasHolder
        // Comparing first means a subclass sees applyAlpha only when the alpha changes, not on
        // every draw.
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.getLayoutDirection()
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection
        }
        // The inset is the part of the canvas left over after the requested size. For example, a
        // 100×80 canvas drawn at 60×50 is inset 40 on the right and 30 at the bottom.
        val width = Size.getWidth(canvasHolder.getSize()) - Size.getWidth(size)
        val height = Size.getHeight(canvasHolder.getSize()) - Size.getHeight(size)
        // Shrink the drawing area to the requested size, undone after drawing
        (canvasHolder.drawState.transform as CanvasTransform).inset(
            0f,
            0f,
            width,
            height
        )
        // A zero alpha or an empty size skips onDraw, but the inset is still removed below.
        if (alpha > 0.0f) {
            try {
                if (Size.getWidth(size) > 0.0f && Size.getHeight(size) > 0.0f) {
                    onDraw(drawScope)
                }
            } catch (throwable: Throwable) {
                (canvasHolder.drawState.transform as CanvasTransform).inset(
                    -0f,
                    -0f,
                    -width,
                    -height
                )
                // The inset is removed before rethrowing so the shared canvas transform is not
                // left shrunk for later drawing.
                throw throwable
            }
        }
        (canvasHolder.drawState.transform as CanvasTransform).inset(
            -0f,
            -0f,
            -width,
            -height
        )
    }

    init {
        PainterInitializer(this, 14)
    }
}
