/*
 * Drives casting of the device's videos to a TV. It loads the local video list, points the HTTP
 * server at the chosen file and asks the TV's media player to play the server's URL.
 * updateCastState writes each state to both a StateFlow and a LiveData. Every cast first sets
 * LOADING, and the launch listener reports the later states. Casting errors are logged and their
 * message is emitted on senderDisconnected.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.videolist.CachedLocalMedia
import com.connectsdk.core.MediaInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CastViewModel2(
    app: Application,
    @JvmField val tvManager: DeviceControls,
    @JvmField val myHTTPD: HttpServer,
    @JvmField val eventTrackingManager: EventSink,
    @JvmField val billingClientManager: BillingClientManager,
    @JvmField val optimizedAdsManager: AdsManager,
    @JvmField val pickedMediaRepository: MediaRepository
) : DisposableApplication(app) {
    @JvmField
    var isServing: Boolean = false

    /**
     * Despite its name, this holds the current cast state, starting at IDLE; pickerState exposes
     * it read-only.
     */
    @JvmField
    val coroutineScope =
        MutableStateFlow<CastState>(CastStatus.IDLE)

    @JvmField
    val pickerState: StateFlow<CastState> =
        coroutineScope.asStateFlow()

    /**
     * LiveData copy of the same state, which has no value until updateCastState first runs.
     */
    @JvmField
    val castStatus = MutableLiveData<CastState>()

    @JvmField
    val castStatusSource: LiveData<CastState> = castStatus

    @JvmField
    var videoFilePath: String = ""

    init {
        // The cached temp video is deleted in onCleared.
        videoFilePath = File(app.cacheDir, "temp_video.mp4").absolutePath
    }

    @JvmField
    val mediaMap: LinkedHashMap<String, Any?> = LinkedHashMap()

    override fun onCleared() {
        // Deletion errors are only logged, so super.onCleared always runs.
        try {
            val file = File(videoFilePath)
            if (file.exists())
                file.delete()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        super.onCleared()
    }

    /** The device's videos. */
    val videoList = MutableStateFlow<List<MediaItem>>(emptyList())

    /** Why a video could not be sent (null: no reason known). */
    val senderDisconnected = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    var isLoading = false

    /** Loads the device's videos, unless the list is already there. */
    fun getVideoList(firstRun: Boolean) {
        // With firstRun false and a non-empty list nothing reloads; firstRun true always reloads.
        if (!firstRun && videoList.value.isNotEmpty()) return
        isLoading = true
        // The query runs on the IO dispatcher, and the result is assigned back in viewModelScope,
        // so isLoading stays true until the list is in place.
        viewModelScope.launch {
            videoList.value = withContext(Dispatchers.IO) { MediaItem.getVideoItems(getApplication()) }
            isLoading = false
        }
    }

    /** The media server runs while the screen is up, so a cast can start at once. */
    fun onStart() {
        try {
            if (!myHTTPD.isRunning) myHTTPD.start()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    fun updateCastState(state: CastState) {
        coroutineScope.value = state
        // LiveData.setValue must be called on the main thread, so callers of updateCastState must
        // be on it too.
        castStatus.value = state
    }

    fun castVideoFile(item: MediaItem) {
        updateCastState(CastStatus.LOADING)
        castVideo(this, Uri.parse(item.path), item.name)
    }

    /** Casts the video picked with the system picker, from its copy in the cache. */
    fun castLocal(media: CachedLocalMedia) {
        updateCastState(CastStatus.LOADING)
        castVideo(this, Uri.fromFile(media.file), media.name)
    }

    /** Moves the TV's playback to [seconds] (plus [offsetMs]). */
    fun subcribeToPlaybackPosition(seconds: Int, offsetMs: Int) {
        // Example: seconds 12 and offsetMs 250 seek to 12250 ms; nothing happens when the TV has
        // no media control.
        tvManager.mediaControl?.seek(seconds * 1000L + offsetMs, null)
    }

    companion object {
        @JvmStatic
        fun castVideo(viewModel: CastViewModel2, uri: Uri, fileName: String) {
            val server = viewModel.myHTTPD
            try {
                // The file and name are set before the server starts, so its URL serves this video
                // and replaces whatever was served before.
                server.fileUri = uri
                server.fileName = fileName
                if (!server.isRunning) {
                    server.start()
                }
                viewModel.tvManager.mediaPlayer?.playMedia(
                    buildMediaInfo(fileName, server.url, server.iconUrl),
                    true,
                    VideoLaunchListener(viewModel::updateCastState)
                )
            } catch (e: Exception) {
                Logger2.logException(e)
                // tryEmit does not suspend; without a collector the message is lost, and a null
                // message means no reason is known.
                viewModel.senderDisconnected.tryEmit(e.message)
            }
        }

        @JvmStatic
        fun buildMediaInfo(
            title: String,
            url: String, iconUrl: String
        ): MediaInfo {
            // The title drops everything from the first dot, so "clip.final.mp4" becomes "clip"; a
            // name without a dot is kept whole.
            return MediaInfo.Builder(url, "video/mp4")
                .setTitle(title.substringBefore('.'))
                .setDescription("LG Remote")
                .setIcon(iconUrl).build()
        }
    }
}
