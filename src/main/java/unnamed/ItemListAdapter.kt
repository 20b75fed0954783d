package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.databinding.ItemSettingBinding
import java.io.IOException

/**
 * Holds the caller's list directly; updateItems clears and refills that same list in place.
 * Used as it is, it shows settings rows ([ImageTextItem]: icon, name and, where [isSwitchItem]
 * says so, a switch); subclasses bind their own rows.
 */
open class ItemListAdapter<T>(val listItem: MutableList<T>) :
    RecyclerView.Adapter<BaseViewHolder>() {
    
    open val layoutResId: Int = SettingLayoutIds.item_setting

    var itemClickListener: ((Any, Int) -> Any?)? = null
    var pending: Boolean = false
    var clickEnabled = true

    /** A row tap, with the row's position and item (set through [itemClickListener]). */
    var onItemClick: ((Int, T) -> Unit)? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            itemClickListener = value?.let { click -> { item: Any, position: Int -> click(position, item as T) } }
        }

    /** Which rows show the switch, whether it is on, and what flipping it does. */
    var isSwitchItem: ((T) -> Boolean)? = null
    var isSwitchChecked: ((T) -> Boolean)? = null
    var onSwitchChanged: ((T, Boolean) -> Unit)? = null

    @Throws(IOException::class)
    open fun bindItem(holder: BaseViewHolder, position: Int, item: Any?) {
        val row = (holder as SettingRowHolder).binding
        val setting = item as ImageTextItem
        row.iconImage.setImageResource(setting.icon)
        row.nameTextView.text = setting.name
        @Suppress("UNCHECKED_CAST")
        val rowItem = item as T
        val hasSwitch = isSwitchItem?.invoke(rowItem) == true
        // A recycled holder keeps the listener of the row it showed before, so it goes before the
        // state is set.
        row.itemSwitch.setOnCheckedChangeListener(null)
        row.itemSwitch.isVisible = hasSwitch
        if (hasSwitch) {
            row.itemSwitch.isChecked = isSwitchChecked?.invoke(rowItem) == true
            row.itemSwitch.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged?.invoke(rowItem, isChecked) }
        }
    }

    open fun createViewHolder(view: View): BaseViewHolder = SettingRowHolder(ItemSettingBinding.bind(view))

    class SettingRowHolder(val binding: ItemSettingBinding) : BaseViewHolder(binding.root)

    companion object {
        fun setupRecyclerView(adapter: ItemListAdapter<*>, recyclerView: RecyclerView) {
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
    open fun updateItems(newList: MutableList<T>) {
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
            ep.logException()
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
