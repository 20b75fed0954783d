package unnamed

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.views.musiclist.MusicListActivity

class MusicScrollListener(@JvmField val recyclerView: RecyclerView, @JvmField val activity: MusicListActivity) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    // Only downward scrolls are considered; a missing or non-linear layout manager counts as
    // position 0.
    if (dy > 0) {
      val lastVisible = (this.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
      Log.d("mira", "onScrolled: lastVisibleItemPosition $lastVisible")
      // Positions are grouped by 6, so positions 0 to 5 give group 0 and nothing happens; position
      // 12 gives group 2 and page 1.
      // Page loading is off: the whole list is loaded at once.
      val group = lastVisible / 6
    }
  }
}
