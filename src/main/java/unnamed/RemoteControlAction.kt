/*
 * Turns an integer code into one remote-control command, sent through the fragment's TV manager: a
 * navigation key, enter, a pointer click or a scroll. Codes 4 to 6 first record a tracking event,
 * then pass a new instance carrying code 2, 0 or 1 to observeTvState. Any key send is skipped when
 * its control object is null.
 */
package unnamed

import co.solvaza.lgremote.management.ControlEvent
import co.solvaza.lgremote.views.remote.RemoteFragment

/**
 * As a Function0, an instance can be passed wherever a no-argument callback is expected, and the
 * fixed actionId picks the same branch on every call.
 */
class RemoteControlAction(
    @JvmField val fragment: RemoteFragment,
    @JvmField val actionId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                fragment.getTvManager().keyControl?.back(null)
            }

            1 -> {
                fragment.getTvManager().webOSService?.sendSpecialKey("ENTER", null)
            }

            2 -> {
                fragment.getTvManager().keyControl?.home(null)
            }

            3 -> {
                // Like the other actions, a null mouseControl here does nothing.
                fragment.getTvManager().mouseControl?.click()
            }

            // Cases 4-6 log the event, then run the matching key action
            4 -> {
                fragment.eventTrackingManager.trackEvent(ControlEvent(KeyMapper.convert(RemoteKey.home)))
                fragment.observeTvState(RemoteControlAction(fragment, 2))
            }

            5 -> {
                fragment.eventTrackingManager.trackEvent(ControlEvent(KeyMapper.convert(RemoteKey.back)))
                fragment.observeTvState(RemoteControlAction(fragment, 0))
            }

            6 -> {
                fragment.eventTrackingManager.trackEvent(ControlEvent(KeyMapper.convert(RemoteKey.control_tap)))
                // control_tap maps to code 1, which sends the ENTER special key rather than a
                // pointer click.
                fragment.observeTvState(RemoteControlAction(fragment, 1))
            }

            7 -> {
                fragment.getTvManager().keyControl?.up(null)
            }

            8 -> {
                fragment.getTvManager().keyControl?.down(null)
            }

            9 -> {
                fragment.getTvManager().keyControl?.left(null)
            }

            10 -> {
                fragment.getTvManager().keyControl?.right(null)
            }

            else -> {
                // Every code outside 0 to 10, such as 11 or -1, lands here; the drag values are
                // read when invoke runs, not when the instance is built.
                fragment.getTvManager().mouseControl?.scroll(
                    fragment.dragStartX,
                    fragment.dragDirection
                )
            }
        }
    }
}
