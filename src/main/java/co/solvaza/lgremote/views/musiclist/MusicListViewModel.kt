package co.solvaza.lgremote.views.musiclist

import android.app.Application
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import co.solvaza.lgremote.R
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.objects.MediaItemCollector
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel
import unnamed.EventTrackingManager
import unnamed.HttpServer
import unnamed.DeviceControls
import unnamed.queryAudio

class MusicListViewModel(
    application: Application,
    val tvManager: DeviceControls,
    val myHTTPD: HttpServer,
    val eventTrackingManager: EventTrackingManager
) :
    BaseViewModel(application) {
    var pendingAction: (() -> Unit)? = null

    /**
     * Cold flow: every collector re-runs the MediaStore query and art decoding on the IO
     * dispatcher, so collect it once and share the result.
     */
    val rawAudioListFlow: Flow<List<MediaItem>> = flow {
        emit(withContext(Dispatchers.IO) {
            loadAudioList(application)
        })
    }

    private fun loadAudioList(app: Application): List<MediaItem> {
        val items = mutableListOf<MediaItem>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.SIZE,
        )
        // The collector appends rows into items; if nothing is found the list stays empty and the
        // loop below does nothing.
        app.queryAudio(
            projection, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaItemCollector(app, items)
        )
        items.forEach {
            val path = it.path
            val mmr = MediaMetadataRetriever()
            val bitmapFactoryOptions = BitmapFactory.Options()
            mmr.setDataSource(app, Uri.fromFile(File(path)))
            val artBytes = mmr.embeddedPicture
            val defaultImage = app.resources.getDrawable(R.drawable.ic_playstore)
            // Missing art (null bytes), undecodable bytes (decode returns null) and a thrown
            // decode error all fall back to the ic_playstore bitmap, so every item ends with a
            // non-null image.
            val bitmap = try {
                if (artBytes != null) {
                    BitmapFactory.decodeByteArray(artBytes, 0, artBytes.size, bitmapFactoryOptions)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            } ?: defaultImage.toBitmap()
            it.image = bitmap
        }
        return items
    }
}
