/*
 * Holds the state of the photo-cast screen. loadMedia fills items with the photo entries from the
 * picked-media repository. displayImage points the local HTTP server at a file, starts the server
 * if it is stopped, and sends the server URL to the TV's media player. setCastState writes each
 * state to both a StateFlow and a LiveData, so observers of either one see the same value.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.objects.MediaType
import com.connectsdk.core.MediaInfo

import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CastViewModel(
    app: Application,
    val tvManager: DeviceControls,
    val myHTTPD: LocalHttpServer,
    val eventTrackingManager: EventSink,
    val billingClientManager: BillingClientManager,
    val optimizedAdsManager: AdsManager,
    val pickedMediaRepository: PickedMediaRepository,
) : DisposableApplication(app) {

    val castStateFlow = MutableStateFlow<CastState>(
        IdleCastState
    )
    val castStateHolder: StateFlow<CastState> = castStateFlow.asStateFlow()

    val cache = mutableMapOf<Any, Any>()
    /**
     * Unlike castStateFlow, which starts at IdleCastState, this LiveData holds no value until
     * setCastState is first called.
     */
    val pendingState = MutableLiveData<CastState>()

    val currentState: LiveData<CastState> = pendingState

    var isCasting: Boolean = false

    /** The picked photos the screen lists. */
    val items = MutableStateFlow<List<MediaItem>>(emptyList())

    /** The photo the user tapped, with its position in the list. */
    val mediaState = MutableSharedFlow<Pair<Int, MediaItem>?>(extraBufferCapacity = 1)

    /** Lists the photos picked so far. */
    fun loadMedia() {
        items.value = pickedMediaRepository.items.filter { it.type == MediaType.PHOTO }
    }

    fun setCastState(castState: CastState) {
        castStateFlow.value = castState
        // LiveData.setValue must run on the main thread, so setCastState may only be called there.
        pendingState.value = castState
    }

    /** The media server serves [file]; the TV is sent its address. */
    fun displayImage(file: File) {
        myHTTPD.fileUri = Uri.fromFile(file)
        myHTTPD.fileName = file.name
        // The server is started only once; later calls change only the file it serves.
        if (!myHTTPD.isRunning) {
            myHTTPD.start()
        }
        val url = myHTTPD.url
        setCastState(IdleCastState)

        // With no media player the TV is sent nothing, but the server keeps running. The title
        // drops the extension, so "beach.jpg" becomes "beach", and a name without a dot is kept
        // whole.
        tvManager.mediaPlayer?.let { mp ->
            mp.displayImage(
                MediaInfo.Builder(url, "image/jpeg")
                    .setTitle(file.name.substringBeforeLast(".", file.name))
                    .setDescription("LG Remote")
                    .setIcon(url)
                    .build(),
                ImageLaunchListener(this@CastViewModel)
            )
        }

    }
}
