package co.solvaza.lgremote.views.onboard

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.lgremote.databinding.FragmentHelpUsGrowBinding
import co.solvaza.lgremote.management.ViewHelpUsGrow
import unnamed.Analytics
import unnamed.ViewClickHandler

/**
 * The older onboarding's help-us-grow page: the host's continue button asks for the rating; the
 * close button goes on without it (ViewClickHandler kind 17).
 */
class IntroHelpUsGrowFragment : Hilt_IntroHelpUsGrowFragment<FragmentHelpUsGrowBinding>() {
    val onboardState: Lazy<OnboardStateHolder> = activityViewModels()

    override fun setupViews(savedInstanceState: Bundle?) {
        onboardState.value.setStep(OnboardStateHolder.OnboardDestination.HELP_US)
        Analytics.logEvent(ViewHelpUsGrow())
        binding?.imgClose?.setOnClickListener(ViewClickHandler(this, 17))
    }
}
