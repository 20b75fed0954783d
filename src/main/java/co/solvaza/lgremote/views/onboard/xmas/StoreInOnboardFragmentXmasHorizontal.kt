/*
 * Shows the Xmas onboarding store with its plans in a sideways list, and lets the user leave by
 * buying or by either continue action. setupViews does all the wiring: header and terms through
 * DirectStoreHandler, then the list through setupXmasStore, then a swap to a horizontal layout
 * manager and a scroll of the outer NestedScrollView down to the list. The enter transition waits
 * for the first draw. Impression and close events are logged in setupViews and onDestroy.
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
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import co.solvaza.library.views.base.CommonBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.Analytics
import unnamed.BillingClientManager
import unnamed.DebugLogger
import unnamed.DirectStoreAdapter
import unnamed.DirectStoreHandler
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.EventSink
import unnamed.ScrollableStoreView
import unnamed.ViewIds

@AndroidEntryPoint
class StoreInOnboardFragmentXmasHorizontal : Hilt_StoreInOnboardFragmentXmasHorizontal(),
    ScrollableStoreView {
    /**
     * Activity-scoped, so the same OnboardViewModel is shared with the rest of the onboarding
     * flow.
     */
    private val viewModel by activityViewModels<OnboardViewModel>()
    /**
     * Lazy so the adapter is built on first use in setupViews, after Hilt has filled
     * eventTrackingManager; reading that lateinit field earlier would throw.
     */
    private val presenter by lazy {
        val trackingManager = eventTrackingManager
        DirectStoreAdapter(trackingManager)
    }

    @Inject
    lateinit var directStoreHandler: DirectStoreHandler

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * Set in onPause and cleared in onResume, so the header is rebuilt only on a resume that
     * follows a pause, never on the first one.
     */
    var wasPaused = false

    override fun setupViews(savedInstanceState: Bundle?) {
        // Held until the OneShotPreDrawListener below fires just before the first draw.
        postponeEnterTransition()

        // Each !! throws if the view is gone or an id is missing from the layout, and the cast
        // fails unless the host is a CommonBaseActivity.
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

        view?.findViewById<RecyclerView>(ViewIds.listView)?.let {
            // Nested scrolling is off so the list's gestures are not passed up to the outer
            // NestedScrollView.
            it.setNestedScrollingEnabled(false)
            val animator = it.itemAnimator as SimpleItemAnimator
            // Stops the cross-fade RecyclerView plays when an item is notified as changed.
            animator.supportsChangeAnimations = false
        }

        setupXmasStore(
            this,
            billingClientManager,
            presenter,
            view?.findViewById<RecyclerView>(ViewIds.listView),
            StoreInOnboardFragmentXmasHorizontal::class.java.simpleName,
            StoreInOnboardFragmentXmasHorizontal::class.java.simpleName,
            viewModel
        )

        // With no context, the list keeps the store's vertical layout manager.
        context?.let {
            // Replaces the layout manager with a left-to-right horizontal one; false means items
            // are not reversed.
            val linearLayoutManager = LinearLayoutManager(
                it,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            view?.findViewById<RecyclerView>(ViewIds.listView)!!.layoutManager = linearLayoutManager
        }

        view?.let {
            OneShotPreDrawListener.add(it) {
                startPostponedEnterTransition()
            }
        }

        // Paired with the DsCloseEvent posted in onDestroy.
        val openedEvent = DsImpEvent("Onboarding", emptyMap())
        DebugLogger.logDebug(openedEvent.toString())
        Analytics.logEvent(openedEvent)

        // Both continue actions end the store step the same way a purchase does in setupXmasStore.
        view?.findViewById<AppCompatButton>(ViewIds.btnContinueDs)!!
            .setOnClickListener { viewModel.markIntroSeen() }
        view?.findViewById<AppCompatTextView>(ViewIds.txtContinueLimited)!!
            .setOnClickListener { viewModel.markIntroSeen() }
        viewModel.setPage(OnboardViewModel.OnboardPage.STORE)

        val scrollList = view?.findViewById<RecyclerView>(ViewIds.listView)
        val target = view?.findViewById<NestedScrollView>(ViewIds.nestedScrollView)
        if (scrollList != null && target != null) {
            // Once the list is laid out, scroll the outer scroll view down to it
            scrollList.doOnLayout {
                // The list's top is relative to its own parent, so the grandparent's top is added:
                // with the list at 40 and the grandparent at 600, the outer view scrolls to y 640.
                val parentTop = (scrollList.parent.parent as View).top
                target.smoothScrollTo(0, scrollList.top + parentTop)
            }
        }
    }

    fun layoutId(): Int {
        return R.layout.fragment_store_in_onboard_xmas_horizontal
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
            // After a pause the header is set up again with the same views as in setupViews.
            directStoreHandler.setupHeader(
                view?.findViewById<View>(ViewIds.imageHeader)!!,
                view?.findViewById<VideoView>(ViewIds.videoView)!!,
                view?.findViewById<ViewGroup>(ViewIds.headerLayout)!!,
                requireActivity() as CommonBaseActivity<*>
            )
            wasPaused = false
        }
    }

    override fun scrollToPosition(position: Int) {
        // Does nothing if the view or the list is absent.
        view?.findViewById<RecyclerView>(ViewIds.listView)?.smoothScrollToPosition(position)
    }

    companion object {
        const val STORE_ONBOARD_EXTRA_VALUE_XMAS = 0
    }
}
