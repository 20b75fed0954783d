/*
 * Clears and hides a FrameLayout once an animation ends; the start and repeat callbacks do
 * nothing. Whatever kind holds (0 through 3 or any other value), onAnimationEnd removes every
 * child view and sets visibility 8, which is View.GONE: hidden and taking no layout space.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class FrameLayoutAnimationListener implements Animation.AnimationListener {
    /**
     * Read only in onAnimationEnd, and every branch there acts the same, so no value of kind
     * changes the behaviour.
     */
    public final int kind;
    public final FrameLayout container;


    public FrameLayoutAnimationListener(FrameLayout container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    private final void onRepeatKind0(Animation animation) {
    }

    private final void onRepeatKind1(Animation animation) {
    }

    private final void onRepeatKind2(Animation animation) {
    }

    private final void onRepeatKind3(Animation animation) {
    }

    private final void onStartKind0(Animation animation) {
    }

    private final void onStartKind1(Animation animation) {
    }

    private final void onStartKind2(Animation animation) {
    }

    private final void onStartKind3(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Children are removed as well as hidden, so the container is empty if it is later shown
        // again.
        switch(this.kind) {
            case 0:
                this.container.removeAllViews();
                this.container.setVisibility(8);
                break;
            case 1:
                this.container.removeAllViews();
                this.container.setVisibility(8);
                break;
            case 2:
                this.container.removeAllViews();
                this.container.setVisibility(8);
                break;
            default:
                this.container.removeAllViews();
                this.container.setVisibility(8);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
