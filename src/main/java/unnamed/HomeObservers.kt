package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import co.solvaza.lgremote.databinding.FragmentHomeV2Binding
import co.solvaza.lgremote.views.homev2.HomeV2Fragment

/**
 * A screen that opens the device list when the connect prompt's OK is tapped (ViewClickHandler
 * kind 15 looks for it as the prompt's parent fragment or activity).
 */
interface HomeCallbacks {
    fun notifyConnected()
}

typealias ConnectTvRequireListener = HomeCallbacks

/**
 * The premium button of Home V2: kind 1 takes the (purchase, promotion) pair and shows the button
 * only when neither is true; kind 0 takes the purchase state alone.
 */
class HomePremiumCombine(val fragment: HomeV2Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val visible = if (kind == 1) {
            val state = value as Pair<*, *>
            state.first != true && state.second != true
        } else {
            value != true
        }
        fragment.binding?.premiumBtn?.isVisible = visible
    }
}

/** Shows the floating day-zero promotion button while the promotion runs. */
class HomeDpPromoVisibilityObserver(val binding: FragmentHomeV2Binding, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        binding.floatingButton.isVisible = value == true
    }
}

/** The keyboard field's Send action is the TV's Enter. */
class HomeEditorActionListener(val fragment: HomeV2Fragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            fragment.tvManager.sendEnter()
            return true
        }
        return false
    }
}

/** A backspace press (once, on key down) deletes on the TV. */
class HomeKeyListener(val fragment: HomeV2Fragment, val kind: Int) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            fragment.tvManager.sendDel()
            return true
        }
        return false
    }
}
