/*
 * Welcome step of the onboarding connect flow. On setup it logs a screen-view event and records
 * WELCOME as the current step in the activity-scoped OnboardStateHolder. It then wires the connect
 * button to move on to the connect-TV screen.
 */
package co.solvaza.lgremote.views.onboard.connect

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.lgremote.databinding.FragmentObConnectWelcomeBinding
import co.solvaza.lgremote.management.ViewAppScreen
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import unnamed.Analytics
import unnamed.ContextUtils

class OBConnectWelcomeFragment :
    Hilt_OBConnectWelcomeFragment<FragmentObConnectWelcomeBinding>() {


    /**
     * Activity-scoped, so the step set here is the same instance seen by other fragments of this
     * activity that use activityViewModels for OnboardStateHolder.
     */
    private val viewModel: OnboardStateHolder by activityViewModels()


    override fun setupViews(savedInstanceState: Bundle?) {

        /**
         * Analytics section
         */
        Analytics.logEvent(ViewAppScreen("ver1_ob_native_welcome"))


        viewModel.setStep(OnboardStateHolder.OnboardDestination.WELCOME)

        /**
         * Button section
         */
        binding?.apply {
            btnConnect.setOnClickListener {
                // If no nav controller is found the click does nothing.
                ContextUtils.findNavControllerOrNull(this@OBConnectWelcomeFragment)?.let { navController ->
                    ContextUtils.navigateWithDirections(
                        navController,
                        OBConnectWelcomeFragmentDirections.actionConnectWelcomeToConnectTv()
                    )
                }
            }
        }
    }
}
