package unnamed

import android.app.Application
import android.net.Uri
import co.solvaza.lgremote.objects.MediaItem

/** The video screen's view model names the same store so. */
typealias MediaRepository = PickedMediaRepository

/** The photos and videos the user picked with the system picker, in the order picked. */
class PickedMediaRepository(private val app: Application) {
    val items = mutableListOf<MediaItem>()

    /** Adds the picks the app can read and that match the kind asked for; a repeated pick is kept once. */
    fun add(uris: List<Uri>, isPhoto: Boolean) {
        MediaItem.getPickedMediaList(app, uris, isPhoto).forEach { item ->
            if (items.none { it.path == item.path }) items.add(item)
        }
    }
}
