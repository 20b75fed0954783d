package co.solvaza.lgremote.views.onboard.nativeads

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.lgremote.R

/** The actions of onboard_native_nav_graph leaving this destination, as Safe Args names them. */
class IntroNativeTwoFragmentDirections private constructor() {
    companion object {
        fun gotoIntroNative2ToIntroNative3(): NavDirections = ActionOnlyNavDirections(R.id.gotoIntroNative2ToIntroNative3)
    }
}
