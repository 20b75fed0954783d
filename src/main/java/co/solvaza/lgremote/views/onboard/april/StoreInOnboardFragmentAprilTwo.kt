package co.solvaza.lgremote.views.onboard.april

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.R
import co.solvaza.lgremote.customViews.SFCompactW400TextView
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import com.andexert.library.RippleView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdHelper
import unnamed.BillingClientManager
import unnamed.ColumnSpanLookup
import unnamed.DirectStoreHandler
import unnamed.EventTrackingManager
import unnamed.OnboardTracker
import unnamed.RatingHelper
import unnamed.ScreenExitEvent
import unnamed.ScreenInfo
import unnamed.ScreenViewEvent
import unnamed.SheetStateRunnable
import unnamed.StoreListBinder
import unnamed.logEvent
import unnamed.postEvent
import unnamed.setupBottomSheet

@AndroidEntryPoint
class StoreInOnboardFragmentAprilTwo : Hilt_StoreInOnboardFragmentAprilTwo() {

    @Inject
    lateinit var directStoreHandler: DirectStoreHandler

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adHelper: AdHelper

    @Inject
    lateinit var ratingHelper: RatingHelper

    private val onboardViewModel: OnboardViewModel by activityViewModels()

    private val tracker: OnboardTracker by lazy {
        OnboardTracker(eventTrackingManager)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_store_in_onboard_april_two
    }

    override fun onBindingReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Paired with the pre-draw listener below; if setup throws before that listener is added,
        // the enter transition stays postponed.
        postponeEnterTransition()
        directStoreHandler.bind(
            activity = requireActivity(),
            tracker = tracker,
            txtTermContent = requireView().findViewById(R.id.txtTermContent),
            txtTermAndCondition = requireView().findViewById(R.id.txtTermAndCondition),
            txtPrivacyPolicy = requireView().findViewById(R.id.txtPrivacyPolicy),
        )
        activity?.let { act ->
            requireView().findViewById<NestedScrollView>(R.id.bottom_sheet)?.let { bottomSheet ->
                setupBottomSheet(
                    bottomSheet = bottomSheet,
                    context = act,
                    layoutTopVideo = requireView().findViewById(R.id.layoutTopVideo),
                    contentContainer = requireView().findViewById(R.id.layoutTopVideo)
                )
            }
        }
        // BottomSheetBehavior.from throws if bottom_sheet is not a CoordinatorLayout child with a
        // BottomSheetBehavior, unlike the null-tolerant lookup above.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<NestedScrollView>(R.id.bottom_sheet))
        // Posted so the sheet state is applied after layoutTopVideo has been laid out.
        activity?.let { act ->
            requireView().findViewById<ConstraintLayout>(R.id.layoutTopVideo)
                .post(SheetStateRunnable(act, bottomSheetBehavior, 1))
        }
        // Two columns; ColumnSpanLookup decides how many of them each row takes.
        val layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = ColumnSpanLookup()
        StoreListBinder(
            this,
            billingClientManager,
            tracker,
            false,
            requireView().findViewById<RecyclerView>(R.id.listView).apply {
                // The sheet's NestedScrollView does the scrolling. Change animations are off so
                // rebinding an item doesn't cross-fade. The cast throws if itemAnimator is null or
                // not a SimpleItemAnimator.
                isNestedScrollingEnabled = false
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
            },
            "StoreInOnboardFragmentAprilTwo",
            "StoreInOnboardFragmentAprilTwo",
            ScreenInfo.Default
        )
            .bind()
        // Set after the binder is created; the list lays out nothing until a layout manager is
        // attached.
        requireView().findViewById<RecyclerView>(R.id.listView).layoutManager = layoutManager
        //start the postponed enter transition right before the view is drawn
        view?.let {
            OneShotPreDrawListener.add(it) {
                startPostponedEnterTransition()
            }
        }

        // Matched by the ScreenExitEvent sent in onDestroy with the same name and path.
        val pathGuid = ScreenInfo.Default
        val e = ScreenViewEvent("Onboarding", pathGuid)
        logEvent(e.toString())
        postEvent(e)

        // Both continue actions do the same thing: store the intro-seen flag and fire the store
        // event.
        requireView().findViewById<RippleView>(R.id.rvContinue).setOnClickListener {
            onboardViewModel.markIntroSeen()
        }
        requireView().findViewById<SFCompactW400TextView>(R.id.txtContinueLimited)
            .apply {
                setOnClickListener {
                    onboardViewModel.markIntroSeen()
                }
                // Runs when the view is bound, not on click, so the shared page becomes STORE as
                // soon as this screen appears.
                onboardViewModel.setPage(OnboardViewModel.OnboardPage.STORE)
                text = SpannableString(resources.getString(R.string.continue_with_limited_function))
                    .apply {
                        // Underlines the whole string; defaultFlags is 0.
                        setSpan(UnderlineSpan(), 0, length, defaultFlags)
                    }
            }
    }

    override fun onDestroy() {
        val pathGuid = ScreenInfo.Default
        val e = ScreenExitEvent("Onboarding", pathGuid)
        logEvent(e.toString())
        postEvent(e)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultFlags = 0
    }
}
