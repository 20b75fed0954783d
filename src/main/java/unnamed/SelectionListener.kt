package unnamed

import co.solvaza.lgremote.objects.MediaItem

/** Hears a tapped row of the music list: its position and song. */
fun interface SelectionListener {
    fun onSelected(position: Int, item: MediaItem)
}
