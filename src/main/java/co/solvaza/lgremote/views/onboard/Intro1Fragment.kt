package co.solvaza.lgremote.views.onboard

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.lgremote.databinding.ItemIntro1Binding

/** Intro page 1 of the older onboarding; the host's continue button moves on from here. */
class Intro1Fragment : Hilt_Intro1Fragment<ItemIntro1Binding>() {
    val onboardState: Lazy<OnboardStateHolder> = activityViewModels()

    override fun setupViews(savedInstanceState: Bundle?) {
        onboardState.value.setStep(OnboardStateHolder.OnboardDestination.INTRO1)
    }
}
