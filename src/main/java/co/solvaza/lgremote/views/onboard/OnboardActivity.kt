/*
 * Hosts the older onboarding. It gives the intro pages a navigation graph that starts at the intro
 * container. It also sends three triggers to OnboardNavigator, each with its own kind: the
 * continue button, the state holder's nextEvent and its finishEvent. The state holder is scoped to
 * this activity, so pages that use activityViewModels share it, and they reach the host by firing
 * its one-shot events.
 */
package co.solvaza.lgremote.views.onboard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.ActivityOnboardBinding
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.OnboardNavigator
import unnamed.RatingManager
import unnamed.ViewIds2
import unnamed.applyInsets

/**
 * The older onboarding (ConfigDefaults.ONBOARD_NATIVE_ADS off): intro pages and help-us-grow in
 * IntroContainerFragment, moved on by the continue button, then the onboarding store or the main
 * screen (OnboardNavigator).
 */
class OnboardActivity : Hilt_OnboardActivity<ActivityOnboardBinding>() {
    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var optimizedAdsManager: AdsManager

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var appPref: AppPrefsStore

    @Inject
    lateinit var billingClientManager: BillingClientManager

    private val stateHolder: OnboardStateHolder by viewModels()

    /** The onboarding's state, shared with the pages. */
    fun getViewModel(): OnboardStateHolder = stateHolder

    override fun getPresenter() = billingClientManager

    override fun setupView(savedInstanceState: Bundle?) {
        applyInsets(this, binding.root)
        (supportFragmentManager.findFragmentById(ViewIds2.onboardContainer) as? NavHostFragment)?.navController?.let { nav ->
            val graph = nav.navInflater.inflate(R.navigation.onboard_nav_graph)
            // The start destination is set before setGraph, because setGraph opens the graph at
            // the start destination it holds at that moment.
            graph.setStartDestination(ViewIds2.introContainerFragment)
            nav.setGraph(graph, null)
        }
        // The button belongs to the activity, not to a page, so one click handler serves every
        // intro page.
        binding.btnContinue.setOnClickListener { OnboardNavigator(this, 0).invoke(null) }
        // SingleLiveEvent delivers each value once, so the navigator runs once for each moveToNext
        // or reset call, even when the observer is attached again.
        stateHolder.nextEvent.observe(this) { OnboardNavigator(this, 2).invoke(null) }
        stateHolder.finishEvent.observe(this) { OnboardNavigator(this, 1).invoke(null) }
    }
    companion object {
        @JvmField
        val stability = 0
    }
}
