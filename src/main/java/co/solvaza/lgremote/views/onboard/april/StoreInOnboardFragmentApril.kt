/*
 * Shows the older onboarding's store page. It marks the shared step as STORE and builds the plan
 * list from two remote-config JSON strings through OnboardStoreView, then logs a store impression.
 * The "continue limited" text and the exit button both call reset on the activity-scoped state
 * holder. That call fires finishEvent, which the host activity observes.
 */
package co.solvaza.lgremote.views.onboard.april

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.fragment.app.activityViewModels
import co.solvaza.lgremote.databinding.FragmentStoreInOnboardAprilBinding
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import javax.inject.Inject
import unnamed.EventSink
import unnamed.AdsManager
import unnamed.AnalyticsTracker
import unnamed.BillingClientManager
import unnamed.DirectStoreAdapter
import unnamed.DsImpEvent
import unnamed.OnboardStoreView
import unnamed.RemoteConfigKeys
import unnamed.StringResourceIds

/**
 * The older onboarding's store (storeAprilFragment): the onboarding plans; "continue limited" or
 * the close button ends the onboarding, a purchase does too (OnboardStoreView).
 */
class StoreInOnboardFragmentApril :
    Hilt_StoreInOnboardFragmentApril<FragmentStoreInOnboardAprilBinding>() {

    val hostState: Lazy<OnboardStateHolder> = activityViewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var optimizedAdsManager: AdsManager

    /**
     * The adapter is built lazily because analyticsTracker is injected only when the fragment
     * attaches; a plain field initializer would run at construction and read the lateinit before
     * it is set.
     */
    private val benefits: DirectStoreAdapter by lazy { DirectStoreAdapter(analyticsTracker as EventSink) }

    override fun setupViews(savedInstanceState: Bundle?) {
        hostState.value.setStep(OnboardStateHolder.OnboardDestination.STORE)
        binding?.apply {
            // Both remote-config values must hold strings, because the casts here have no
            // fallback.
            OnboardStoreView(this@StoreInOnboardFragmentApril, billingClientManager, benefits, listView, emptyMap<String, Any>())
                .setupStoreView(
                    RemoteConfigKeys.onboardStoreConfigsV2.second as String,
                    RemoteConfigKeys.iapItemConfigs.second as String,
                )
            analyticsTracker.logEvent(DsImpEvent("Onboarding", emptyMap()))
            val continueText = SpannableString(resources.getString(StringResourceIds.continue_limited_version))
            // The span runs from 0 to the full length, so the whole label is underlined.
            continueText.setSpan(UnderlineSpan(), 0, continueText.length, 0)
            txtContinueLimited.text = continueText
            // Both controls end the onboarding in the same way, with no purchase.
            txtContinueLimited.setOnClickListener { hostState.value.reset() }
            exitButton.setOnClickListener { hostState.value.reset() }
        }
    }
}
