package co.solvaza.lgremote.views.onboard.xmas

import co.solvaza.lgremote.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppParametersManager
import unnamed.BillingClientManager
import unnamed.DirectStoreHandler
import unnamed.EventTrackingManager
import unnamed.HorizontalContinueClickListener
import unnamed.HorizontalItemClickListener
import unnamed.HorizontalLimitedClickListener
import unnamed.HorizontalStoreItemsLoader
import unnamed.HorizontalStorePresenter
import unnamed.ScreenClosedEvent
import unnamed.ScreenOpenedEvent
import unnamed.ScrollableStoreView
import unnamed.StoreItemAdapter
import unnamed.StoreLoader
import unnamed.Theme
import unnamed.VideoPlayerHolder
import unnamed.ViewIds
import unnamed.logDebug
import unnamed.postEvent
import unnamed.setupAdapter

/**
 * Onboarding store screen showing store items in a horizontal list. It implements
 * ScrollableStoreView so scrollToPosition can move that list to a given item.
 */
@AndroidEntryPoint
class StoreInOnboardFragmentXmasHorizontal : Hilt_StoreInOnboardFragmentXmasHorizontal(),
    ScrollableStoreView {
    private val viewModel by activityViewModels<OnboardViewModel>()
    /**
     * Lazy because eventTrackingManager is injected after construction. Building the presenter as
     * a field initializer would read the lateinit property too early and throw.
     */
    private val presenter by lazy {
        val trackingManager = eventTrackingManager
        val paymentView = this
        HorizontalStorePresenter(trackingManager, paymentView)
    }

    @Inject
    lateinit var adapter: StoreItemAdapter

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
        // The enter transition stays held until the first pre-draw, which is registered below, so
        // it never starts on an unlaid-out view.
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

        // Nested scrolling is off so the list does not pass its scrolls to the enclosing
        // NestedScrollView. Change animations are off so items updated in place are redrawn
        // without a crossfade. The cast throws if the animator is null or of another type.
        view?.findViewById<RecyclerView>(ViewIds.listView)?.let {
            it.setNestedScrollingEnabled(false)
            val animator = it.itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
        }

        HorizontalStoreItemsLoader(
            this,
            billingClientManager,
            presenter,
            false,
            view?.findViewById<RecyclerView>(ViewIds.listView),
            StoreInOnboardFragmentXmasHorizontal::class.java.simpleName,
            StoreInOnboardFragmentXmasHorizontal::class.java.simpleName,
            theme = Theme.DARK
        ).load()

        // With no context, the list gets no layout manager or adapter.
        context?.let {
            val linearLayoutManager = LinearLayoutManager(
                it,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            view?.findViewById<RecyclerView>(ViewIds.listView)!!.layoutManager = linearLayoutManager
            // The injected adapter is replaced with a new instance here, and the list is bound to
            // that instance.
            adapter = StoreItemAdapter()
            view?.findViewById<RecyclerView>(ViewIds.listView)!!.setupAdapter(
                adapter,
                listener = HorizontalItemClickListener(this),
            )
        }

        view?.let {
            OneShotPreDrawListener.add(it) {
                startPostponedEnterTransition()
            }
        }

        // Paired with the ScreenClosedEvent posted in onDestroy.
        val openedEvent = ScreenOpenedEvent("Onboarding", Theme.DARK)
        openedEvent.toString().logDebug()
        postEvent(openedEvent)

        view?.findViewById<AppCompatButton>(ViewIds.btnContinueDs)!!
            .setOnClickListener(HorizontalContinueClickListener(this))
        view?.findViewById<AppCompatTextView>(ViewIds.txtContinueLimited)!!
            .setOnClickListener(HorizontalLimitedClickListener(this))
        viewModel.setScreen(OnboardViewModel.Screen.STORE)

        val scrollList = view?.findViewById<RecyclerView>(ViewIds.listView)
        val target = view?.findViewById<NestedScrollView>(ViewIds.nestedScrollView)
        if (scrollList != null && target != null) {
            // Once the list is laid out, scroll the outer scroll view down to it
            scrollList.doOnLayout {
                // The list's top is relative to its parent, so the grandparent's top is added. For
                // example, a list top of 120 and a grandparent top of 400 scroll to 520. This
                // assumes the list sits two levels below the scroll view's content.
                val parentTop = (scrollList.parent.parent as View).top
                target.smoothScrollTo(0, scrollList.top + parentTop)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_store_in_onboard_xmas_horizontal
    }

    override fun onDestroy() {
        val closedEvent = ScreenClosedEvent("Onboarding", Theme.DARK)
        closedEvent.toString().logDebug()
        postEvent(closedEvent)
        super.onDestroy()
    }

    override fun onPause() {
        // The flag makes onResume set the header up again only after a real pause. It skips the
        // first resume, since setupView already did that setup.
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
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

    override fun scrollToPosition(position: Int) {
        // Does nothing when the view is gone.
        view?.findViewById<RecyclerView>(ViewIds.listView)?.smoothScrollToPosition(position)
    }

    companion object {
        const val STORE_ONBOARD_EXTRA_VALUE_XMAS = 0
    }
}
