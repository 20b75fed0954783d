package unnamed

import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError

/** The TV's answer to a photo sent by [viewModel]: shown, or the cast-failed warning. */
class ImageLaunchListener(private val viewModel: CastViewModel) : MediaPlayer.LaunchListener {
    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject?) = viewModel.setCastState(CastStatus.SUCCESS)

    override fun onError(error: ServiceCommandError) {
        logException(error)
        viewModel.setCastState(CastConnectedState(error))
    }
}
