package unnamed

import androidx.recyclerview.widget.DiffUtil

/** The list adapters' differ (kind 1: an item is the same when it is equal). */
class DiffCallback(val kind: Int, private val old: List<*>, private val new: List<*>) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
}
