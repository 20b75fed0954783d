/*
 * Shows the timed promotion store. It gives the base store its views, adapters, product ids and
 * store type, and reacts to the products and purchases that the base store reports back. The
 * countdown comes from BaseDSTimerActivity and the store type from appPref.dsTimerType. setupView
 * wires the back press, the close and policy links, and the highlighted title.
 */
package co.solvaza.lgremote.views.directstore.promotion

import android.os.Bundle
import android.text.SpannableString
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.customViews.SFCompactW400TextView
import co.solvaza.lgremote.customViews.timerview.TimerView
import co.solvaza.lgremote.databinding.ActivityDirectStorePromotionBinding
import co.solvaza.library.objects.SkuInfo
import unnamed.AdsManager
import unnamed.AppManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import unnamed.BaseItemAdapter
import unnamed.ColorIds
import unnamed.EventSink
import unnamed.LayoutIds
import unnamed.PromotionClickListener
import unnamed.RemoteConfigKeys
import unnamed.SkuGridAdapter
import unnamed.SkuListAdapter
import unnamed.StringResourceIds
import unnamed.SdkUtils

class DirectStorePromotionActivity :
    Hilt_DirectStorePromotionActivity<ActivityDirectStorePromotionBinding>() {

    lateinit var eventTrackingManager: EventSink

    lateinit var appManager: AppManager

    lateinit var optimizedAdsManager: AdsManager

    /**
     * The adapter is built on first access and then cached, so every createAdapter call returns
     * the same SkuGridAdapter.
     */
    val viewModelLazy: Lazy<Any?> = lazy { SkuGridAdapter() }

    override fun createAdapter(): BaseItemAdapter {
        return viewModelLazy.value as SkuGridAdapter
    }

    override fun getTimerView(): TimerView {
        return binding.dsCountdownTimer
    }

    override fun getPriceTextView(): SFCompactW400TextView {
        return binding.layoutTermPolicy.termTextView
    }

    override fun getStoreType(): String {
        return appPref.dsTimerType
    }

    /**
     * Only showingSkuDetail is read. Every subscription product, plus the first in-app product or
     * null when there is none, goes into the terms text.
     */
    override fun showProducts(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>) {
        val subscription = showingSkuDetail.filter { it.sku.skuDetails.productType == "subs" }
        val inAppProduct = showingSkuDetail.firstOrNull { it.sku.skuDetails.productType == "inapp" }
        val termTextView = binding.layoutTermPolicy.termTextView
        val subscriptionTerms = RemoteConfigKeys.buildSubscriptionTerms(subscription, inAppProduct, termTextView.context)
        termTextView.text = subscriptionTerms
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rvDirectStore.apply {
            isNestedScrollingEnabled = false
        }
    }

    override fun getRecyclerView2(): RecyclerView {
        return binding.rvDirectStoreBenefit.apply {
            // Each call sets a new two-column GridLayoutManager on the benefit list.
            layoutManager = GridLayoutManager(this@DirectStorePromotionActivity, 2)
        }
    }

    override fun getAdapter(): SkuListAdapter {
        // A new adapter is built on each call, unlike the cached one from createAdapter.
        return SkuListAdapter(this, LayoutIds.item_benefit_view_promotion)
    }

    override fun showItems(purchaseList: List<Purchase>) {
        // Any purchase turns ads off and closes the store, with one exception: a user marked as
        // already prepaid who has exactly one purchase stays. For example, one purchase with
        // getAlreadyPrepaidBefore true keeps the screen open, while two purchases close it.
        if (purchaseList.isNotEmpty() &&
            !(appPref.getAlreadyPrepaidBefore() && purchaseList.size == 1)
        ) {
            with(optimizedAdsManager) {
                setAdsEnabled(false)
            }
            finish()
        }
    }

    override fun getPrimaryProductId(): String {
        // This reads the second component of the remote config entry; the cast throws
        // ClassCastException if that value is not a String.
        return RemoteConfigKeys.storeConfigsV2.second as String
    }

    override fun getSecondaryProductId(): String {
        return RemoteConfigKeys.iapItemConfigs.second as String
    }

    override fun setupView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this) { finish() }

        appManager.applyConfig(
            RemoteConfigKeys.storeConfigsV2
        )

        // The close, terms and privacy views each get a PromotionClickListener bound to this
        // activity, each with a different integer argument.
        binding.closeButton.setOnClickListener(PromotionClickListener(this, 0))
        with(binding.dsCountdownTimer) {
            setTopBGColor(ColorIds.ds_countdown_top_bg_color)
            setBotBGColor(ColorIds.ds_countdown_bot_bg_color)
        }

        binding.layoutTermPolicy.termAndConditionsView.setOnClickListener(PromotionClickListener(this, 1))
        binding.layoutTermPolicy.privacyPolicyView.setOnClickListener(PromotionClickListener(this, 2))

        // The highlight string inside the title is colored with the promotion highlight color.
        binding.dsTitle.text =
            SdkUtils.highlightKeywords(
                SpannableString(getString(StringResourceIds.ds_title)),
                arrayOf(getString(StringResourceIds.ds_title_highlight)),
                ContextCompat.getColor(binding.dsTitle.context, ColorIds.ds_promotion_highlight)
            )
    }
}
