package co.solvaza.lgremote.views.onboard

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.lgremote.databinding.FragmentIntroContainerBinding
import co.solvaza.lgremote.R
import unnamed.ViewIds2

/**
 * Holds the older onboarding's intro pages: a nav host in introViewPager runs onboard_nav_graph
 * from its first page; the host activity moves it on (OnboardNavigator).
 */
class IntroContainerFragment : Hilt_IntroContainerFragment<FragmentIntroContainerBinding>() {
    override fun setupViews(savedInstanceState: Bundle?) {
        if (childFragmentManager.findFragmentById(ViewIds2.introViewPager) == null) {
            val navHost = NavHostFragment.create(R.navigation.onboard_nav_graph)
            childFragmentManager.beginTransaction()
                .replace(ViewIds2.introViewPager, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
    }
}
