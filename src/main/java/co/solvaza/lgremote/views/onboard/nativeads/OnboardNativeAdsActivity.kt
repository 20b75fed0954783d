/*
 * Hosts the native-ads onboarding flow. setupView loads the nav graph, which starts at the
 * connect-TV welcome page when remote config enables it, and applies a store config, the prepaid
 * one only for users who have not had prepaid before. It then observes the shared
 * OnboardStateHolder: success and error results go to whichever nav fragment is showing, and the
 * next and finish events go to OnboardActivityCallback. launchNextScreen ends onboarding by
 * opening the main screen with the store on top. onFinishIntro lets intro fragments advance the
 * flow through this activity's state holder.
 */
package co.solvaza.lgremote.views.onboard.nativeads

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.lgremote.databinding.ActivityOnboardNativeBinding
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import javax.inject.Inject
import unnamed.AppManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.ContextUtils
import unnamed.RatingManager
import unnamed.RemoteConfigKeys
import unnamed.ResultCallback
import unnamed.ViewIds2
import unnamed.NavigationIds
import unnamed.OnboardActivityCallback
import unnamed.applyInsets

/**
 * Implements ResultCallback so it can pass the state holder's success and error results on to the
 * fragment currently shown.
 */
class OnboardNativeAdsActivity : Hilt_OnboardNativeAdsActivity<ActivityOnboardNativeBinding>(),
    ResultCallback {

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appPref: AppPrefsStore

    /**
     * onFinishIntro reaches this holder by casting the fragment's activity.
     */
    val viewModel: OnboardStateHolder by viewModels()

    override fun getPresenter() = billingClientManager

    override fun setupView(savedInstanceState: Bundle?) {

        applyInsets(this, binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds2.onboardContainer) as? NavHostFragment
        navHostFragment?.let {
            val navController = it.navController
            navController.let { nav ->
                val graph = nav.navInflater.inflate(NavigationIds.onboard_native_nav_graph)
                // The start destination must be changed before setGraph, because setGraph opens
                // the graph's start destination right away.
                if (RemoteConfigKeys.isObConnectTvEnabled()) {
                    graph.setStartDestination(ViewIds2.connectWelcomeFragment)
                }
                nav.setGraph(graph, null)
            }
        }

        appManager.applyConfig(
            if (ContextUtils.containsPrepaidItem(RemoteConfigKeys.onboardStoreConfigsV2.second.toString()) && !appPref.getAlreadyPrepaidBefore()) {
                RemoteConfigKeys.onboardPrepaid
            } else {
                RemoteConfigKeys.onboardStoreConfigsV2
            }
        )

        // Observers are bound to this activity's lifecycle, so events are delivered only while it
        // is started.
        viewModel.successEvent.observe(this) {
            this.onSuccess()
        }

        viewModel.errorEvent.observe(this) {
            this.onError(it)
        }

        // The intro's two ways out: on to the store (or the main screen), and the main screen.
        viewModel.nextEvent.observe(this) { OnboardActivityCallback(this, 1).invoke(Unit) }
        viewModel.finishEvent.observe(this) { OnboardActivityCallback(this, 0).invoke(Unit) }
    }


    /**
     * NavHostFragment makes the shown destination its primary navigation fragment. If that
     * fragment does not implement ResultCallback, the result is dropped.
     */
    override fun onSuccess() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds2.onboardContainer)

        val currentFragment =
            navHostFragment?.childFragmentManager?.primaryNavigationFragment

        if (currentFragment is ResultCallback) {
            currentFragment.onSuccess()
        }
    }


    /**
     * Routed the same way as onSuccess, passing pairingCode unchanged.
     */
    override fun onError(pairingCode: String) {

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds2.onboardContainer)

        val currentFragment =
            navHostFragment?.childFragmentManager?.primaryNavigationFragment

        if (currentFragment is ResultCallback) {
            currentFragment.onError(pairingCode)
        }
    }

    override fun onDestroy() {
        // Hides the system bars before the activity is torn down.
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        super.onDestroy()
    }

    /**
     * Builds a back stack with MainActivity at the bottom and DirectStoreAug25Activity on top. The
     * store opens first, and Back from it leads to the main screen. finish removes onboarding from
     * the task. The store extras are added only in the new flow.
     */
    fun launchNextScreen() {
        val mainIntent = Intent(this@OnboardNativeAdsActivity, MainActivity::class.java).apply {
            putExtra("EXTRA_SHOW_DAY_ZERO_PROMOTION", true)
        }

        val resultIntent = TaskStackBuilder.create(this@OnboardNativeAdsActivity)
        resultIntent.addNextIntent(mainIntent)

        val storeIntent = Intent(this@OnboardNativeAdsActivity, DirectStoreAug25Activity::class.java).apply {
            if (viewModel.isNewFlow()) {
                putExtra("KEY_AT_LAUNCH", false)
                putExtra("KEY_IS_AUTO_SHOW", false)
                putExtra("KEY_DS_CONDITION", "newonboarding")
                putExtra("KEY_EXTRA_INFO", hashMapOf<String, Any>())
            }
        }

        // Adds any parent activities declared for the store before the store intent itself.
        resultIntent.addNextIntentWithParentStack(storeIntent)
        resultIntent.startActivities()
        this@OnboardNativeAdsActivity.finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

/**
 * Ends the intro from [fragment]'s page: after the help-us-grow page ([fromReview]) the rating
 * prompt is offered first when a rating manager is given; then the onboarding goes on to the store
 * or the main screen (OnboardStateHolder.moveToNext).
 */
fun onFinishIntro(fromReview: Boolean, billingClientManager: RatingManager?, fragment: Fragment) {
    // Returns silently when the fragment is detached or hosted by another activity.
    val activity = fragment.activity as? OnboardNativeAdsActivity ?: return
    // The rating prompt is shown only when the intro ends from the review page and a manager is
    // given. moveToNext then runs in the prompt's callback.
    if (fromReview && billingClientManager != null) {
        billingClientManager.showRating(activity) { activity.viewModel.moveToNext() }
    } else {
        activity.viewModel.moveToNext()
    }
}
