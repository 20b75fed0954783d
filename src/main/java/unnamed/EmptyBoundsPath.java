/*
 * A layer that draws nothing and reports empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyBoundsPath extends DrawableLayer
{
    public EmptyBoundsPath(final LayerDrawableHost drawableHost, final LayerModel layerModel) {
        super(drawableHost, layerModel);
    }
    
    @Override
    public final void getBounds(final RectF outBounds, final Matrix matrix, final boolean b) {
        // The superclass computation still runs before its result is overwritten with a zero-sized
        // rectangle at the origin.
        super.getBounds(outBounds, matrix, b);
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
    
    @Override
    public final void drawLayer(final Canvas canvas, final Matrix matrix, final int alpha) {
    }
}
