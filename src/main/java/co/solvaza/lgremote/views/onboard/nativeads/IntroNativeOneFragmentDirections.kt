package co.solvaza.lgremote.views.onboard.nativeads

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.lgremote.R

/** The actions of onboard_native_nav_graph leaving this destination, as Safe Args names them. */
class IntroNativeOneFragmentDirections private constructor() {
    companion object {
        fun gotoIntroNative1ToIntroNative2(): NavDirections = ActionOnlyNavDirections(R.id.gotoIntroNative1ToIntroNative2)
    }
}
