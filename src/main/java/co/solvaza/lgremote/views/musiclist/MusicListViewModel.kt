/*
 * Loads the device's audio items, gives each its embedded album art or a fallback icon, and
 * publishes the songs and a sorted list of distinct artists through LiveData. startMusicPlayer
 * points the HTTP server at a song file and asks the TV's media player to play the server's URL;
 * casting progress goes to castState and playbackState becomes PLAYING. current marks that song,
 * so nextMusic can find the song after it in musicList and stopMusicPlayer can clear it.
 * currentTimeMsMusic asks the TV for its position each second and emits a value only while
 * playbackState is PLAYING.
 */
package co.solvaza.lgremote.views.musiclist

import android.app.Application
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.lgremote.R
import co.solvaza.lgremote.objects.MediaItem
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel
import unnamed.CastState
import unnamed.CastStatus
import unnamed.EventTrackingManager
import unnamed.HttpServer
import unnamed.DeviceControls
import unnamed.IdleCastState
import unnamed.Logger2
import unnamed.MusicPlayerState
import unnamed.VideoLaunchListener

class MusicListViewModel(
    application: Application,
    val tvManager: DeviceControls,
    val myHTTPD: HttpServer,
    val eventTrackingManager: EventTrackingManager
) :
    BaseViewModel(application) {
    var pendingAction: (() -> Unit)? = null

    /**
     * The flow is cold: each collection runs loadAudioList again on the IO dispatcher and emits
     * one list.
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
        items.addAll(MediaItem.getAudioList(app))
        // Any error opening a file or reading its art gives null bytes, and the finally block
        // releases the retriever in every case.
        items.forEach {
            val path = it.path
            val mmr = MediaMetadataRetriever()
            val bitmapFactoryOptions = BitmapFactory.Options()
            val artBytes = try {
                mmr.setDataSource(app, Uri.fromFile(File(path)))
                mmr.embeddedPicture
            } catch (e: Exception) {
                null
            } finally {
                mmr.release()
            }
            // decodeByteArray returns null for bytes it cannot decode, so the elvis gives the
            // fallback icon both then and when there is no art.
            val defaultImage = app.resources.getDrawable(R.drawable.ic_playstore)
            val bitmap = try {
                if (artBytes != null) {
                    BitmapFactory.decodeByteArray(artBytes, 0, artBytes.size, bitmapFactoryOptions)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            } ?: defaultImage.toBitmap()
            // This sets the image on the items returned by getAudioList.
            it.image = bitmap
        }
        return items
    }

    val musicList = MutableLiveData<List<MediaItem>>()

    /** The songs' artists, by name. */
    val artistList = MutableLiveData<List<String>>()

    /** What the TV did with the song sent last. */
    val castState = MutableStateFlow<CastState>(IdleCastState)

    /**
     * It starts as STOPPED, so the position poll emits nothing until startMusicPlayer sets
     * PLAYING.
     */
    val playbackState = MutableLiveData(MusicPlayerState.STOPPED)

    private var current: MediaItem? = null

    /**
     * viewModelScope runs on the main thread, which is what setting LiveData.value needs. Example:
     * artists ["b", "a", "b"] give ["a", "b"].
     */
    fun loadMusics() {
        viewModelScope.launch {
            val list = rawAudioListFlow.first()
            musicList.value = list
            artistList.value = list.map { it.artist }.distinct().sorted()
        }
    }

    /** The media server serves the song; the TV is asked to play it. */
    fun startMusicPlayer(file: File, item: MediaItem) {
        current = item
        // The mini controller reads the song when the loading state reaches it.
        tvManager.mediaItem = item
        castState.value = CastStatus.LOADING
        try {
            // The server needs the file before it starts and before its url is given to the TV.
            myHTTPD.fileUri = Uri.fromFile(file)
            myHTTPD.fileName = file.name
            if (!myHTTPD.isRunning) myHTTPD.start()
            // The extension is lowercased, so "MP3" maps the same as "mp3". An unknown type falls
            // back to audio/mpeg. For the title, "song.mp3" becomes "song", and a name with no dot
            // stays whole.
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "audio/mpeg"
            tvManager.mediaPlayer?.playMedia(
                MediaInfo.Builder(myHTTPD.url, mime).setTitle(item.name.substringBeforeLast('.'))
                    .setDescription(item.artist).setIcon(myHTTPD.iconUrl).build(),
                false,
                VideoLaunchListener { castState.value = it },
            )
            // PLAYING is set as soon as the request is sent, not when the TV confirms. The
            // listener only updates castState.
            updatePlayerState(MusicPlayerState.PLAYING)
        } catch (e: Exception) {
            Logger2.logException(e)
            castState.value = CastStatus.FAILED
        }
    }

    /** The song after the current one, if any, plays next. */
    fun nextMusic() {
        // With current at index 2, index 3 plays. With current last, getOrNull gives null and
        // nothing happens. If current is null or not in the list, indexOf gives -1 and the first
        // song plays.
        val list = musicList.value.orEmpty()
        val next = list.getOrNull(list.indexOf(current) + 1) ?: return
        startMusicPlayer(next.getMediaFile(getApplication()), next)
    }

    fun stopMusicPlayer() {
        // The TV is paused, not stopped. STOPPED makes the position poll stop emitting.
        tvManager.pauseMedia()
        current = null
        updatePlayerState(MusicPlayerState.STOPPED)
    }

    fun seekVideo(positionMs: Int) {
        // No listener is passed, so the outcome of the seek is not reported.
        tvManager.mediaControl?.seek(positionMs.toLong(), null)
    }

    fun updatePlayerState(state: MusicPlayerState) {
        playbackState.value = state
    }

    /** Where the TV's playback is (ms), asked every second while a song plays. */
    val currentTimeMsMusic: Flow<Long> = flow {
        // The loop ends only when the collector is cancelled, and delay is where that cancellation
        // takes effect.
        while (true) {
            if (playbackState.value == MusicPlayerState.PLAYING) position()?.let { emit(it) }
            delay(1000)
        }
    }

    /**
     * Turns the position callback into a suspend call. With no mediaControl, or on an error, it
     * returns null, so that tick emits nothing.
     */
    private suspend fun position(): Long? = suspendCancellableCoroutine { continuation ->
        val control = tvManager.mediaControl ?: return@suspendCancellableCoroutine continuation.resume(null)
        control.getPosition(object : MediaControl.PositionListener {
            override fun onSuccess(position: Long) = continuation.resume(position)

            override fun onError(error: ServiceCommandError) = continuation.resume(null)
        })
    }
}
