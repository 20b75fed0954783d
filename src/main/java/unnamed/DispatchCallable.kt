package unnamed

import androidx.fragment.app.Fragment
import co.solvaza.lgremote.views.main.MainActivity

/** Home V2's tiles: 13 opens Cast, 14 Other apps, 15 Settings ([fragment]) in place of home. */
class DispatchCallable(private val kind: Int, private val activity: MainActivity, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> activity.switchFragment(fragment, "mainCasting", true)
            14 -> activity.switchFragment(fragment, "mainOtherApp", true)
            else -> activity.switchFragment(fragment, "mainSetting", false)
        }
    }
}
