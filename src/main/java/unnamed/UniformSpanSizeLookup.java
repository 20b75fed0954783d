/*
 * Grid span lookup where each item takes one span, so item 7 in a 3-span grid sits at span index
 * 1.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class UniformSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public final int getSpanIndex(int position, int spanCount) {
        return position % spanCount;
    }

   @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
