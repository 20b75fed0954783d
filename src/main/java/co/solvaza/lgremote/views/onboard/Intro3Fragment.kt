package co.solvaza.lgremote.views.onboard

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.lgremote.databinding.ItemIntro3Binding

/** Intro page 3 of the older onboarding; the host's continue button moves on from here. */
class Intro3Fragment : Hilt_Intro3Fragment<ItemIntro3Binding>() {
    val onboardState: Lazy<OnboardStateHolder> = activityViewModels()

    override fun setupViews(savedInstanceState: Bundle?) {
        onboardState.value.setStep(OnboardStateHolder.OnboardDestination.INTRO3)
    }
}
