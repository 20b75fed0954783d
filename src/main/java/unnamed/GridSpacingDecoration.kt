package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The music list (kind 0) and the video grid (kind 3) are spaced by the same decoration. */
typealias MusicItemDecoration = GridSpacingDecoration
typealias VideoItemDecoration = GridSpacingDecoration

/**
 * Space between the cells of the cast lists and the TV apps grid: the list (kind 0) has it below
 * each row; the grids (apps 1, photos 2, videos 3) around each cell.
 */
class GridSpacingDecoration(val recyclerView: RecyclerView, val owner: Any, val kind: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = view.resources.getDimensionPixelSize(SizeResources.d8)
        if (kind == 0) {
            outRect.set(0, 0, 0, space)
        } else {
            outRect.set(space / 2, space / 2, space / 2, space / 2)
        }
    }
}
