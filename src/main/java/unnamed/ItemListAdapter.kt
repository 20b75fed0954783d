package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException

/**
 * Holds the caller's list directly; updateItems clears and refills that same list in place.
 */
abstract class ItemListAdapter(val listItem: MutableList<Any>) :
    RecyclerView.Adapter<BaseViewHolder>() {
    
    abstract val layoutResId: Int

    var itemClickListener: ((Any, Int) -> Any?)? = null
    var pending: Boolean = false
    var clickEnabled = true

    @Throws(IOException::class)
    abstract fun bindItem(holder: BaseViewHolder, position: Int, item: Any)
    abstract fun createViewHolder(view: View): BaseViewHolder

    companion object {
        fun setupRecyclerView(adapter: ItemListAdapter, recyclerView: RecyclerView) {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerView.adapter = adapter
        }
    }

    open fun isClickEnabled(): Boolean {
        return clickEnabled
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Every row has the same view type, the layout resource ID, so all rows share one view holder
     * pool.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutResId
    }

    /**
     * Copies the new items into the existing list and redraws every row; if newList is the same
     * object as listItem, clear empties both and the list ends up empty.
     */
    open fun updateItems(newList: MutableList<Any>) {
        this.listItem.clear()
        this.listItem.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val listener = itemClickListener
        // When clicks are disabled or there is no listener, no click listener is set here, so one
        // set during an earlier bind of a recycled holder stays in place.
        if (isClickEnabled()) {
            listener?.let {
                holder.itemView.setOnClickListener(
                    ItemClickHandler(
                        adapter = this,
                        listener = it,
                        position = position,
                    )
                )
            }
        }
        // Any exception from bindItem is logged and swallowed, so one bad item leaves its row
        // partly bound but the list keeps scrolling.
        try {
            bindItem(
                holder,
                position,
                listItem[position]
            )
        } catch (ep: Exception) {
            ep.logEvent()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(
            inflater.inflate(
                layoutResId,
                parent,
                false
            )
        )
    }
}
