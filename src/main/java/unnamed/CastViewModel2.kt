package unnamed

import android.app.Application
import android.net.Uri
import com.connectsdk.core.MediaInfo
import java.io.File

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

    @JvmField
    val coroutineScope: MutableStateCell =
        PackageUtils.createScope(CastStatus.IDLE)

    @JvmField
    val pickerState: StateFlowHolder =
        StateFlowHolder(coroutineScope)

    @JvmField
    val castStatus: StateChannel = StateChannel()

    /**
     * This is the same instance as castStatus.
     */
    @JvmField
    val castStatusSource: StateChannel = castStatus

    @JvmField
    var videoFilePath: String = ""

    init {
        // The cached temp video is deleted in onTerminate.
        videoFilePath = File(app.cacheDir, "temp_video.mp4").absolutePath
    }

    @JvmField
    val mediaMap: LinkedHashMap<String, Any?> = LinkedHashMap()

    override fun onTerminate() {
        // Deletion errors are only logged, so super.onTerminate always runs.
        try {
            val file = File(videoFilePath)
            if (file.exists())
                file.delete()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        super.onTerminate()
    }

    companion object {
        @JvmStatic
        fun castVideo(viewModel: CastViewModel2, uri: Uri, fileName: String) {
            val server = viewModel.myHTTPD
            try {
                val listener = ServeFileListener(1)
                server.fileUri = uri
                server.fileName = fileName
                if (!server.isRunning) {
                    server.start()
                }
                viewModel.tvManager.mediaPlayer?.playMedia(
                    buildMediaInfo(fileName, server.url, server.iconUrl),
                    true,
                    VideoLaunchListener()
                )
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }

        @JvmStatic
        fun buildMediaInfo(
            title: String,
            url: String, iconUrl: String
        ): MediaInfo {
            // The title is the file name up to its first dot, so "clip.v2.mp4" becomes "clip", and
            // a name without a dot stays whole. The MIME type is always video/mp4.
            return MediaInfo.Builder(url, "video/mp4")
                .setTitle(title.substringBefore('.'))
                .setDescription("LG Remote")
                .setIcon(iconUrl).build()
        }
    }
}
