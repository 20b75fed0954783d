/*
 * A brush whose shader depends on draw size; subclasses build the shader and it is cached per
 * size. applyTo then syncs the paint's color, shader and alpha, writing each only when it differs.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

abstract class ShaderPaintBase : BrushBase() {
    @JvmField
    var shader: Shader? = null

    // Two packed NaN floats: no size has been used yet
    @JvmField
    var cachedSize: Long = 9205357640488583168L

    override fun applyTo(alpha: Float, size: Long, paint: PaintWrapper) {
        val nativePaint = paint.internalPaint as Paint
        var s = shader
        // The shader is rebuilt when none is cached or the size changed. An empty size resets to
        // the sentinel, so the next real size forces a rebuild.
        if (s == null || !SizeUtils.areEqual(cachedSize, size)) {
            if (SizeUtils.isEmpty(size)) {
                s = null
                shader = null
                cachedSize = 9205357640488583168L
            } else {
                s = createShader(size)
                shader = s
                cachedSize = size
            }
        }
        val argb = nativePaint.color
        val baseColor = ColorTheme.BASE_COLOR
        if (!ColorTheme.areEqual(CoroutineLauncher.colorFromArgb(argb), baseColor)) {
            paint.setColor(baseColor)
        }
        if (paint.internalShader as Shader? != s) {
            paint.internalShader = s
            nativePaint.shader = s
        }
        if (nativePaint.alpha / 255f != alpha) {
            paint.setAlpha(alpha)
        }
    }

    abstract fun createShader(size: Long): Shader
}
