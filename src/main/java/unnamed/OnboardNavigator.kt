/*
 * Drives onboarding navigation from one callback whose behaviour is picked by step. Step 0
 * advances the intro pager from the view model's current destination (INTRO1 to INTRO2 to INTRO3
 * to HELP_US), and at HELP_US shows the rating prompt, whose callback re-enters with step 3. Step
 * 2 routes to a store screen or to MainActivity. Step 1 opens MainActivity and finishes. Any other
 * step sets STORE and moves on. The view model holds the destination between calls.
 */
package unnamed

import android.content.Intent
import android.view.View
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.onboard.OnboardActivity
import co.solvaza.lgremote.views.onboard.OnboardStateHolder.OnboardDestination
import androidx.navigation.ActionOnlyNavDirections

internal class OnboardNavigator(
    private val activity: OnboardActivity,
    private val step: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (step) {
            0 -> {
                // Each intro case navigates, then records the next destination, so the next step-0
                // call takes the following branch; without a nav controller the destination still
                // advances.
                when (activity.getViewModel().destination.getValue()) {
                    OnboardDestination.INTRO1 -> {
                        val directions = ActionOnlyNavDirections(ViewIds2.action_intro1_to_intro2)
                        ContextUtils.findNavControllerOrNull(activity, ViewIds2.introViewPager)?.let {
                            ContextUtils.navigateWithDirections(it, directions)
                        }
                        activity.getViewModel().setStep(OnboardDestination.INTRO2)
                    }

                    OnboardDestination.INTRO2 -> {
                        val directions = ActionOnlyNavDirections(ViewIds2.action_intro2_to_intro3)
                        ContextUtils.findNavControllerOrNull(activity, ViewIds2.introViewPager)?.let {
                            ContextUtils.navigateWithDirections(it, directions)
                        }
                        activity.getViewModel().setStep(OnboardDestination.INTRO3)
                    }

                    OnboardDestination.INTRO3 -> {
                        val directions = ActionOnlyNavDirections(ViewIds2.action_intro3_to_help_us)
                        ContextUtils.findNavControllerOrNull(activity, ViewIds2.introViewPager)?.let {
                            ContextUtils.navigateWithDirections(it, directions)
                        }
                        activity.getViewModel().setStep(OnboardDestination.HELP_US)
                    }

                    OnboardDestination.HELP_US -> {
                        // The rating callback runs the default branch, which sets STORE and calls
                        // moveToNext.
                        activity.ratingManager.showRating(activity) {
                            OnboardNavigator(activity, 3).invoke(null)
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                try {
                    val mainIntent = Intent(activity, MainActivity::class.java)
                    // The promotion extra is added only when the destination is STORE, as it is
                    // after the rating path.
                    if (activity.getViewModel().destination.getValue() == OnboardDestination.STORE) {
                        mainIntent.putExtra("EXTRA_SHOW_DAY_ZERO_PROMOTION", true)
                    }
                    activity.startActivity(mainIntent)
                } catch (ex: Exception) {
                    DebugLogger.logException(ex)
                }
                // finish runs even if startActivity threw, so onboarding closes either way.
                activity.finish()
            }

            2 -> {
                // The store route needs onboarding DS enabled and tier-3 mode off; otherwise
                // MainActivity opens directly, without the promotion extra.
                if (!RemoteConfigKeys.isTier3CountryMode() && RemoteConfigKeys.isEnableOnboardDs()) {
                    activity.binding.rltOnboardContinue.visibility = View.GONE
                    val navHost = ContextUtils.findNavControllerOrNull(activity, ViewIds2.onboardContainer)
                    val obConfigV2 = RemoteConfigKeys.onboardStoreConfigsV2.second
                    // Only DirectstoreOBApril navigates to a store screen, and only if a
                    // controller exists; DSOBAug25, any other name, or no item falls to step 1.
                    when (StoreConfigFactory.findDirectStoreItem(obConfigV2)?.name) {
                        "DirectstoreOBApril" -> navHost?.let {
                            ContextUtils.navigateWithDirections(it, ActionOnlyNavDirections(ViewIds2.action_intro_to_store_april))
                        }
                        "DSOBAug25" -> OnboardNavigator(activity, 1).invoke(null)
                        else -> OnboardNavigator(activity, 1).invoke(null)
                    }
                } else {
                    try {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    } catch (ex2: Exception) {
                        DebugLogger.logException(ex2)
                    }
                    activity.finish()
                }
            }

            else -> {
                // The destination switches to STORE, then the onboarding goes on to the store.
                activity.getViewModel().setStep(OnboardDestination.STORE)
                activity.getViewModel().moveToNext()
            }
        }
    }
}
