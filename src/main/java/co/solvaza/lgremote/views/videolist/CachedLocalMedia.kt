package co.solvaza.lgremote.views.videolist

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.objects.MediaType
import java.io.File

/**
 * A video picked with the system picker, copied into the cache (temp_video.mp4, which the video
 * screen's view model deletes), so the media server can serve it after the picker's grant ends.
 */
class CachedLocalMedia(val uri: Uri, context: Context) {
    val name: String = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment.orEmpty()

    val file = File(context.cacheDir, "temp_video.mp4").also { file ->
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    /** Milliseconds; 0 when the file tells none. */
    val duration: Long = try {
        MediaMetadataRetriever().run {
            try {
                setDataSource(file.path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                release()
            }
        }?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        0L
    }

    fun toMediaItem() = MediaItem(uri.hashCode(), "", name, file.path, MediaType.VIDEO, duration)
}
