/*
 * RecyclerView decoration that reserves room after each child and paints a divider drawable, read
 * from the theme's listDivider attribute, into that room. getItemOffsets sizes the gap from the
 * drawable's intrinsic size and onDraw paints over the same strip, so both depend on the one
 * drawable. With no drawable, no space is reserved and nothing is drawn.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    /**
     * Scratch rectangle that is filled again for each child in onDraw, so drawing allocates no new
     * Rect per divider.
     */
    public final Rect bounds;
    /**
     * A value of 1 puts dividers under each child, and any other value puts them at each child's
     * right edge; the constructor always sets 1.
     */
    public final int orientation;


    public DividerItemDecoration(Context context) {
        this.bounds = new Rect();
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        this.orientation = 1;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            // Vertical list: the bottom inset equals the divider height, for example 2 px, which
            // matches the strip onDraw paints.
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() != null && this.divider != null) {
            if (this.orientation == 1) {
                int left;
                int right;
                c.save();
                // When the list clips to padding, the canvas is clipped to the padded area and
                // dividers span only between the side paddings, so width 1080 with 16 px paddings
                // gives left 16 and right 1064.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                } else {
                    right = parent.getWidth();
                    left = 0;
                }
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    parent.getDecoratedBoundsWithMargins(child, this.bounds);
                    // Bottom of the child's decorated bounds plus its rounded Y translation, so a
                    // divider follows an animating item; a bottom of 200 with translation 4.6
                    // gives 205, and a 2 px divider spans 203 to 205.
                    int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
                    this.divider.setBounds(left, bottom - this.divider.getIntrinsicHeight(), right, bottom);
                    this.divider.draw(c);
                }
                c.restore();
                return;
            }
            int top;
            int bottom;
            c.save();
            // Horizontal counterpart: top and bottom are clipped to the padding instead, and each
            // divider ends at the child's right edge.
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                bottom = parent.getHeight();
                top = 0;
            }
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
                int right = this.bounds.right + Math.round(child.getTranslationX());
                this.divider.setBounds(right - this.divider.getIntrinsicWidth(), top, right, bottom);
                this.divider.draw(c);
            }
            c.restore();
        }
    }

    public static final int[] ATTRS = {android.R.attr.listDivider};
}
