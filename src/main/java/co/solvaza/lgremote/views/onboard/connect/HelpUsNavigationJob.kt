/*
 * Waits three seconds, then sends the connect-TV screen to the help-us screen, at most once per
 * navigatedToHelpUs flag.
 */
package co.solvaza.lgremote.views.onboard.connect

import androidx.navigation.ActionOnlyNavDirections
import co.solvaza.lgremote.R
import kotlinx.coroutines.delay
import unnamed.ContextUtils

internal suspend fun OBConnectTvFragment.HelpUsNavigationJob() {
    delay(3000)
    // The flag is set before navigating, so a later run skips even when no nav controller was
    // found.
    if (!navigatedToHelpUs) {
        navigatedToHelpUs = true
        ContextUtils.findNavControllerOrNull(this)?.let { navController ->
            ContextUtils.navigateWithDirections(
                navController,
                ActionOnlyNavDirections(R.id.action_connect_tv_to_help_us)
            )
        }
    }
}
