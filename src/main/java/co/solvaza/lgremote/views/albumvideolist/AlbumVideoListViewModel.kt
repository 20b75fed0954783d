/*
 * Gives a cold flow that loads every video item on the IO dispatcher, groups them into albums and
 * emits that single list once per collector.
 */
package co.solvaza.lgremote.views.albumvideolist

import android.app.Application
import co.solvaza.lgremote.objects.MediaAlbum
import co.solvaza.lgremote.objects.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel

class AlbumVideoListViewModel(application: Application) : BaseViewModel(application) {

    val rawAlbumListFlow: Flow<List<MediaAlbum>> = flow {
        // The flow builder is cold, so each new collector runs a fresh query; withContext keeps
        // the load off the collector's thread.
        emit(withContext(Dispatchers.IO) {
            MediaItem.toAlbumList(MediaItem.getVideoItems(application))
        })
    }
}
