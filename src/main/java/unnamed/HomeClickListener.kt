package unnamed

import android.content.Intent
import android.view.View
import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import co.solvaza.lgremote.views.promotion.PromotionActivity

/**
 * index chooses the action: 0 to 3 send a control event and then volume up/down or channel up/down
 * once a TV is connected, and any other value opens the promotion screen.
 */
class HomeClickListener(val fragment: HomeV2Fragment, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                v.context?.let { ContextUtils.performHaptic(it, HapticFeel.TICK) }
                fragment.sendControlEvent(ControlSource.volume)
                fragment.observeTvState(HomeV2Action(fragment, 19))
            }
            1 -> {
                v.context?.let { ContextUtils.performHaptic(it, HapticFeel.TICK) }
                fragment.sendControlEvent(ControlSource.volume)
                fragment.observeTvState(HomeV2Action(fragment, 26))
            }
            2 -> {
                v.context?.let { ContextUtils.performHaptic(it, HapticFeel.TICK) }
                fragment.sendControlEvent(ControlSource.channels)
                fragment.observeTvState(HomeV2Action(fragment, 24))
            }
            3 -> {
                v.context?.let { ContextUtils.performHaptic(it, HapticFeel.TICK) }
                fragment.sendControlEvent(ControlSource.channels)
                fragment.observeTvState(HomeV2Action(fragment, 22))
            }
            else -> {
                // requireContext throws if the fragment is detached.
                fragment.startActivity(Intent(fragment.requireContext(), PromotionActivity::class.java))
            }
        }
    }
}
