/*
 * Second intro screen of the native-ad onboarding. It logs a screen-view chosen by isNewFlow,
 * marks INTRO2 as the current step, and reads a delay from remote config. During that delay it
 * shows a progress view; a coroutine kept in loadJob then calls showContinueButton to swap the
 * progress view for the continue text. The ad frame is emptied and faded out, and onDestroy
 * cancels the pending job.
 */
package co.solvaza.lgremote.views.onboard.nativeads

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.FragmentIntroNativeTwoBinding
import co.solvaza.lgremote.management.ViewAppScreen
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.BillingClientManager
import unnamed.ContextUtils
import unnamed.Logger2
import unnamed.RemoteConfigKeys

class IntroNativeTwoFragment :
    Hilt_IntroNativeTwoFragment<FragmentIntroNativeTwoBinding>() {
    private val viewModel: OnboardStateHolder by activityViewModels()
    @JvmField
    var adLoader: AdsManager? = null

    /**
     * Holds the delayed reveal coroutine so onDestroy can cancel it.
     */
    var loadJob: Job? = null

    @Inject
    lateinit var billingClientManager: BillingClientManager

    override fun setupViews(savedInstanceState: Bundle?) {
        val event =
            ViewAppScreen(if (viewModel.isNewFlow()) "ver2_ob2" else "ver1_ob_native_2")
        Analytics.logEvent(event)

        viewModel.setStep(OnboardStateHolder.OnboardDestination.INTRO2)

        // Delay before the continue button shows up, from remote config
        val value: Long = try {
            (RemoteConfigKeys.delayOb2Next.second as Number).toLong()
        } catch (e: Exception) {
            // If the remote value is not a Number the cast throws; the exception is logged and the
            // delay falls back to 3000 ms.
            Logger2.logException(e)
            3000L
        }
        binding?.let { binding ->

            binding.progressContinueNewFlow.apply {
                isVisible = true
                // Runs on the main dispatcher because showContinueButton changes view visibility.
                loadJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(value)
                    // Example: a remote value of 1500 keeps the progress view up for 1.5 seconds
                    // before the continue text replaces it.
                    showContinueButton()
                }
            }

            if (true) {
                // Views already in the frame are cleared first, so the slide-down fade-out runs on
                // an empty container.
                binding.frameAds.let { frameAds ->
                    frameAds.removeAllViews()
                    val to = AnimationUtils.loadAnimation(
                        frameAds.context,
                        R.anim.slide_down_fade_out
                    ).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                frameAds.isVisible = true
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                // Invisible keeps the frame's layout space after the animation, so
                                // the continue area does not jump.
                                frameAds.isInvisible = true
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                        })
                    }
                    frameAds.startAnimation(to)
                }

            } else {
                activity?.let { activity ->
                    lifecycleScope.launch {
                        adLoader?.loadNative2(
                            activity,
                            R.layout.native_intro_ob2,
                            destNavIfPremiumApproved = R.id.gotoPremium3_to_mainActivity,
                            firstAds = true,
                            id = null
                        )
                    }
                }
            }
            binding.txtContinueNewFlow.setOnClickListener {
                // Leads to the third intro screen; if no nav controller is found the tap does
                // nothing.
                ContextUtils.findNavControllerOrNull(this)?.let { navController ->
                    ContextUtils.navigateWithDirections(
                        navController,
                        IntroNativeTwoFragmentDirections.gotoIntroNative2ToIntroNative3()
                    )
                }
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a reveal that is still waiting out its delay, so showContinueButton
        // does not run after destruction.
        loadJob?.cancel()
    }

    companion object {

        /**
         * Extension on the fragment inside the companion, so it can reach binding; it does nothing
         * while binding is null.
         */
        fun IntroNativeTwoFragment.showContinueButton() {
            binding?.let { binding ->
                binding.txtContinueNewFlow.isVisible = true
                // isGone takes the progress view out of the layout entirely, leaving the continue
                // text in its place.
                binding.progressContinueNewFlow.isGone = true
            }
        }
    }
}
