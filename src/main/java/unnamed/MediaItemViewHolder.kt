/*
 * Binds the view_music_item layout once per holder and keeps references to its thumbnail, name,
 * artist-duration text and container, so rebinding needs no view lookups.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.databinding.ViewMusicItemBinding

/** A row of the music list (view_music_item). */
class MediaItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ViewMusicItemBinding.bind(view)
    val imageView = binding.imgThumnail
    val nameView = binding.txtName
    val detailsView = binding.txtArtistDuration
    val containerView = binding.mainView
}
