/*
 * A ListAdapter whose items mix MediaItem videos with header objects of any other type. The view
 * type decides between an inflated media cell and a bare TextView built in code. Binding loads the
 * thumbnail with Glide from the item's path and shows selection through the background. Taps are
 * routed with the position current at tap time. Diffing uses equals() for both identity and
 * contents.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.ViewMediaItemBinding
import co.solvaza.lgremote.objects.MediaItem
import com.bumptech.glide.Glide

/**
 * The video grid: a cell per video (MediaItem); any other item is a header (its text) across the
 * row. A tap on a video goes to [onSelectItem] with its position.
 */
class MediaAdapter(
    private val context: Context,
    private val onSelectItem: (Int, MediaItem) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(SAME) {

    /**
     * Any non-MediaItem item maps to the header type.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is MediaItem) VIEW_TYPE_MEDIA else VIEW_TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == VIEW_TYPE_MEDIA) {
            ViewMediaItemBinding.inflate(LayoutInflater.from(context), parent, false).root
        } else {
            // The header is a plain TextView created in code, so it has the platform's default
            // text styling.
            TextView(context)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item !is MediaItem) {
            (holder.itemView as TextView).text = item.toString()
            // Returns before a click listener is attached, so header rows never react to taps.
            return
        }
        val image = ViewMediaItemBinding.bind(holder.itemView).imgThumbnail
        Glide.with(image).load(Uri.parse(item.path)).into(image)
        image.contentDescription = item.name
        holder.itemView.setBackgroundResource(if (item.isSelected) R.drawable.bg_active_item_music else R.drawable.bg_inactive_item_music)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // The item is re-read at tap time, so the callback receives the current list's entry
            // at that position.
            if (at != RecyclerView.NO_POSITION) onSelectItem(at, getItem(at) as MediaItem)
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_MEDIA = 1

        private val SAME = object : DiffUtil.ItemCallback<Any>() {
            // Because sameness is plain equality, an item whose equality changes is treated as a
            // removal plus an insertion rather than an update.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

            // Suppresses lint's check on calling equals over a general type when comparing
            // contents.
            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
