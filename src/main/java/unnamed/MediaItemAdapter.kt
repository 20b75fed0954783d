/*
 * Binds media items to music rows in a RecyclerView. Each row shows Glide-loaded artwork, the
 * name, and one line with size, date added and duration, and selected items get a different
 * background. Selection lives on each item: binding only reads it, and deselectAllMusic clears it.
 * Each bulk change redraws every row, and taps go to the optional listener.
 */
package unnamed

import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.lgremote.objects.MediaItem

import com.bumptech.glide.Glide

import java.util.Locale

class MediaItemAdapter() : BaseRecyclerAdapter<MediaItem>() {
    @JvmField
    var listener: SelectionListener? = null

    /**
     * Locale.US keeps month names in English whatever the device locale is.
     */
    @JvmField
    val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.US)

    /** The music list's form: a tapped row's position and song go to [onClick]. */
    constructor(onClick: (Int, MediaItem) -> Unit) : this() {
        listener = SelectionListener(onClick)
    }

    /** Puts each artist's songs together, artists in the order given. */
    fun submitArtists(artists: List<String>) {
        // sortBy is stable, so songs keep their order within an artist; an artist missing from the
        // list gets index -1 and sorts first.
        items.sortBy { artists.indexOf(it.artist) }
        notifyDataSetChanged()
    }

    fun deselectAllMusic() {
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return MediaItemViewHolder(
            inflater.inflate(
                LayoutIds.view_music_item,
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: MediaItem) {
        val mediaHolder = holder as MediaItemViewHolder
        val context = mediaHolder.itemView.context
        val imageView = mediaHolder.imageView
        Glide.with(imageView.context).asBitmap().load(item.image).into(imageView)
        mediaHolder.nameView.text = item.name
        val e = mediaHolder.detailsView

        // Converts bytes to whole kilobytes, truncating; 2,560,000 bytes gives 2500.
        val audioSizeK = (item.audioSize.toLong() / 1024).toInt()
        val strValue = audioSizeK.toString()
        // dateAdded is treated as seconds and scaled to the milliseconds the formatter takes.
        val dateAddedMilliseconds = item.dateAdded.toLong() * 1000
        val dateAddedFormatted = dateFormat.format(dateAddedMilliseconds)
        // Splits milliseconds into h:mm:ss and shows hours only when nonzero: 3,725,000 ms gives
        // 1:02:05, and 125,000 ms gives 2:05.
        val durationSeconds = item.videoDuration / 1000
        val durationHours = durationSeconds / 3600
        val durationFractionHours = durationSeconds % 3600
        val durationMinutes = durationFractionHours / 60
        val durationFractionMinutes = durationFractionHours % 60
        val pDuration = if (durationHours > 0L) {
            String.format(
                "%d:%02d:%02d",
                durationHours, durationMinutes, durationFractionMinutes
            )
        } else {
            String.format(
                "%d:%02d",
                durationMinutes, durationFractionMinutes
            )
        }
        e.text = context.getString(StringResourceIds.artist_duration, strValue, dateAddedFormatted, pDuration)

        val drawableBackground = if (item.isSelected) {
            DrawableRes.bg_active_item_music
        } else {
            DrawableRes.bg_inactive_item_music
        }
        mediaHolder.containerView.background = ContextCompat.getDrawable(context, drawableBackground)

        mediaHolder.itemView.setOnClickListener {
            // The position is read at tap time rather than at bind time; without a listener the
            // tap does nothing.
            listener?.onSelected(mediaHolder.bindingAdapterPosition, item)
        }
    }
}
