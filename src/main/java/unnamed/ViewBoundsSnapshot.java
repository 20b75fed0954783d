/*
 * Records the left and top pixel position of a view holder's item view into public fields.
 */
package unnamed;

import android.view.View;

public final class ViewBoundsSnapshot {
    public int left;
    public int top;

    public final void recordBounds(androidx.recyclerview.widget.c0 holder) {
        View itemView = holder.itemView;
        left = itemView.getLeft();
        top = itemView.getTop();
        itemView.getRight();
        itemView.getBottom();
    }
}
