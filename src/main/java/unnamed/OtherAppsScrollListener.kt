package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.lgremote.views.otherapps.OtherAppsFragment

/**
 * Watches downward scrolling in the apps grid and works out which nine-item page has been reached.
 */
class OtherAppsScrollListener(val recyclerView: RecyclerView, val fragment: OtherAppsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolls are handled. Upward or horizontal movement is ignored.
        if (dy > 0) {
            val layoutManager = this.recyclerView.layoutManager
            // Anything other than a GridLayoutManager gives no position, which acts as 0 and leads
            // to no page.
            val manager: LinearLayoutManager? = if (layoutManager is GridLayoutManager) layoutManager else null
            val lastVisible: Int? = manager?.findLastVisibleItemPosition()
            // nine items per page
            var page = (lastVisible ?: 0) / 9
            if (page > 0) {
                val viewModel = fragment.viewModelDelegate.value as OtherAppsViewModel
                page--
                val pageLoader = viewModel.pageLoader
                if (1 == 0 && viewModel.pages.get(page) == null) {
                    CoroutineBuilders.launch(CoreUtils.viewModelScope(viewModel), null, null, LoadPageAction(viewModel, page, null, 1), 3)
                }
            }
        }
    }
}
