package unnamed

import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.ViewMusicItemBinding
import co.solvaza.lgremote.objects.MediaItem
import java.util.Locale

/**
 * The music list (after MediaItemAdapter): a row per song with its art, name, size, date added and
 * duration; the playing song is highlighted. A tap goes to [onClick] with the row's position.
 */
class MusicAdapter(private val onClick: (Int, MediaItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<MediaItem>()

    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.US)

    fun submit(list: List<MediaItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Puts each artist's songs together, artists in the order given. */
    fun submitArtists(artists: List<String>) {
        items.sortBy { artists.indexOf(it.artist) }
        notifyDataSetChanged()
    }

    fun deselectAllMusic() {
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewMusicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = ViewMusicItemBinding.bind(holder.itemView)
        val context = holder.itemView.context
        binding.imgThumnail.setImageBitmap(item.image)
        binding.txtName.text = item.name
        // Bytes to whole kilobytes; dateAdded is in seconds; videoDuration in milliseconds, shown
        // as 1:02:05 from an hour on, else as 2:05.
        val sizeK = ((item.audioSize.toLongOrNull() ?: 0L) / 1024).toString()
        val date = dateFormat.format((item.dateAdded.toLongOrNull() ?: 0L) * 1000)
        val seconds = item.videoDuration / 1000
        val duration = if (seconds >= 3600) {
            String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        }
        binding.txtArtistDuration.text = context.getString(R.string.artist_duration, sizeK, date, duration)
        holder.itemView.setBackgroundResource(if (item.isSelected) R.drawable.bg_active_item_music else R.drawable.bg_inactive_item_music)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(at, items[at])
        }
    }
}
