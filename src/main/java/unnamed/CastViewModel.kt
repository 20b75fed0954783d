package unnamed

import android.app.Application

import com.connectsdk.core.MediaInfo

import java.io.File

class CastViewModel(
    app: Application,
    val tvManager: DeviceControls,
    val myHTTPD: LocalHttpServer,
    val eventTrackingManager: EventSink,
    val billingClientManager: BillingClientManager,
    val optimizedAdsManager: AdsManager,
    val pickedMediaRepository: PickedMediaRepository,
) : DisposableApplication(app) {

    val castStateFlow: MutableStateCell = StateCells.newCell(
        IdleCastState
    )
    val castStateHolder: StateFlowHolder = StateFlowHolder(castStateFlow)

    val cache = mutableMapOf<Any, Any>()
    val pendingState = StateChannel()

    val currentState: StateChannel = pendingState

    var isCasting: Boolean = false

    /**
     * Every cast starts from IdleCastState before the player is asked to show the image.
     */
    fun setCastState(castState: CastState) {
        castStateFlow.updateState(null,
            castState
        );
    }

    fun displayImage(file: File, url: String) {
        setCastState(IdleCastState)

        // Does nothing when no media player is connected.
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
