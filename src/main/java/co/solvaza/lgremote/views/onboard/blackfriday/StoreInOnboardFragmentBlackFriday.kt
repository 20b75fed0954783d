package co.solvaza.lgremote.views.onboard.blackfriday

import co.solvaza.lgremote.R

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import co.solvaza.library.views.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AppConstants
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.ContinueDsClickListener
import unnamed.ContinueLimitedClickListener
import unnamed.DirectStoreHandler
import unnamed.EventTrackingManager
import unnamed.OnboardStoreAdapter
import unnamed.OnboardStoreController
import unnamed.R
import unnamed.StoreClosedEvent
import unnamed.StoreShownEvent
import unnamed.md3
import unnamed.postEvent
import unnamed.printLog

@AndroidEntryPoint
public final class StoreInOnboardFragmentBlackFriday : BaseFragment<ViewDataBinding>() {
    @Inject
    public lateinit var adsManager: AdsManager
    @Inject
    public lateinit var appManager: AppManager
    @Inject
    public lateinit var billingClientManager: BillingClientManager
    @Inject
    public lateinit var directStoreHandler: DirectStoreHandler
    @Inject
    public lateinit var eventTrackingManager: EventTrackingManager
    /**
     * Lazy because Hilt sets eventTrackingManager only after construction.
     */
    private val adapter: OnboardStoreAdapter by lazy { OnboardStoreAdapter(eventTrackingManager) }
    /**
     * Scoped to the host activity, so the page set here is shared with the other onboarding
     * screens.
     */
    private val viewModel: OnboardViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_store_in_onboard_black_friday
    }

    override fun onBindingReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The enter transition waits until the first pre-draw below, when the list and terms are
        // laid out.
        this.postponeEnterTransition()
        val handler = this.directStoreHandler
        val activity = this.requireActivity()
        val termsAdapter = this.adapter
        // Each `!!` throws if the view is not created yet or the id is absent from this layout.
        val termContent = this.view?.findViewById<TextView>(R.id.txtTermContent)!!
        val termAndCondition = this.view?.findViewById<TextView>(R.id.txtTermAndCondition)!!
        val privacyPolicy = this.view?.findViewById<TextView>(R.id.txtPrivacyPolicy)!!
        handler.setupTerms(activity, termsAdapter, termContent, termAndCondition, privacyPolicy, AppConstants.blackFridayTermsConfig.second as String)
        val billingManager = this.billingClientManager
        val storeAdapter = this.adapter
        val listView = this.view?.findViewById<RecyclerView>(R.id.listView)!!
        listView.isNestedScrollingEnabled = false
        val itemAnimator = listView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        // The class's simple name is passed for two separate arguments.
        OnboardStoreController(this, billingManager, storeAdapter, false, listView, StoreInOnboardFragmentBlackFriday::class.java.simpleName, StoreInOnboardFragmentBlackFriday::class.java.simpleName, md3.a).start()
        this.view?.doOnPreDraw {
            this.startPostponedEnterTransition()
        }
        // A shown event is logged and posted each time the view is bound. Its closing event is
        // posted in onDestroy.
        val shownEvent = StoreShownEvent("Onboarding", md3.a)
        printLog(shownEvent.toString())
        postEvent(shownEvent)
        this.view?.findViewById<AppCompatButton>(R.id.btnContinueDs)!!.setOnClickListener(ContinueDsClickListener(this))
        this.view?.findViewById<AppCompatTextView>(R.id.txtContinueLimited)!!.setOnClickListener(ContinueLimitedClickListener(this))
        this.viewModel.setPage(OnboardViewModel.Page.STORE)
    }

    override fun onDestroy() {
        val closedEvent = StoreClosedEvent("Onboarding", md3.a)
        printLog(closedEvent.toString())
        // Posted before super.onDestroy, while the fragment is still intact.
        postEvent(closedEvent)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }
}
