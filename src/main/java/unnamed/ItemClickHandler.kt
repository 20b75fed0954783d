package unnamed

import android.view.View

/** A row's tap in an [ItemListAdapter]: hands the row's item and position to the listener. */
class ItemClickHandler(
    private val adapter: ItemListAdapter<*>,
    private val listener: (Any, Int) -> Any?,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val item = adapter.listItem.getOrNull(position) ?: return
        listener(item, position)
    }
}
