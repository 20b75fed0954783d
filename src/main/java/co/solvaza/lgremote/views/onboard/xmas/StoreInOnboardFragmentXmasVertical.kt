/*
 * Shows the Xmas onboarding store with its plans in a vertical list inside a bottom sheet, and
 * defines setupXmasStore, which both Xmas store fragments use to load plans and react to
 * purchases. setupViews wires the header and terms through DirectStoreHandler, sets up the bottom
 * sheet against the top video and tree views and collapses it in a posted task, then hands the
 * list to setupXmasStore. A purchase or either continue action calls markIntroSeen on the
 * activity-scoped OnboardViewModel. Impression and close events are logged in setupViews and
 * onDestroy, and the header is rebuilt on a resume after a pause.
 */
package co.solvaza.lgremote.views.onboard.xmas

import co.solvaza.lgremote.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.views.base.CommonBaseFragment
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AbstractStoreView
import unnamed.Analytics
import unnamed.BillingClientManager
import unnamed.DebugLogger
import unnamed.DirectStoreAdapter
import unnamed.DirectStoreHandler
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.EventSink
import unnamed.RemoteConfigKeys
import unnamed.ViewIds
import unnamed.setupBottomSheet

@AndroidEntryPoint
class StoreInOnboardFragmentXmasVertical : Hilt_StoreInOnboardFragmentXmasVertical() {
    private val viewModel by activityViewModels<OnboardViewModel>()
    /**
     * Lazy so it is built after Hilt injects eventTrackingManager.
     */
    private val presenter by lazy {
        DirectStoreAdapter(eventTrackingManager)
    }

    @Inject
    lateinit var directStoreHandler: DirectStoreHandler

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * True between onPause and the next onResume.
     */
    var wasPaused = false

    override fun setupViews(savedInstanceState: Bundle?) {

        postponeEnterTransition()

        directStoreHandler.setupHeader(
            view?.findViewById<View>(ViewIds.imageHeader)!!,
            view?.findViewById<VideoView>(ViewIds.videoView)!!,
            view?.findViewById<ViewGroup>(ViewIds.headerLayout)!!,
            requireActivity() as CommonBaseActivity<*>
        )
        directStoreHandler.setupTermViews(
            requireActivity() as CommonBaseActivity<*>,
            presenter,
            view?.findViewById<TextView>(ViewIds.txtTermContent)!!,
            view?.findViewById<TextView>(ViewIds.txtTermAndCondition)!!,
            view?.findViewById<TextView>(ViewIds.txtPrivacyPolicy)!!
        )

        // Runs only when the fragment has an activity and the layout has the bottom sheet.
        activity?.let { activity ->
            view?.findViewById<NestedScrollView>(ViewIds.bottom_sheet)?.let {
                it.setupBottomSheet(
                    activity,
                    view?.findViewById<View>(ViewIds.layoutTopVideo),
                    view?.findViewById<View>(ViewIds.layoutTree)
                )
            }
        }

        // BottomSheetBehavior.from throws unless the sheet's layout params are CoordinatorLayout
        // params holding a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(view?.findViewById<View>(ViewIds.bottom_sheet)!!)

        activity?.let {
            // Posted, so the collapse runs on a later turn of the main thread, after setupViews
            // has returned.
            view?.findViewById<ConstraintLayout>(ViewIds.layoutTopVideo)!!.post {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Unlike the bottom sheet lookup above, a missing list here throws; nested scrolling and
        // change animations are turned off as in the horizontal store.
        view?.findViewById<RecyclerView>(ViewIds.listView)!!.also {
            it.setNestedScrollingEnabled(false)
            val animator = it.itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
        }

        setupXmasStore(
            this,
            billingClientManager,
            presenter,
            view?.findViewById<RecyclerView>(ViewIds.listView),
            StoreInOnboardFragmentXmasVertical::class.java.simpleName,
            StoreInOnboardFragmentXmasVertical::class.java.simpleName,
            viewModel
        )

        view?.let {
            // Starts the postponed transition once, just before the first draw.
            OneShotPreDrawListener.add(it) {
                startPostponedEnterTransition()
            }
        }

        // Matched by the DsCloseEvent in onDestroy.
        val openedEvent = DsImpEvent("Onboarding", emptyMap())
        DebugLogger.logDebug(openedEvent.toString())
        Analytics.logEvent(openedEvent)

        // Either continue action ends the store step, as a purchase does.
        view?.findViewById<AppCompatButton>(ViewIds.btnContinueDs)!!
            .setOnClickListener { viewModel.markIntroSeen() }
        view?.findViewById<AppCompatTextView>(ViewIds.txtContinueLimited)!!
            .setOnClickListener { viewModel.markIntroSeen() }

        viewModel.setPage(OnboardViewModel.OnboardPage.STORE)
    }

    fun layoutId(): Int {
        return R.layout.fragment_store_in_onboard_xmas_vertical
    }

    override fun onDestroy() {
        val closedEvent = DsCloseEvent("Onboarding", emptyMap())
        DebugLogger.logDebug(closedEvent.toString())
        Analytics.logEvent(closedEvent)
        super.onDestroy()
    }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            // Header rebuilt only after a pause; the first resume skips it.
            directStoreHandler.setupHeader(
                view?.findViewById<View>(ViewIds.imageHeader)!!,
                view?.findViewById<VideoView>(ViewIds.videoView)!!,
                view?.findViewById<ViewGroup>(ViewIds.headerLayout)!!,
                requireActivity() as CommonBaseActivity<*>
            )
            wasPaused = false
        }
    }

    companion object {
        const val STORE_ONBOARD_EXTRA_VALUE_XMAS = 0
    }
}

/**
 * The plans of an Xmas onboarding store (vertical or horizontal) in its list; a purchase ends the
 * store step, as the continue actions do.
 */
internal fun setupXmasStore(
    fragment: CommonBaseFragment<*>,
    billing: BillingClientManager,
    presenter: DirectStoreAdapter,
    list: RecyclerView?,
    pageName: String,
    dsName: String,
    viewModel: OnboardViewModel
) {
    // Anonymous AbstractStoreView with the Onboarding source and no extra properties; its
    // callbacks close over viewModel. The remote config keys' second values are cast to String and
    // the cast throws if they are anything else.
    object : AbstractStoreView(fragment, billing, presenter, list, pageName, dsName, "Onboarding", emptyMap<String, Any>()) {
        override fun onPurchasesUpdated(purchaseList: List<Purchase>) {
            // An empty update is ignored; any non-empty list, whatever it holds, marks the intro
            // seen.
            if (purchaseList.isNotEmpty()) {
                viewModel.markIntroSeen()
            }
        }

        /**
         * No extra handling of the SKU lists here.
         */
        override fun onSkuDetailsUpdated(fullSkuDetails: ArrayList<SkuInfo>, showingSkuDetails: ArrayList<SkuInfo>) {}
    }.setupStoreView(
        RemoteConfigKeys.onboardStoreConfigsV2.second as String,
        RemoteConfigKeys.iapItemConfigs.second as String,
    )
}
