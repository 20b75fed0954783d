/*
 * Forwards a click to the mini controller fragment: kind 0 runs its previous action, and any other
 * kind runs next. The clicked view is ignored.
 */
package unnamed

import android.view.View
import co.solvaza.lgremote.views.minicontroller.MiniControllerFragment

class NavigationClickListener(val fragment: MiniControllerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.previous.invoke()
            else -> fragment.next.invoke()
        }
    }
}
