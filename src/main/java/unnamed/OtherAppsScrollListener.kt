/*
 * When the list scrolls down, works out which page of nine items holds the last visible item.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.lgremote.views.otherapps.OtherAppsFragment

class OtherAppsScrollListener(val recyclerView: RecyclerView, val fragment: OtherAppsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            val layoutManager = this.recyclerView.layoutManager
            // Any manager that is not a GridLayoutManager gives null and so page 0; for example,
            // last visible item 20 gives page 2.
            val manager: LinearLayoutManager? = if (layoutManager is GridLayoutManager) layoutManager else null
            val lastVisible: Int? = manager?.findLastVisibleItemPosition()
            // nine items per page
            var page = (lastVisible ?: 0) / 9
            // Page loading is off: the TV's whole app list comes at once.
        }
    }
}
