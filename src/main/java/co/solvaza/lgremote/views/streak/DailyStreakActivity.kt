package co.solvaza.lgremote.views.streak

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.solvaza.lgremote.databinding.ActivityDailyStreakBinding
import co.solvaza.lgremote.objects.streak.StreakStep
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader
import unnamed.ActionDispatcher
import unnamed.AdUtils
import unnamed.AdsManager
import unnamed.DailyStreakContent
import unnamed.DailyStreakState
import unnamed.RewardClosedCallback
import unnamed.RewardEarnedCallback
import unnamed.RewardedLoader
import unnamed.RewardedShowTask
import unnamed.StreakAction

@AndroidEntryPoint
class DailyStreakActivity : Hilt_DailyStreakActivity<ActivityDailyStreakBinding>() {
    val viewModel: DailyStreakState by viewModels()

    // Moving past the first step may show an interstitial before continuing
    fun goToStep(step: Int, action: () -> Unit) {
        // Every caller passes a step from 1 to 5, so each transition can show an interstitial for
        // non-premium users. When the ad is shown, the action runs from its callback; the return
        // stops it from also running below.
        if (step > 0 && !isPremiumUser()) {
            val handled = optimizedAdsManager.showInterstitial(this, "switchScreen") {
                action()
            }
            // No interstitial was shown, so continue at once. Otherwise the flow would stall on
            // this step.
            if (!handled) {
                action()
            }
            return
        }
        action()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // This is checked once against the state at setup. An empty callback swallows back presses
        // only on the intro, which is answered by its buttons; later state changes neither add nor
        // remove it.
        if (viewModel.uiState.value.step is StreakStep.Intro) onBackPressedDispatcher.addCallback(this) { }

        binding.composeView.setContent {
            val state by viewModel.uiState.collectAsState()
            DailyStreakContent(state, viewModel::onIntent)
        }
        // The view model's effects (rewarded ads, the reward's cast list, close) run here while
        // the screen is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect(ActionDispatcher(this@DailyStreakActivity, 3))
            }
        }

        // If the daily streak is off, the screen is dismissed. The compose content set above may
        // still render briefly.
        lifecycleScope.launch {
            if (!viewModel.isReminderFlowEnabled()) {
                viewModel.onIntent(StreakAction.DISMISS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero animations make the screen appear without a transition.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    fun getBannerView(): View? = null

    companion object {
        /** Compose's stability mark of this class, as the back callback's merged lambda reads it. */
        @JvmField
        val stability = 0
    }

    fun isPremiumUser(): Boolean = billingClientManager.isPremium

    fun requireAdsManager(): AdsManager = optimizedAdsManager

    /**
     * Shows [reward] rewarded ads ("rewarded_streak") one after another, then [onDone]. When no ad
     * can be shown, the reward is granted without one, as for a claim.
     */
    fun showRewardDialog(reward: Int, onDone: () -> Unit) {
        if (reward <= 0) {
            onDone()
            return
        }
        val adsManager = requireAdsManager()
        val loader = adsManager.loaders[AdUtils.rewardKey("rewarded_streak")] as? RewardedLoader
        val ad = if (adsManager.isEnabled && adsManager.isInitialized() && adsManager.rewardedReady.get() && loader != null && loader.isStarted) {
            RewardedAdPreloader.pollAd(loader.adUnitId)
        } else {
            null
        }
        if (ad == null || loader == null) {
            onDone()
            return
        }
        val onClosed = RewardClosedCallback(5, this) { showRewardDialog(reward - 1, onDone) }
        runOnUiThread(RewardedShowTask(ad, loader, "rewarded_streak", this, onClosed, mutableMapOf("position" to "switchScreen"), RewardEarnedCallback(7)))
    }
}
