package co.solvaza.lgremote.views.streak

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import co.solvaza.lgremote.databinding.ActivityDailyStreakBinding
import co.solvaza.lgremote.objects.streak.StreakStep
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.DailyStreakState
import unnamed.showInterstitial

@AndroidEntryPoint
class DailyStreakActivity : Hilt_DailyStreakActivity<ActivityDailyStreakBinding>() {
    val viewModel: DailyStreakState by viewModels()

    // Moving past the first step may show an interstitial before continuing
    fun goToStep(step: Int, action: () -> Unit) {
        // Every caller passes a step from 1 to 5, so each transition can show an interstitial for
        // non-premium users. When the ad is shown, the action runs from its callback; the return
        // stops it from also running below.
        if (step > 0 && !isPremium()) {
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

    override fun initViews(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // This is checked once against the state at setup. An empty callback swallows back presses
        // only when back is disallowed on the intro; later state changes neither add nor remove
        // it.
        if (((!viewModel.store.state.value.allowBack) && (viewModel.store.state.value.step is StreakStep.Intro))) onBackPressedDispatcher.addCallback(this) { }

        binding.composeView.setContent {
            val stateState = viewModel.store.state.collectAsState(initial = null)
            // Nothing is drawn until the store emits its first state, because the initial value is
            // null.
            val state = stateState.value ?: return@setContent
            AppScreenRoot(
                state.appTheme,
                state.allowBack,
                null,
            ) {
                when (state.step) {
                    StreakStep.Loading -> LoadingScreen()
                    StreakStep.Intro -> {
                        IntroScreenRoot(
                            it,
                            onClickGetStarted = { _ ->
                                viewModel.onAction(StreakAction.ClickToHome)
                                goToStep(1) {
                                    viewModel.onAction(StreakAction.GoToStep(step = StreakStep.BenefitsIntro))
                                }
                            }
                        )
                    }

                    StreakStep.BenefitsIntro -> {
                        BenefitsIntroScreenRoot(
                            it,
                            onClickNext = { _ ->
                                viewModel.onAction(StreakAction.LeaveCurrentStep(step = StreakStep.BenefitsIntro))
                                goToStep(2) {
                                    viewModel.onAction(StreakAction.GoToStep(step = StreakStep.Benefits))
                                }
                            }
                        )
                    }

                    StreakStep.Benefits -> {
                        BenefitsScreenRoot(
                            it,
                            onClickNext = { _ ->
                                viewModel.onAction(StreakAction.LeaveCurrentStep(step = StreakStep.Benefits))
                                goToStep(3) {
                                    viewModel.onAction(StreakAction.GoToStep(step = StreakStep.RewardSelection))
                                }
                            }
                        )
                    }

                    StreakStep.RewardSelection -> {
                        RewardSelectionScreenRoot(
                            it,
                            onClickNext = { _ ->
                                viewModel.onAction(StreakAction.LeaveCurrentStep(step = StreakStep.RewardSelection))
                                goToStep(4) {
                                    viewModel.onAction(StreakAction.GoToStep(step = StreakStep.ReminderSetup))
                                }
                            }
                        )
                    }

                    StreakStep.ReminderSetup -> {
                        ReminderSetupScreenRoot(
                            it,
                            onRequestPermission = { z ->
                                if (!z && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                                    this@DailyStreakActivity.requestNotificationPermissionFromSettings()
                                }
                            },
                            onClickNext = { _ ->
                                viewModel.onAction(StreakAction.LeaveCurrentStep(step = StreakStep.ReminderSetup))
                                goToStep(5) {
                                    viewModel.onAction(StreakAction.GoToStep(step = StreakStep.Summary))
                                }
                            }
                        )
                    }

                    StreakStep.Summary -> {
                        SummaryScreenRoot(
                            it,
                            onClickNext = { _ ->
                                viewModel.onAction(StreakAction.SetOnboarding)
                                this.finish()
                            }
                        )
                    }
                }
            }
        }

        // If the reminder flow is off, the steps are skipped: onboarding is marked done and the
        // main screen is opened. The compose content set above may still render briefly.
        lifecycleScope.launch {
            if (!viewModel.isReminderFlowEnabled()) {
                viewModel.onAction(StreakAction.SetOnboarding)
                launchMainAndFinish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero animations make the screen appear without a transition.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun getBannerView(): View? = null
}
