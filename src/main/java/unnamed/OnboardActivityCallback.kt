/*
 * Ends onboarding in one of two ways, picked by the mode number. Mode 0 opens MainActivity, adding
 * a day-zero promotion flag when the view model's destination is the store, then finishes the
 * onboarding activity. Any other mode reads remote config: when tier-3 country mode is off and the
 * onboarding direct store is on, it looks up the configured store item and either navigates to the
 * April store screen or launches the next onboarding screen. Otherwise it opens MainActivity and
 * finishes.
 */
package unnamed

import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import co.solvaza.lgremote.views.onboard.nativeads.OnboardNativeAdsActivity

class OnboardActivityCallback(private val activity: OnboardNativeAdsActivity, private val mode: Int) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        when (mode) {
            0 -> {
                try {
                    val intent = Intent(activity, MainActivity::class.java)
                    val isStoreTab = activity.viewModel.destination.value == OnboardStateHolder.OnboardDestination.STORE
                    if (isStoreTab) {
                        intent.putExtra("EXTRA_SHOW_DAY_ZERO_PROMOTION", true)
                    }
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    DebugLogger.logException(e)
                }
                // finish runs even when starting MainActivity threw, so the user leaves onboarding
                // either way.
                activity.finish()
            }

            else -> {
                if (!RemoteConfigKeys.isTier3CountryMode() && RemoteConfigKeys.isEnableOnboardDs()) {
                    val navController = ContextUtils.findNavControllerOrNull(activity, ViewIds2.onboardContainer)
                    // The second element of onboardStoreConfigsV2 is cast to String, so a value of
                    // another type throws here.
                    val item = StoreConfigFactory.findDirectStoreItem(RemoteConfigKeys.onboardStoreConfigsV2.second as String)
                    val name = item?.name
                    if (name == "DirectstoreOBApril") {
                        // When no nav controller is found for onboardContainer, the April item
                        // does nothing.
                        if (navController != null) {
                            ContextUtils.navigateWithDirections(navController, ActionOnlyNavDirections(ViewIds2.action_go_to_store_april))
                        }
                    } else if (name == "DSOBAug25") {
                        activity.launchNextScreen()
                    } else {
                        activity.launchNextScreen()
                    }
                } else {
                    try {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    } catch (e: Exception) {
                        DebugLogger.logException(e)
                    }
                    // As in mode 0, finishing happens even after a failed start.
                    activity.finish()
                }
            }
        }
    }
}
