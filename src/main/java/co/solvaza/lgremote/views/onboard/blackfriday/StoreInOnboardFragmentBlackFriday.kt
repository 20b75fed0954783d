/*
 * Shows the store page inside onboarding. setupViews wires the term views, tunes the list and
 * builds an anonymous AbstractStoreView bound to the billing manager and the lazily made adapter.
 * Both continue controls and any non-empty purchase call markIntroSeen on an OnboardViewModel
 * scoped to the host activity. The enter transition is held until the first pre-draw. An
 * impression event is logged in setupViews and a close event in onDestroy.
 */
package co.solvaza.lgremote.views.onboard.blackfriday

import co.solvaza.lgremote.R

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseActivity
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AbstractStoreView
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.DebugLogger
import unnamed.DirectStoreAdapter
import unnamed.DirectStoreHandler
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.EventSink
import unnamed.RemoteConfigKeys

@AndroidEntryPoint
public final class StoreInOnboardFragmentBlackFriday : Hilt_StoreInOnboardFragmentBlackFriday() {
    /**
     * These lateinit fields must be set before setupViews runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    public lateinit var adsManager: AdsManager
    @Inject
    public lateinit var appManager: AppManager
    @Inject
    public lateinit var billingClientManager: BillingClientManager
    @Inject
    public lateinit var directStoreHandler: DirectStoreHandler
    @Inject
    public lateinit var eventTrackingManager: EventSink
    /**
     * The first access reads eventTrackingManager, so it must happen after injection. The term
     * views and the store view get this same instance.
     */
    private val adapter: DirectStoreAdapter by lazy { DirectStoreAdapter(eventTrackingManager) }
    /**
     * Scoped to the host activity, so the activity and its other fragments see the same
     * markIntroSeen and setPage calls.
     */
    private val viewModel: OnboardViewModel by activityViewModels()

    fun getLayoutId(): Int {
        return R.layout.fragment_store_in_onboard_black_friday
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Held until the doOnPreDraw below, so the transition starts only once the views are laid
        // out.
        this.postponeEnterTransition()
        val handler = this.directStoreHandler
        // Throws ClassCastException if the host activity is not a CommonBaseActivity.
        val activity = this.requireActivity() as CommonBaseActivity<*>
        val termsAdapter = this.adapter
        // Each !! throws NullPointerException if the fragment has no view yet or the id is missing
        // from the layout.
        val termContent = this.view?.findViewById<TextView>(R.id.txtTermContent)!!
        val termAndCondition = this.view?.findViewById<TextView>(R.id.txtTermAndCondition)!!
        val privacyPolicy = this.view?.findViewById<TextView>(R.id.txtPrivacyPolicy)!!
        handler.setupTermViews(activity, termsAdapter, termContent, termAndCondition, privacyPolicy)
        val billingManager = this.billingClientManager
        val storeAdapter = this.adapter
        val listView = this.view?.findViewById<RecyclerView>(R.id.listView)!!
        listView.isNestedScrollingEnabled = false
        val itemAnimator = listView.itemAnimator as SimpleItemAnimator
        // With change animations off, items that are updated redraw without a cross-fade. The cast
        // fails if the animator is null or of another type.
        itemAnimator.supportsChangeAnimations = false
        // The class simple name fills both name arguments, with "Onboarding" and an empty map
        // after them.
        object : AbstractStoreView(this, billingManager, storeAdapter, listView, StoreInOnboardFragmentBlackFriday::class.java.simpleName, StoreInOnboardFragmentBlackFriday::class.java.simpleName, "Onboarding", emptyMap<String, Any>()) {
            // A purchase turns the ads off and ends the store step, as the continue actions do.
            override fun onPurchasesUpdated(purchaseList: List<Purchase>) {
                if (purchaseList.isNotEmpty()) {
                    adsManager.setAdsEnabled(false)
                    viewModel.markIntroSeen()
                }
            }

            /**
             * Product list updates need no handling on this page.
             */
            override fun onSkuDetailsUpdated(fullSkuDetails: ArrayList<SkuInfo>, showingSkuDetails: ArrayList<SkuInfo>) {}
        }.setupStoreView(RemoteConfigKeys.onboardStoreConfigsV2.second as String, RemoteConfigKeys.iapItemConfigs.second as String)
        this.view?.doOnPreDraw {
            this.startPostponedEnterTransition()
        }
        // Logged on every setupViews call. It pairs with the DsCloseEvent logged in onDestroy.
        val shownEvent = DsImpEvent("Onboarding", emptyMap())
        DebugLogger.log(shownEvent.toString())
        Analytics.logEvent(shownEvent)
        // The button and the text both do the same thing as a purchase.
        this.view?.findViewById<AppCompatButton>(R.id.btnContinueDs)!!.setOnClickListener { viewModel.markIntroSeen() }
        this.view?.findViewById<AppCompatTextView>(R.id.txtContinueLimited)!!.setOnClickListener { viewModel.markIntroSeen() }
        // Marks the shared view model's current page as the store page.
        this.viewModel.setPage(OnboardViewModel.OnboardPage.STORE)
    }

    override fun onDestroy() {
        // Logged before super.onDestroy, while the fragment is still being torn down.
        val closedEvent = DsCloseEvent("Onboarding", emptyMap())
        DebugLogger.log(closedEvent.toString())
        Analytics.logEvent(closedEvent)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }
}
