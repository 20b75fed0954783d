package unnamed

import androidx.lifecycle.lifecycleScope
import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import kotlinx.coroutines.launch

/**
 * One remote-control action of [HomeV2Fragment], picked by [actionId].
 * Any id without its own branch launches [ActivityCoroutineTask] for the fragment's activity.
 */
class HomeV2Action(
    val fragment: HomeV2Fragment,
    val actionId: Int,
) : () -> Unit {
    /**
     * Ids 0 to 8 first record a control event, then give observeTvState a follow-up action whose
     * id sends the actual command; ids 17 to 26 are those follow-ups.
     */
    override fun invoke() {
        when (actionId) {
            // Power only records the event here; powerOff (id 25) runs when observeTvState calls
            // the follow-up.
            0 -> { fragment.sendControlEvent(ControlSource.power); fragment.observeTvState(HomeV2Action(fragment, 25)); }
            // Key and volume calls pass no response listener and do nothing when the manager lacks
            // that control.
            1 -> { fragment.tvManager.keyControl?.left(null); }
            2 -> { fragment.tvManager.keyControl?.right(null); }
            3 -> { fragment.sendControlEvent(ControlSource.control_tap); fragment.observeTvState(HomeV2Action(fragment, 20)); }
            4 -> { fragment.sendControlEvent(ControlSource.back); fragment.observeTvState(HomeV2Action(fragment, 17)); }
            5 -> { fragment.sendControlEvent(ControlSource.home); fragment.observeTvState(HomeV2Action(fragment, 21)); }
            6 -> { fragment.sendControlEvent(ControlSource.mute); fragment.observeTvState(HomeV2Action(fragment, 18)); }
            // Id 27 has no branch of its own, so once requireConnectedDevice calls it, it falls through
            // to the else branch.
            7 -> { fragment.tvManager.requireConnectedDevice(fragment, HomeV2Action(fragment, 27)) }
            8 -> { fragment.sendControlEvent(ControlSource.keypad); fragment.observeTvState(HomeV2Action(fragment, 23)); }
            9 -> { fragment.onMenuClick() }
            10 -> { fragment.onRemoteClick() }
            11 -> { fragment.onSettingsClick() }
            12 -> { fragment.tvManager.keyControl?.up(null); }
            13 -> { fragment.tvManager.keyControl?.down(null); }
            14 -> { fragment.handleEvent(KnownAppsFilter.PRIME_VIDEO); }
            15 -> { fragment.handleEvent(KnownAppsFilter.NETFLIX); }
            16 -> { fragment.handleEvent(KnownAppsFilter.YOUTUBE); }
            17 -> { fragment.tvManager.keyControl?.back(null); }
            // Toggles mute by sending the inverse of the manager's isMuted flag.
            18 -> { fragment.tvManager.volumeControl?.setMute(!fragment.tvManager.isMuted, null); }
            19 -> { fragment.tvManager.volumeControl?.volumeUp(null); }
            20 -> { fragment.tvManager.webOsService?.sendSpecialKey("ENTER", null); }
            21 -> { fragment.tvManager.keyControl?.home(null); }
            22 -> { fragment.tvManager.tvControl?.channelDown(null); }
            // Any exception from subscribing is dropped, and the action ends without further
            // effect.
            23 -> { try { fragment.tvManager.textInputControl?.subscribeTextInputStatus(fragment.textInputStatusListener) } catch (e: Exception) { } }
            24 -> { fragment.tvManager.tvControl?.channelUp(null); }
            25 -> { fragment.tvManager.powerControl?.powerOff(null); }
            26 -> { fragment.tvManager.volumeControl?.volumeDown(null); }
            else -> { val activity = fragment.activity; if (activity != null) { fragment.viewLifecycleOwner.lifecycleScope.launch(block = ActivityCoroutineTask(activity, null, 0)) } }
        }
    }
}
