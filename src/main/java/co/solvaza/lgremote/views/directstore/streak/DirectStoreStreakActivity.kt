/*
 * Shows the streak reward store. Unlike the promotion store it has no countdown, and it always
 * reports the type dsday2 and the screen name DSStreakReward. It gives the base store its views, a
 * cached SkuPagerAdapter, a new benefit adapter on each call and two product ids from remote
 * config, and it closes itself once purchases are reported. setupView wires the back press, the
 * three links and the highlighted title.
 */
package co.solvaza.lgremote.views.directstore.streak

import android.os.Bundle
import android.text.SpannableString
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.customViews.SFCompactW400TextView
import co.solvaza.lgremote.databinding.ActivityDirectStoreStreakBinding
import co.solvaza.library.objects.SkuInfo
import unnamed.AdsManager
import unnamed.AppManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import unnamed.BaseItemAdapter
import unnamed.BillingClientManager
import unnamed.ColorIds
import unnamed.EventSink
import unnamed.LayoutIds
import unnamed.RemoteConfigKeys
import unnamed.SkuListAdapter
import unnamed.SkuPagerAdapter
import unnamed.PromotionClickListener as StreakClickListener
import unnamed.StringResourceIds
import unnamed.SdkUtils

class DirectStoreStreakActivity :
    Hilt_DirectStoreStreakActivity<ActivityDirectStoreStreakBinding>() {

    lateinit var eventTrackingManager: EventSink

    lateinit var appManager: AppManager

    lateinit var optimizedAdsManager: AdsManager

    /**
     * This is declared here because the class chain reaches BaseDirectStore directly rather than
     * through BaseDSTimerActivity, where the promotion store gets this property.
     */
    override lateinit var billingClientManager: BillingClientManager

    /**
     * The adapter is created once on first access, so createAdapter returns the same
     * SkuPagerAdapter each time.
     */
    val viewModelLazy: Lazy<Any?> = lazy { SkuPagerAdapter() }

    override fun createAdapter(): BaseItemAdapter {
        return viewModelLazy.value as SkuPagerAdapter
    }

    override fun getPriceTextView(): SFCompactW400TextView {
        return binding.layoutTermPolicy.termTextView
    }

    override fun getStoreType(): String {
        // The type is fixed to dsday2 instead of being read from appPref.dsTimerType as in the
        // promotion store.
        return "dsday2"
    }

    override fun getScreenName(): String {
        return "DSStreakReward"
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rvDirectStore.apply {
            isNestedScrollingEnabled = false
        }
    }

    override fun getRecyclerView2(): RecyclerView {
        return binding.rvDirectStoreBenefit.apply {
            layoutManager = GridLayoutManager(this@DirectStoreStreakActivity, 2)
        }
    }

    override fun getAdapter(): SkuListAdapter {
        return SkuListAdapter(this, LayoutIds.item_benefit_view_promotion)
    }

    override fun showItems(purchaseList: List<Purchase>) {
        // Any purchase at all turns ads off and closes the store. There is no exception for
        // prepaid users, so a single purchase is enough.
        if (purchaseList.isNotEmpty()) {
            with(optimizedAdsManager) {
                setAdsEnabled(false)
            }
            finish()
        }
    }

    override fun getPrimaryProductId(): String {
        // The cast throws ClassCastException if the config value is not a String.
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

        binding.closeButton.setOnClickListener(StreakClickListener(this, 0))
        binding.layoutTermPolicy.termAndConditionsView.setOnClickListener(StreakClickListener(this, 1))
        binding.layoutTermPolicy.privacyPolicyView.setOnClickListener(StreakClickListener(this, 2))

        binding.dsTitle.text =
            SdkUtils.highlightKeywords(
                SpannableString(getString(StringResourceIds.ds_title)),
                arrayOf(getString(StringResourceIds.ds_title_highlight)),
                ContextCompat.getColor(binding.dsTitle.context, ColorIds.ds_promotion_highlight)
            )
    }
}
