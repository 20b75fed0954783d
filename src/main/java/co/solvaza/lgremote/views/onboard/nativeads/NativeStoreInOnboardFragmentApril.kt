/*
 * Shows a store screen inside onboarding. setupViews builds an OnboardStoreView over the list and
 * billing manager, configures it from remote config, tracks an impression and sets the shared step
 * to STORE. A looping four-image pager highlights the matching benefit row, and tapping a row
 * jumps the pager to that page. Continue-limited and exit both reset the activity-scoped
 * onboarding state, and onDestroy tracks a close event with the impression's label.
 */
package co.solvaza.lgremote.views.onboard.nativeads

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.databinding.FragmentStoreInOnboardAprilNativeBinding
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AbstractStoreView
import unnamed.Analytics
import unnamed.BillingClientManager
import unnamed.DebugLogger
import unnamed.DirectStoreAdapter
import unnamed.DrawableRes
import unnamed.DsImpEvent
import unnamed.EventSink
import unnamed.DsCloseEvent
import unnamed.IntroPagerAdapter
import unnamed.OnboardLinkClickListener
import unnamed.OnboardStoreView
import unnamed.RemoteConfigKeys
import unnamed.StringResourceIds
import unnamed.setupSelected
import unnamed.setupUnselected

class NativeStoreInOnboardFragmentApril :
    Hilt_NativeStoreInOnboardFragmentApril<FragmentStoreInOnboardAprilNativeBinding>() {
    /**
     * activityViewModels() gives the same OnboardStateHolder instance the host activity gets from
     * viewModels(), so reset() and setStep() act on the activity's onboarding state.
     */
    val hostState: Lazy<OnboardStateHolder> = activityViewModels()

    private val viewModel: OnboardStateHolder by hostState

    @Inject
    lateinit var optimizedAdsManager: AdsManager

    @Inject
    lateinit var adsHelper: EventSink

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * Lazy because requireContext() throws until the fragment is attached. First access happens
     * inside setupViews.
     */
    private val lazyBenefits: DirectStoreAdapter by lazy { DirectStoreAdapter(adsHelper) }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            this.txtTermAndCondition.setOnClickListener(OnboardLinkClickListener(this@NativeStoreInOnboardFragmentApril, 0))
            txtPrivacyPolicy.setOnClickListener(OnboardLinkClickListener(this@NativeStoreInOnboardFragmentApril, 1))

            // The label is "newonboarding" when isNewFlow() is true, else "Onboarding". The
            // impression and close events use the same rule, so their labels match.
            val storeDialog: AbstractStoreView = OnboardStoreView(
                this@NativeStoreInOnboardFragmentApril,
                billingClientManager,
                lazyBenefits,
                binding?.listView?.apply {
                    // Turning off change animations means rebound items are not cross-faded.
                    isNestedScrollingEnabled = false
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                },
                if (viewModel.isNewFlow()) "newonboarding" else "Onboarding",
                emptyMap<String, Any>(),
            )
            // Each config value is read from its pair's second element and cast to String. This
            // runs only after the list view is configured above.
            storeDialog.setupStoreView(
                RemoteConfigKeys.storeConfigsV2.second as String,
                RemoteConfigKeys.iapItemConfigs.second as String,
            )
            val impEvent = DsImpEvent(if (viewModel.isNewFlow()) "newonboarding" else "Onboarding", emptyMap())
            DebugLogger.logCustom(impEvent.toString())
            Analytics.track(impEvent)
            this.txtContinueLimited.setOnClickListener { syncOnboardingFlow() }

            exitButton.setOnClickListener { syncOnboardingFlow() }
            viewModel.setStep(OnboardStateHolder.OnboardDestination.STORE)
            val spannableString = SpannableString(resources.getString(StringResourceIds.continue_limited_version))
            // The underline runs from 0 to the full length, so a 20-character label is underlined
            // over 0..20, the whole text.
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            txtContinueLimited.text = spannableString

            val listData = listOf(
                DrawableRes.ic_intro_01,
                DrawableRes.ic_intro_02,
                DrawableRes.ic_intro_03,
                DrawableRes.ic_intro_04
            )
            binding?.apply {
                val adapter = IntroPagerAdapter(listData)
                this.loopingViewPager.adapter = adapter
                // The callback passes the selected page. For example, position 2 highlights
                // thirdBenefit and unselects the other three.
                this.loopingViewPager.setOnIndicatorProgress { selectingPosition, _ ->
                    highlightBenefit(selectingPosition)
                }

                // Indices 0 to 3 follow the order of listData and of the list in highlightBenefit.
                firstBenefit.setOnClickListener { loopingViewPager.currentItem = 0 }
                secondBenefit.setOnClickListener { loopingViewPager.currentItem = 1 }
                thirdBenefit.setOnClickListener { loopingViewPager.currentItem = 2 }
                fourthBenefit.setOnClickListener { loopingViewPager.currentItem = 3 }
            }
        }
    }

    /**
     * Does nothing without an activity or binding. A target outside 0..3 leaves all four rows
     * unselected. The activity is what setupSelected and setupUnselected receive.
     */
    fun highlightBenefit(target: Int) {
        activity?.let {
            val benefits = binding?.let {
                listOf(it.firstBenefit, it.secondBenefit, it.thirdBenefit, it.fourthBenefit)
            }
            benefits?.forEachIndexed { index, view ->
                if (index == target) {
                    view.setupSelected(it)
                } else {
                    view.setupUnselected(it)
                }
            }
        }
    }

    /**
     * Both txtContinueLimited and exitButton land here, and every path ends in viewModel.reset()
     * on the shared state.
     */
    fun syncOnboardingFlow() {
        if (RemoteConfigKeys.openAdsVisible.second) {
            viewModel.reset()
        } else {
            viewModel.reset()
        }
    }

    override fun onDestroy() {
        // viewModel is activity-scoped, so it is still readable here before super.onDestroy().
        val exitEvent = DsCloseEvent(if (viewModel.isNewFlow()) "newonboarding" else "Onboarding", emptyMap())
        DebugLogger.logCustom(exitEvent.toString())
        Analytics.track(exitEvent)
        super.onDestroy()
    }

    override fun onPause() {
        // Auto scroll stops before super.onPause and restarts after super.onResume, so the pager
        // advances only while resumed. A null binding skips both calls.
        binding?.loopingViewPager?.pauseAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.loopingViewPager?.resumeAutoScroll()
    }
}
