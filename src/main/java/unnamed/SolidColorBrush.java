/*
 * Brush for one packed long color. applyTo resets the layer alpha to 1, folds the requested alpha
 * into the color itself, sets that color and clears any shader left on the paint. Equality goes
 * through ColorTheme.sameColor and hashing through Long.hashCode of the color.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class SolidColorBrush
extends BrushBase {
    public final long color;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColorBrush)) return false;
        long otherColor = ((SolidColorBrush)other).color;
        if (!ColorTheme.sameColor(this.color, otherColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int defaultHash = ColorTheme.defaultHash;
        UtilityHolder utilityHolder = UtilityRegistry.defaultHolder;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + ColorTheme.describe(this.color) + ')';
    }

    @Override
    public final void applyTo(float alpha, long size, GraphicsLayer graphicsLayer) {
        long effectiveColor = this.color;
        // Alpha is carried in the color instead of the layer, so the layer alpha stays at 1.
        graphicsLayer.setAlpha(1.0f);
        if (alpha != 1.0f) {
            // Example: a color with alpha 0.5 drawn at alpha 0.4 is set with alpha 0.2.
            float scaledAlpha = ColorTheme.alpha(effectiveColor) * alpha;
            effectiveColor = ColorTheme.copy(effectiveColor, scaledAlpha);
        }
        graphicsLayer.setColor(effectiveColor);
        Shader shader = (Shader)graphicsLayer.shader;
        if (shader == null) return;
        // Clearing both the stored shader and the paint's shader keeps an earlier shader from
        // overriding the solid color, since a Paint draws its shader instead of its color.
        graphicsLayer.shader = null;
        ((Paint)graphicsLayer.paint).setShader(null);
    }

    public SolidColorBrush(long color) {
        this.color = color;
    }
}
