package co.solvaza.lgremote.views.onboard.nativeads

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.lgremote.R

/** The actions of onboard_native_nav_graph leaving this destination, as Safe Args names them. */
class IntroNativeThreeFragmentDirections private constructor() {
    companion object {
        fun gotoIntroNative3ToPremiumNative(): NavDirections = ActionOnlyNavDirections(R.id.gotoIntroNative3ToPremiumNative)
    }
}
