/*
 * Paints an ActionBarContainer's background by delegating to the container's own drawables. It
 * reads the container's fields on every call, so later changes show without rebuilding this
 * drawable. When the container's g is true, only drawable f is used; otherwise d is drawn, then e
 * on top when h is true.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ContainerBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ContainerBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.g) {
            Drawable drawable = actionBarContainer.f;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        } else {
            Drawable drawable2 = actionBarContainer.d;
            if (drawable2 != null) {
                drawable2.draw(canvas);
            }
            Drawable drawable3 = this.container.e;
            if (drawable3 != null) {
                ActionBarContainer actionBarContainer2 = this.container;
                if (actionBarContainer2.h) {
                    drawable3.draw(canvas);
                }
            }
        }
    }

    @Override
    public int getOpacity() {
        // 0 matches PixelFormat.UNKNOWN.
        return 0;
    }

    /**
     * The outline follows the same g choice as draw, but e is never consulted.
     */
    @Override
    public void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.g) {
            Drawable drawable = actionBarContainer.f;
            if (drawable != null) {
                drawable.getOutline(outline);
            }
        } else {
            Drawable drawable3 = actionBarContainer.d;
            if (drawable3 != null) {
                drawable3.getOutline(outline);
            }
        }
    }

    /**
     * Alpha and colour filter are ignored, so the delegated drawables keep their own settings.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
