package unnamed

import android.content.Intent
import android.view.View
import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import co.solvaza.lgremote.views.promotion.PromotionActivity

/**
 * index chooses the action: 0 to 3 send a control event and watch a TV state, and any other value
 * opens the promotion screen.
 */
class HomeClickListener(val fragment: HomeV2Fragment, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                v.context?.let { ContextUtils.playTick(it, ClickSound.TICK) }
                fragment.sendControlEvent(ControlEvent.volume)
                // The predicate tells observeTvState what to watch: here it holds while volume is
                // above zero.
                fragment.observeTvState { it.audio.volume.value > 0 }
            }
            1 -> {
                v.context?.let { ContextUtils.playTick(it, ClickSound.TICK) }
                fragment.sendControlEvent(ControlEvent.volume)
                fragment.observeTvState { it.audio.volume.value > 0 }
            }
            2 -> {
                v.context?.let { ContextUtils.playTick(it, ClickSound.TICK) }
                fragment.sendControlEvent(ControlEvent.channels)
                // Same event as index 2, but watches the home entry's enabled flag instead of the
                // channel list.
                fragment.observeTvState { it.status.channelList.enabled }
            }
            3 -> {
                v.context?.let { ContextUtils.playTick(it, ClickSound.TICK) }
                fragment.sendControlEvent(ControlEvent.channels)
                fragment.observeTvState { it.status.home.enabled }
            }
            else -> {
                // The promotion open is recorded only while the fragment has a context;
                // requireContext below throws if it is detached.
                fragment.context?.let { ContextUtils.recordPromotionOpen(it) }
                fragment.startActivity(Intent(fragment.requireContext(), PromotionActivity::class.java))
            }
        }
    }
}
