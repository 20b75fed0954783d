package co.solvaza.lgremote.views.onboard

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.lgremote.databinding.ItemIntro2Binding

/** Intro page 2 of the older onboarding; the host's continue button moves on from here. */
class Intro2Fragment : Hilt_Intro2Fragment<ItemIntro2Binding>() {
    val onboardState: Lazy<OnboardStateHolder> = activityViewModels()

    override fun setupViews(savedInstanceState: Bundle?) {
        onboardState.value.setStep(OnboardStateHolder.OnboardDestination.INTRO2)
    }
}
