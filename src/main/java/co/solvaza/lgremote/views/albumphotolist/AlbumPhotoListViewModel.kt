/*
 * Gives a cold flow that, each time it is collected, loads photo items off the main thread,
 * removes some of them, groups the rest into albums and emits one album list.
 */
package co.solvaza.lgremote.views.albumphotolist

import android.app.Application
import co.solvaza.lgremote.objects.MediaAlbum
import co.solvaza.lgremote.objects.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel

class AlbumPhotoListViewModel(application: Application) : BaseViewModel(application) {

    val rawAlbumListFlow: Flow<List<MediaAlbum>> = flow {
        emit(withContext(Dispatchers.IO) {
            // Items whose albumName is exactly the string "0" are dropped before grouping, so they
            // never form or join an album.
            val items = MediaItem.getPhotoItems(application).filterNot { item ->
                item.albumName == "0"
            }
            MediaItem.toAlbumList(items)
        })
    }
}
