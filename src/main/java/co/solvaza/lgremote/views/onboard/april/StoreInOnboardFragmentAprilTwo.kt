/*
 * Shows the store page of onboarding as a bottom sheet over a top section. setupViews sets up the
 * terms links and the sheet, builds a two-column product grid driven by an AbstractStoreView over
 * billing, and wires the continue controls. The enter transition is held back until just before
 * the first draw. A purchase, or a tap on either continue control, calls markIntroSeen on the
 * activity's onboarding view model, and a purchase also turns the ads off. An impression event is
 * logged on setup and a close event in onDestroy, both named "Onboarding" with an empty path map.
 */
package co.solvaza.lgremote.views.onboard.april

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.R
import co.solvaza.lgremote.customViews.SFCompactW400TextView
import co.solvaza.lgremote.views.directstore.april.GridSpanLookup
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseActivity
import com.android.billingclient.api.Purchase
import com.andexert.library.RippleView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AbstractStoreView
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.BillingClientManager
import unnamed.DebugLogger
import unnamed.DirectStoreAdapter
import unnamed.DirectStoreHandler
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.EventSink
import unnamed.RatingManager
import unnamed.RemoteConfigKeys
import unnamed.setupBottomSheet

@AndroidEntryPoint
class StoreInOnboardFragmentAprilTwo : Hilt_StoreInOnboardFragmentAprilTwo() {

    /**
     * Hilt fills these fields when the fragment attaches, so they are set by the time setupViews
     * runs.
     */
    @Inject
    lateinit var directStoreHandler: DirectStoreHandler

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adHelper: AdsManager

    @Inject
    lateinit var ratingHelper: RatingManager

    /**
     * The model is scoped to the activity, so any fragment of the same activity that asks for it
     * gets the same state.
     */
    private val onboardViewModel: OnboardViewModel by activityViewModels()

    /**
     * lazy builds the adapter on first use, after injection, and the same instance goes to the
     * terms setup and to the store view.
     */
    private val tracker: DirectStoreAdapter by lazy {
        DirectStoreAdapter(eventTrackingManager)
    }

    fun getLayoutResId(): Int {
        return R.layout.fragment_store_in_onboard_april_two
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // This is started again by the pre-draw listener at the end of this method.
        postponeEnterTransition()
        directStoreHandler.setupTermViews(
            activity = requireActivity() as CommonBaseActivity<*>,
            adapter = tracker,
            txtTermContent = requireView().findViewById(R.id.txtTermContent),
            txtTermAndCondition = requireView().findViewById(R.id.txtTermAndCondition),
            txtPrivacyPolicy = requireView().findViewById(R.id.txtPrivacyPolicy),
        )
        // The sheet setup is skipped when the fragment has no activity or the layout has no
        // bottom_sheet.
        activity?.let { act ->
            requireView().findViewById<NestedScrollView>(R.id.bottom_sheet)?.let { bottomSheet ->
                bottomSheet.setupBottomSheet(
                    context = act,
                    layoutTopVideo = requireView().findViewById(R.id.layoutTopVideo),
                    contentContainer = requireView().findViewById(R.id.headerLayout)
                )
            }
        }
        // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior in a
        // CoordinatorLayout.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<NestedScrollView>(R.id.bottom_sheet))
        // post delays the collapse until after the pending layout of layoutTopVideo, which follows
        // the sheet setup above.
        activity?.let { act ->
            requireView().findViewById<ConstraintLayout>(R.id.layoutTopVideo)
                .post { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
        }
        // Two columns; GridSpanLookup decides how many of them each row takes.
        val layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = GridSpanLookup()
        // The anonymous store view is set up at once and not kept in a field. Each config value is
        // cast to String, and the cast throws if the value is anything else.
        object : AbstractStoreView(
            this,
            billingClientManager,
            tracker,
            requireView().findViewById<RecyclerView>(R.id.listView).apply {
                // Nested scrolling is off so the list moves with the enclosing sheet. Change
                // animations are off so changed items are redrawn in place, without the default
                // cross-fade.
                isNestedScrollingEnabled = false
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
            },
            "StoreInOnboardFragmentAprilTwo",
            "StoreInOnboardFragmentAprilTwo",
            "Onboarding",
            emptyMap<String, Any>()
        ) {
            // A purchase turns the ads off and ends the store step, as the continue actions do.
            override fun onPurchasesUpdated(purchaseList: List<Purchase>) {
                // An empty purchase list changes nothing.
                if (purchaseList.isNotEmpty()) {
                    adHelper.setAdsEnabled(false)
                    onboardViewModel.markIntroSeen()
                }
            }

            // Product details are not used on this screen.
            override fun onSkuDetailsUpdated(fullSkuDetails: ArrayList<SkuInfo>, showingSkuDetails: ArrayList<SkuInfo>) {}
        }
            .setupStoreView(
                RemoteConfigKeys.onboardStoreConfigsV2.second as String,
                RemoteConfigKeys.iapItemConfigs.second as String,
            )
        // This is the same listView handed to the store view above.
        requireView().findViewById<RecyclerView>(R.id.listView).layoutManager = layoutManager
        //start the postponed enter transition right before the view is drawn
        view?.let {
            OneShotPreDrawListener.add(it) {
                startPostponedEnterTransition()
            }
        }

        // Matched by the DsCloseEvent sent in onDestroy with the same name and path.
        val pathGuid = emptyMap<String, Any>()
        // The event goes both to the debug log and to analytics.
        val e = DsImpEvent("Onboarding", pathGuid)
        DebugLogger.log(e.toString())
        Analytics.logEvent(e)

        requireView().findViewById<RippleView>(R.id.rvContinue).setOnClickListener {
            onboardViewModel.markIntroSeen()
        }
        requireView().findViewById<SFCompactW400TextView>(R.id.txtContinueLimited)
            .apply {
                setOnClickListener {
                    onboardViewModel.markIntroSeen()
                }
                // This runs inside apply, so the page is set to STORE whenever setupViews runs,
                // not on a tap.
                onboardViewModel.setPage(OnboardViewModel.OnboardPage.STORE)
                text = SpannableString(resources.getString(R.string.continue_with_limited_function))
                    .apply {
                        // The underline covers the whole text, from 0 to length, with no span
                        // flags set.
                        setSpan(UnderlineSpan(), 0, length, defaultFlags)
                    }
            }
    }

    /**
     * This is logged in onDestroy rather than onDestroyView, so it is sent once per fragment
     * instance and not each time the view is rebuilt.
     */
    override fun onDestroy() {
        val pathGuid = emptyMap<String, Any>()
        val e = DsCloseEvent("Onboarding", pathGuid)
        DebugLogger.log(e.toString())
        Analytics.logEvent(e)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Zero is used as the span flags value, so no SPAN_ flag bits are set.
         */
        const val defaultFlags = 0
    }
}
