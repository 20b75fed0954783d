/*
 * Direct-store screen that shows a looping intro pager linked to four benefit labels, a product
 * list, and a trial switch that controls both the list and the claim button. The overridden
 * showProducts receives product details and copies them into showingSkuDetails, so the switch
 * listener and the claim button can use them later. The switch gets checked in three ways: by the
 * user, by selecting a product (which copies that product's trial flag), or by showProducts when a
 * trial exists. Each change refreshes the adapter and the button label. showItems closes the
 * screen and turns ads off once purchases exist, except when a previously prepaid user has exactly
 * one purchase.
 */
package co.solvaza.lgremote.views.directstore.aug

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.databinding.ActivityDsAug25Binding
import co.solvaza.lgremote.management.DSTypeOpened
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.BillingClient
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.EventSink
import unnamed.AppManager
import unnamed.AppPrefsStore
import unnamed.AugSkuAdapter
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import unnamed.BaseItemAdapter
import unnamed.BillingClientManager
import unnamed.Colors
import unnamed.Drawables
import unnamed.SwitchedFunction1
import unnamed.IntroPagerAdapter
import unnamed.isIAPPrepaid
import unnamed.setSpecScaleAccordingToWidthInDp
import unnamed.RemoteConfigKeys
import unnamed.ViewIds

