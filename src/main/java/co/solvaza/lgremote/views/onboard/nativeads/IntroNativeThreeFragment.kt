/*
 * Third intro screen of the native-ad onboarding. On setup it logs a screen-view whose name
 * depends on isNewFlow and marks INTRO3 as the current step in the activity-scoped state. The ad
 * frame is emptied and plays a slide-down fade-out, and the continue text leads on to the premium
 * screen.
 */
package co.solvaza.lgremote.views.onboard.nativeads

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.FragmentIntroNativeThreeBinding
import co.solvaza.lgremote.management.ViewAppScreen
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.BillingClientManager
import unnamed.ContextUtils

class IntroNativeThreeFragment :
    Hilt_IntroNativeThreeFragment<FragmentIntroNativeThreeBinding>() {

    @Inject
    lateinit var billingClientManager: BillingClientManager

    private val viewModel: OnboardStateHolder by activityViewModels()

    @JvmField
    var adLoader: AdsManager? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        // Example: in the new flow the logged screen name is ver2_ob3, otherwise ver1_ob_native_3.
        val event =
            ViewAppScreen(if (viewModel.isNewFlow()) "ver2_ob3" else "ver1_ob_native_3")
        Analytics.logEvent(event)

        viewModel.setStep(OnboardStateHolder.OnboardDestination.INTRO3)

        /*
            Button section
         */
        binding?.let { binding ->
            if (true) {

                // Views already in the frame are removed first, so the fade-out animates an empty
                // container.
                binding.frameAds.let { frameAds ->
                    frameAds.removeAllViews()
                    val to = AnimationUtils.loadAnimation(
                        frameAds.context,
                        R.anim.slide_down_fade_out
                    ).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                // Shown when the animation starts so the slide-down fade-out is
                                // actually drawn.
                                frameAds.isVisible = true
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                // Left invisible rather than gone, so the frame keeps its space
                                // and the layout around it does not move.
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
                            R.layout.native_intro_ob3,
                            destNavIfPremiumApproved = R.id.gotoPremium3_to_mainActivity,
                            firstAds = true,
                            id = null
                        )
                    }
                }
            }


            binding.txtContinueNewFlow.setOnClickListener {
                // Goes from the third intro screen to the premium native screen; nothing happens
                // if no nav controller is found.
                ContextUtils.findNavControllerOrNull(this)?.let { navController ->
                    ContextUtils.navigateWithDirections(
                        navController,
                        IntroNativeThreeFragmentDirections.gotoIntroNative3ToPremiumNative()
                    )
                }
            }
        }
    }
}
