/*
 * Shows the photo screen's media thumbnails and the TV apps screen's app icons in one
 * RecyclerView, choosing each cell's layout by its item's type. submitList diffs the old list
 * against the new one before swapping them, so only changed cells redraw. Each bind loads the
 * image with Glide, sets a content description and attaches a tap listener that reports the cell.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.ViewMediaItemBinding
import co.solvaza.lgremote.databinding.ViewOtherAppItemBinding
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.objects.TVAppInfo
import com.bumptech.glide.Glide

/** The TV apps screen's list handler names the adapter so. */
typealias ListHolder = ItemAdapter

/**
 * The grid of the photo screen (MediaItem cells) and of the TV apps screen (TVAppInfo cells);
 * [onItemClick] hears a tapped cell's position and item.
 */
class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any?> = emptyList()

    var onItemClick: ((Int, Any?) -> Unit)? = null

    /** Replaces the cells, redrawing only the ones that changed. */
    fun submitList(list: List<Any?>) {
        val diff = DiffUtil.calculateDiff(DiffCallback(1, items, list))
        // Swapped after the diff is computed from the old list and before dispatch, so the counts
        // the adapter reports match the new list.
        items = list
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    /**
     * Any item that is not a TVAppInfo, null included, takes the media layout (type 0).
     */
    override fun getItemViewType(position: Int) = if (items[position] is TVAppInfo) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == 1) {
            ViewOtherAppItemBinding.inflate(inflater, parent, false).root
        } else {
            ViewMediaItemBinding.inflate(inflater, parent, false).root
        }
        // The holder keeps no views; each bind finds them again through the binding's bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is TVAppInfo -> ViewOtherAppItemBinding.bind(view).imgApp.apply {
                Glide.with(this).load(item.icon).into(this)
                contentDescription = item.name
            }
            is MediaItem -> {
                val image = ViewMediaItemBinding.bind(view).imgThumbnail
                Glide.with(image).load(Uri.parse(item.path)).into(image)
                image.contentDescription = item.name
                // A selected media item gets the active background, and any other gets the
                // inactive one.
                view.setBackgroundResource(if (item.isSelected) R.drawable.bg_active_item_music else R.drawable.bg_inactive_item_music)
            }
        }
        view.setOnClickListener {
            // The position is read at tap time, because cells can move after submitList without
            // being rebound; NO_POSITION means the cell is being removed.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick?.invoke(at, items[at])
        }
    }
}
