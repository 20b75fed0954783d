package unnamed

import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.views.photolist.PhotoListActivity

/** Keeps the photo screen's mini controller above the grid while the grid scrolls. */
class PhotoScrollListener(val recyclerView: RecyclerView, val activity: PhotoListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        activity.miniControllerFragment?.view?.bringToFront()
    }
}