class DirectStoreAug25Activity :
    Hilt_DirectStoreAug25Activity<ActivityDsAug25Binding>() {

    @Inject
    override lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var optimizedAdsManager: AdsManager

    @Inject
    lateinit var appPref: AppPrefsStore

    /**
     * The screen's own copy of the last product list shown. It is cleared and refilled in
     * showProducts, so later clicks always read the current products.
     */
    private val showingSkuDetails = arrayListOf<SkuInfo>()

    /**
     * Built lazily so the injected eventTrackingManager is already set when the adapter is first
     * created; it must not be touched before injection.
     */
    private val benefitsAdapter: AugSkuAdapter by lazy {
        AugSkuAdapter(eventTrackingManager)
    }

    override fun showItems(purchaseList: List<Purchase>) {
        // An empty purchase list leaves the screen open and ads unchanged.
        if (purchaseList.isNotEmpty()) {
            // Closes when the user was never prepaid before, or when the count is anything but
            // one. For example, prepaid before with one purchase stays open, while prepaid before
            // with two purchases closes.
            if (!appPref.getAlreadyPrepaidBefore() || purchaseList.size != 1) {
                optimizedAdsManager.setAdsEnabled(false)
                finish()
            }
        }
    }

    override fun getStoreType(): String {
        // The prepaid check reads the string form of the primary product config value.
        val isPrepaid = RemoteConfigKeys.storeConfigsV2.second.toString().isIAPPrepaid()
        // "ds_prepaid" is returned only for a first-time prepaid offer. This same value is logged
        // on open and passed to launchPurchase.
        return if (!appPref.getAlreadyPrepaidBefore() && isPrepaid) {
            "ds_prepaid"
        } else {
            super.getStoreType()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pager animates only while the screen is in the foreground; onPause stops it before
        // the base class pauses.
        binding.loopingViewPager.start()
    }

    override fun onPause() {
        binding.loopingViewPager.stop()
        super.onPause()
    }

    override fun createAdapter(): BaseItemAdapter {
        return benefitsAdapter
    }

    override fun getPrimaryProductId(): String {
        // The cast throws ClassCastException if the config value is not a String; the same applies
        // to the secondary id.
        return RemoteConfigKeys.storeConfigsV2.second as String
    }

    override fun getSecondaryProductId(): String {
        return RemoteConfigKeys.iapItemConfigs.second as String
    }

    override fun getRecyclerView(): RecyclerView {
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // by itself.
        return binding.listView.apply {
            isNestedScrollingEnabled = false
        }
    }

    override fun showProducts(
        fullSkuDetail: ArrayList<SkuInfo>,
        showingSkuDetail: ArrayList<SkuInfo>
    ) {
        showingSkuDetails.clear()
        showingSkuDetails.addAll(showingSkuDetail)

        // Every subscription is kept, but only the first in-app product is passed on to the terms
        // text.
        val subsDetails = showingSkuDetail.filter {
            it.sku.skuDetails.productType == BillingClient.ProductType.SUBS
        }
        val oneTimeShowDetail = showingSkuDetail.find {
            it.sku.skuDetails.productType == BillingClient.ProductType.INAPP
        }
        binding.txtTermContent.text =
            RemoteConfigKeys.buildSubscriptionTerms(
                subsDetails,
                oneTimeShowDetail,
                binding.txtTermContent.context
            )

        // A product counts as a trial only if it is flagged as one and has a non-empty trial
        // period; otherwise the switch is hidden.
        val trialDetails = subsDetails.find { it.isTrial && it.trialPeriod.isNotEmpty() }
        binding.swTrial.visibility = if (trialDetails == null) View.GONE else View.VISIBLE
        // performClick toggles the switch, so it runs only while the switch is unchecked; that way
        // it can turn the switch on but never off. The toggle fires the checked listener set in
        // setupView.
        if (!binding.swTrial.isChecked && trialDetails != null) {
            binding.swTrial.performClick()
        }

        // Passes whether a trial exists, not the switch state, so this refresh can differ from the
        // one the click just triggered.
        benefitsAdapter.updateItems(showingSkuDetails, trialDetails != null)
    }

    fun highlightBenefit(index: Int) {
        // Order matches the pager pages and the click targets below (0 to 3). An index outside
        // 0..3 leaves all four labels unselected.
        val textViews = arrayOf(
            findViewById<AppCompatTextView>(ViewIds.firstBenefit),
            findViewById<AppCompatTextView>(ViewIds.secondBenefit),
            findViewById<AppCompatTextView>(ViewIds.thirdBenefit),
            findViewById<AppCompatTextView>(ViewIds.fourthBenefit),
        )
        textViews.forEachIndexed { i, textView ->
            if (i == index) {
                textView.setBackgroundResource(Drawables.bg_aug_selected_benefit)
                textView.setTextColor(ContextCompat.getColor(this, Colors.white))
            } else {
                textView.setBackgroundResource(Drawables.bg_aug_unselected_benefit)
                textView.setTextColor(ContextCompat.getColor(this, Colors.c_413E51))
            }
        }
    }

    override fun setupView(bundle: Bundle?) {
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        val root = binding.root
        // Scales the layout against a 414 dp reference width.
        setSpecScaleAccordingToWidthInDp(root, 414)

        appManager.applyConfig(RemoteConfigKeys.storeConfigsV2)
        Analytics.logEvent(DSTypeOpened(getStoreType()))
        // Setting isChecked fires the switch listener below, which refreshes the list and the
        // claim button for the chosen product.
        benefitsAdapter.onItemSelected = { skuInfo ->
            binding.swTrial.isChecked = skuInfo.isTrial
        }
        binding.swTrial.setOnCheckedChangeListener { _, isChecked ->
            benefitsAdapter.updateItems(showingSkuDetails, isChecked)
            // The claim button's label follows the trial switch (SwitchedFunction1 kind 1).
            SwitchedFunction1(1, binding, this).invoke(isChecked)
        }
        binding.btnClaimNow.setOnClickListener {
            // Always buys the first trial product in the stored list, whatever is selected; if
            // there is no trial product, the tap does nothing.
            showingSkuDetails.firstOrNull { it.isTrial }?.let { billingClientManager.launchPurchase(this, it.sku.skuDetails, getStoreType(), emptyMap<String, Any>()) }
        }
        binding.exitButton.setOnClickListener {
            finish()
        }
        binding.txtTermAndCondition.setOnClickListener {
            this@DirectStoreAug25Activity.openTos()
        }
        binding.txtPrivacyPolicy.setOnClickListener {
            this@DirectStoreAug25Activity.openPrivacy()
        }
        val initialItems = listOf(
            Drawables.img_intro_aug_1,
            Drawables.img_intro_aug_2,
            Drawables.img_intro_aug_3,
            Drawables.img_intro_aug_4
        )
        binding.loopingViewPager.setAdapter(IntroPagerAdapter(initialItems))
        // Progress is ignored; only the current page decides which benefit label is highlighted.
        binding.loopingViewPager.setOnIndicatorProgress { selectingPosition, progress ->
            highlightBenefit(selectingPosition)
        }
        // Each benefit label jumps the pager to its matching page.
        binding.firstBenefit.setOnClickListener {
            binding.loopingViewPager.setCurrentIndex(0)
        }
        binding.secondBenefit.setOnClickListener {
            binding.loopingViewPager.setCurrentIndex(1)
        }
        binding.thirdBenefit.setOnClickListener {
            binding.loopingViewPager.setCurrentIndex(2)
        }
        binding.fourthBenefit.setOnClickListener {
            binding.loopingViewPager.setCurrentIndex(3)
        }
    }
}
