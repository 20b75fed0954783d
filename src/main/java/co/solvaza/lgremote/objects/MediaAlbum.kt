package co.solvaza.lgremote.objects

import androidx.annotation.Keep

/** A folder of the device's photos or videos, as the album screens group them. */
@Keep
data class MediaAlbum(val name: String, val items: List<MediaItem>)
