package co.solvaza.lgremote.views.onboard.connect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.lgremote.R

/** The actions of onboard_native_nav_graph leaving this destination, as Safe Args names them. */
class OBConnectWelcomeFragmentDirections private constructor() {
    companion object {
        fun actionConnectWelcomeToConnectTv(): NavDirections = ActionOnlyNavDirections(R.id.action_connect_welcome_to_connect_tv)
    }
}
