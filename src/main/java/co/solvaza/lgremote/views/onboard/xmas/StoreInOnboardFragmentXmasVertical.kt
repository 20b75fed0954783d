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
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppParametersManager
import unnamed.BillingClientManager
import unnamed.BottomSheetLayoutRunnable
import unnamed.DirectStoreHandler
import unnamed.EventTrackingManager
import unnamed.ScreenClosedEvent
import unnamed.ScreenOpenedEvent
import unnamed.StoreLoader
import unnamed.Theme
import unnamed.VerticalContinueClickListener
import unnamed.VerticalLimitedClickListener
import unnamed.VerticalStoreItemsLoader
import unnamed.VerticalStorePresenter
import unnamed.VideoPlayerHolder
import unnamed.ViewIds
import unnamed.logDebug
import unnamed.postEvent
import unnamed.setupBottomSheet

/**
 * Onboarding store screen that lays out store items vertically inside a bottom sheet under a video
 * header.
 */
@AndroidEntryPoint
class StoreInOnboardFragmentXmasVertical : Hilt_StoreInOnboardFragmentXmasVertical() {
    private val viewModel by activityViewModels<OnboardViewModel>()
    /**
     * Lazy because eventTrackingManager is a lateinit injected after construction, so it must not
     * be read in a field initializer.
     */
    private val presenter by lazy {
        VerticalStorePresenter(eventTrackingManager)
    }

    @Inject
    lateinit var directStoreHandler: DirectStoreHandler

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var videoPlayerHolder: VideoPlayerHolder

    @Inject
    lateinit var storeLoader: StoreLoader

    var wasPaused = false

    override fun setupView(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?
    ) {

        // The transition waits for the first pre-draw registered below.
        postponeEnterTransition()

        directStoreHandler.setupHeader(
            view?.findViewById<View>(ViewIds.imageHeader)!!,
            view?.findViewById<VideoView>(ViewIds.videoView)!!,
            view?.findViewById<ViewGroup>(ViewIds.headerLayout)!!,
            requireActivity()
        )
        directStoreHandler.setupTermsAndPolicy(
            requireActivity(),
            presenter,
            view?.findViewById<TextView>(ViewIds.txtTermContent)!!,
            view?.findViewById<TextView>(ViewIds.txtTermAndCondition)!!,
            view?.findViewById<TextView>(ViewIds.txtPrivacyPolicy)!!,
            AppParametersManager.storeInDirect.second as String
        )

        // The bottom sheet is configured only while an activity is attached and the sheet view
        // exists.
        getLifecycleActivity()?.let { activity ->
            view?.findViewById<NestedScrollView>(ViewIds.bottom_sheet)?.let {
                it.setupBottomSheet(
                    activity,
                    view?.findViewById<View>(ViewIds.layoutTopVideo),
                    view?.findViewById<View>(ViewIds.layoutTree)
                )
            }
        }

        // BottomSheetBehavior.from throws unless the view has a BottomSheetBehavior in a
        // CoordinatorLayout. This line runs even when the setup above was skipped.
        val bottomSheetBehavior = BottomSheetBehavior.from(view?.findViewById<View>(ViewIds.bottom_sheet)!!)

        getLifecycleActivity()?.let {
            // Posted, so the runnable runs on the main thread after setupView returns rather than
            // inline.
            view?.findViewById<ConstraintLayout>(ViewIds.layoutTopVideo)!!.post(
                BottomSheetLayoutRunnable(
                    it,
                    this,
                    bottomSheetBehavior
                )
            )
        }

        // Unlike the lookups above, this one throws if the list is missing. Nested scrolling and
        // change animations are turned off as in the horizontal screen.
        view?.findViewById<RecyclerView>(ViewIds.listView)!!.also {
            it.setNestedScrollingEnabled(false)
            val animator = it.itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
        }

        VerticalStoreItemsLoader(
            this,
            billingClientManager,
            presenter,
            false,
            view?.findViewById<RecyclerView>(ViewIds.listView),
            StoreInOnboardFragmentXmasVertical::class.java.simpleName,
            StoreInOnboardFragmentXmasVertical::class.java.simpleName,
            theme = Theme.DARK
        ).load()

        view?.let {
            OneShotPreDrawListener.add(it) {
                startPostponedEnterTransition()
            }
        }

        // Matched by the ScreenClosedEvent in onDestroy.
        val openedEvent = ScreenOpenedEvent("Onboarding", Theme.DARK)
        openedEvent.toString().logDebug()
        postEvent(openedEvent)

        view?.findViewById<AppCompatButton>(ViewIds.btnContinueDs)!!
            .setOnClickListener(VerticalContinueClickListener(this))
        view?.findViewById<AppCompatTextView>(ViewIds.txtContinueLimited)!!
            .setOnClickListener(VerticalLimitedClickListener(this))

        viewModel.setScreen(OnboardViewModel.Screen.STORE)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_store_in_onboard_xmas_vertical
    }

    override fun onDestroy() {
        val closedEvent = ScreenClosedEvent("Onboarding", Theme.DARK)
        closedEvent.toString().logDebug()
        postEvent(closedEvent)
        super.onDestroy()
    }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The header is set up again only when resuming after a pause. The first resume is skipped
        // because setupView already set it up.
        if (wasPaused) {
            directStoreHandler.setupHeader(
                view?.findViewById<View>(ViewIds.imageHeader)!!,
                view?.findViewById<VideoView>(ViewIds.videoView)!!,
                view?.findViewById<ViewGroup>(ViewIds.headerLayout)!!,
                requireActivity()
            )
            wasPaused = false
        }
    }

    companion object {
        const val STORE_ONBOARD_EXTRA_VALUE_XMAS = 0
    }
}
