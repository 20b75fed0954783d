/*
 * Builds MediaItem records from Android media sources and groups them into albums. Audio comes
 * from MediaStore rows, with the length read from each file through MediaMetadataRetriever. Photos
 * and videos come from MediaStore rows whose path becomes a content URI. Picked URIs are checked
 * against the content resolver's display name and MIME type, and fromBundle rebuilds an item from
 * saved keys. Only the listing and picking methods touch the resolver; the rest are pure helpers.
 */
package co.solvaza.lgremote.objects

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.annotation.Keep
import java.io.File
import unnamed.DebugLogger

/**
 * Data-class equality covers every constructor field, including the mutable isSelected and image,
 * so toggling selection changes equals and hashCode.
 */
@Keep
data class MediaItem(
    val id: Int,
    val albumName: String,
    val name: String,
    val path: String,
    val type: MediaType,
    var videoDuration: Long = 0L,
    var artist: String = "",
    var image: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
    var isSelected: Boolean = false,
    var audioSize: String = "",
    var dateAdded: String = "",
) {

    /**
     * Treats path as a file path, which fits audio items whose path comes from the _data column;
     * photo, video and picked items hold a content URI string in path instead.
     */
    fun getMediaFile(context: Context): File {
        return File(path)
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_ALBUM_NAME = "albumName"
        private const val KEY_NAME = "name"
        private const val KEY_PATH = "path"
        private const val KEY_TYPE = "type"
        private const val KEY_VIDEO_DURATION = "videoDuration"

        /**
         * Takes the text after the last dot, lowercased: "clip.MP4" gives "mp4", while "clip" has
         * no dot and gives "".
         */
        private fun extension(name: String): String =
            name.substringAfterLast('.', "").lowercase()

        /**
         * Appends an extension only when the name has none, e.g. "clip" with "video/mp4" becomes
         * "clip.mp4"; an unknown MIME type leaves the name unchanged.
         */
        private fun withExtensionOf(name: String, mimeType: String): String {
            if (extension(name).isNotEmpty()) return name
            val mimeExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                ?: return name
            return "$name.$mimeExt"
        }

        /**
         * Both an absent column and a SQL NULL give "", so callers cannot tell them apart.
         */
        private fun getColumnValue(columnName: String, cur: Cursor): String {
            val columnIndex = cur.getColumnIndex(columnName)
            if (columnIndex != -1) {
                return cur.getString(columnIndex) ?: ""
            }
            return ""
        }

        // Reads one audio row and adds it to the list; failures are only logged.
        fun addAudioItem(app: Application, list: ArrayList<MediaItem>, cur: Cursor) {
            val path = getColumnValue("_data", cur)
            val file = File(path)
            try {
                val retriever = MediaMetadataRetriever()
                // Releasing in finally frees the retriever even when setDataSource throws; that
                // exception then reaches the outer catch and the row is skipped.
                val duration = try {
                    retriever.setDataSource(app, Uri.fromFile(file))
                    // Missing duration metadata becomes "0", so the item still gets a duration of
                    // 0.
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
                } finally {
                    retriever.release()
                }
                val id = getColumnValue("_id", cur)
                list.add(
                    MediaItem(
                        id = if (id.isEmpty()) -1 else id.toInt(),
                        albumName = file.parentFile?.name ?: "",
                        name = file.name,
                        path = path,
                        type = MediaType.MUSIC,
                        videoDuration = duration.toLong(),
                        artist = getColumnValue("artist", cur),
                        audioSize = getColumnValue("_size", cur),
                        dateAdded = getColumnValue("date_added", cur)
                    )
                )
            } catch (e: Exception) {
                // An exception with a null message is swallowed without any log entry.
                e.message?.let { DebugLogger.log(it, "CUSTOM_LOG") }
            }
        }

        /**
         * Gives null when the query returns no cursor, has no rows or throws, and gives "" when
         * the first row's name is NULL.
         */
        private fun queryDisplayName(app: Application, uri: Uri): String? = try {
            app.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(0) ?: ""
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            DebugLogger.logException(e)
            null
        }

        private fun queryMimeType(app: Application, uri: Uri): String? = try {
            app.contentResolver.getType(uri)?.lowercase()
        } catch (e: Exception) {
            DebugLogger.logException(e)
            null
        }

        private fun Application.toPickedMediaItem(
            uri: Uri,
            isPhoto: Boolean
        ): MediaItem? {
            // A blank name falls back to the URI's last path segment; a null result drops the URI.
            val displayName = queryDisplayName(this, uri)
                ?.ifBlank { uri.lastPathSegment.orEmpty() }
                ?: return null
            // The resolver's type wins; only when it is null is the type guessed from the name's
            // extension.
            val mimeType = queryMimeType(this, uri)
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(displayName))

            // The prefix must match the request: with isPhoto true, "video/mp4" is rejected, as is
            // an unknown type.
            if (mimeType == null || !mimeType.startsWith(if (isPhoto) "image/" else "video/")) {
                return null
            }

            return MediaItem(
                id = uri.hashCode(),
                albumName = "",
                name = withExtensionOf(displayName, mimeType),
                path = uri.toString(),
                type = if (isPhoto) MediaType.PHOTO else MediaType.VIDEO
            )
        }

        /**
         * Matches against the constants' toString() text; any other string becomes MUSIC.
         */
        private fun parseMediaType(type: String): MediaType {
            return when (type) {
                MediaType.PHOTO.toString() -> MediaType.PHOTO
                MediaType.VIDEO.toString() -> MediaType.VIDEO
                else -> MediaType.MUSIC
            }
        }

        /**
         * Each string key must be present or !! throws; a missing id or duration reads as 0, and
         * fields not stored here take their defaults.
         */
        fun fromBundle(bundle: Bundle): MediaItem {
            return MediaItem(
                id = bundle.getInt(KEY_ID),
                albumName = bundle.getString(KEY_ALBUM_NAME)!!,
                name = bundle.getString(KEY_NAME)!!,
                path = bundle.getString(KEY_PATH)!!,
                type = parseMediaType(bundle.getString(KEY_TYPE)!!),
                videoDuration = bundle.getLong(KEY_VIDEO_DURATION)
            )
        }

        fun getAudioList(app: Application): List<MediaItem> {
            val list = ArrayList<MediaItem>()
            val queryColumn = arrayOf("_id", "_data", "date_added", "title", "artist", "_size")
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val cursor = app.contentResolver.query(uri, queryColumn, null, null, null)
            // Items are added only when the cursor has rows; the cursor is closed afterwards.
            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                do {
                    addAudioItem(app, list, cursor)
                } while (cursor.moveToNext())
            }
            cursor?.close()
            return list
        }

        fun getPhotoItems(app: Application): List<MediaItem> =
            getMediaItems(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.PHOTO)

        fun getVideoItems(app: Application): List<MediaItem> =
            getMediaItems(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.VIDEO)

        /** The device's photos or videos, newest first; each path is the item's content URI. */
        private fun getMediaItems(app: Application, uri: Uri, type: MediaType): List<MediaItem> {
            val list = ArrayList<MediaItem>()
            val queryColumn = arrayOf("_id", "_display_name", "bucket_display_name", "duration")
            app.contentResolver.query(uri, queryColumn, null, null, "date_added DESC")?.use { cur ->
                while (cur.moveToNext()) {
                    val id = getColumnValue("_id", cur).toLong()
                    list.add(
                        MediaItem(
                            id = id.toInt(),
                            albumName = getColumnValue("bucket_display_name", cur),
                            name = getColumnValue("_display_name", cur),
                            path = ContentUris.withAppendedId(uri, id).toString(),
                            type = type,
                            videoDuration = getColumnValue("duration", cur).toLongOrNull() ?: 0L
                        )
                    )
                }
            }
            return list
        }

        /** The items grouped by album, albums in the order their first item comes. */
        fun toAlbumList(items: List<MediaItem>): List<MediaAlbum> =
            items.groupBy { it.albumName }.map { (name, albumItems) -> MediaAlbum(name, albumItems) }

        /**
         * Keeps the input order and drops URIs that cannot be resolved or whose type does not
         * match isPhoto.
         */
        fun getPickedMediaList(
            app: Application,
            uris: List<Uri>,
            isPhoto: Boolean
        ): List<MediaItem> {
            return uris.mapNotNull { uri ->
                app.toPickedMediaItem(uri, isPhoto)
            }
        }
    }
}
