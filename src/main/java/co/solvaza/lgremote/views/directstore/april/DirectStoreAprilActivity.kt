/*
 * Runs a store screen: a looping pager of four intro images kept in step with four benefit labels,
 * legal links, and product hooks for its billing base class. getStoreType picks a prepaid store
 * type from remote config. The product ids come from the second value of remote config pairs.
 * showProducts fills the subscription terms text, and showItems closes the screen and turns ads
 * off after a purchase. Auto scroll is paused in onPause and resumed in onResume.
 */
package co.solvaza.lgremote.views.directstore.april

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.customViews.SFCompactW300TextView
import co.solvaza.lgremote.databinding.ActivityDirectStoreAprilBinding
import co.solvaza.lgremote.management.DSTypeOpened
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AppManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.Drawables
import unnamed.IntroPagerAdapter
import unnamed.AdsManager
import unnamed.EventSink
import unnamed.RemoteConfigKeys
import unnamed.SkuAdapter
import unnamed.ViewIds
import unnamed.isIAPPrepaid
import unnamed.setSpecScaleAccordingToWidthInDp
import unnamed.setupSelected
import unnamed.setupUnselected

class DirectStoreAprilActivity :
    Hilt_DirectStoreAprilActivity<ActivityDirectStoreAprilBinding>() {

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

    val lazyAdapter = lazy {
        SkuAdapter()
    }

    override fun setupView(bundle: Bundle?) {
        // Back press only finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        val root: ConstraintLayout = binding.root
        // Scales the root by its width in dp against 414.
        setSpecScaleAccordingToWidthInDp(root, 414)
        appManager.applyConfig(RemoteConfigKeys.storeConfigsV2)
        // The logged type comes from getStoreType, so it can be ds_prepaid.
        Analytics.logEvent(DSTypeOpened(getStoreType()))
        binding.run {
            exitButton.setOnClickListener { finish() }

            txtTermAndCondition.setOnClickListener {
                openTos()
            }

            txtPrivacyPolicy.setOnClickListener {
                openPrivacy()
            }
        }

        // The four images line up by index with the four benefit labels.
        val adapter = IntroPagerAdapter(
            listOf(
                Drawables.ic_intro_01,
                Drawables.ic_intro_02,
                Drawables.ic_intro_03,
                Drawables.ic_intro_04
            )
        )

        binding.apply {
            loopingViewPager.setAdapter(adapter)
            loopingViewPager.setOnIndicatorProgress { selectingPosition, _ ->
                highlightBenefit(selectingPosition)
            }

            // Tapping label i moves the pager to page i and highlights that label at once, without
            // waiting for the pager's progress callback.
            listOf(firstBenefit, secondBenefit, thirdBenefit, fourthBenefit)
                .forEachIndexed { index, appCompatTextView ->
                    appCompatTextView.setOnClickListener {
                        loopingViewPager.setCurrentIndex(index)
                        highlightBenefit(index)
                    }
                }
        }
    }

    override fun onPause() {
        binding.loopingViewPager.pauseAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.loopingViewPager.resumeAutoScroll()
    }

    /**
     * Example: if the storeConfigsV2 value reads as prepaid and the user has never prepaid, the
     * type is ds_prepaid; otherwise the base type is used.
     */
    override fun getStoreType(): String =
        RemoteConfigKeys.storeConfigsV2.second.toString().isIAPPrepaid().let { isPrepaidConfig ->
            if (!appPref.getAlreadyPrepaidBefore() && isPrepaidConfig) {
                "ds_prepaid"
            } else {
                super.getStoreType()
            }
        }

    override fun getRecyclerView(): RecyclerView = binding.listView.apply {
        isNestedScrollingEnabled = false
    }

    /**
     * The unchecked cast throws if the config value is not a String.
     */
    override fun getPrimaryProductId(): String = RemoteConfigKeys.storeConfigsV2.second as String

    override fun getSecondaryProductId(): String = RemoteConfigKeys.iapItemConfigs.second as String

    override fun showItems(purchaseList: List<Purchase>) {
        // Example: an empty list does nothing, and a user who prepaid before with exactly one
        // purchase stays on the screen. Any other non-empty list disables ads and closes it.
        if (purchaseList.isNotEmpty()) {
            if (!appPref.getAlreadyPrepaidBefore() ||
                purchaseList.size != 1
            ) {
                // Turn ads off after a purchase
                optimizedAdsManager.setAdsEnabled(false)
                finish()
            }
        }
    }

    /**
     * Backed by lazy, so every call returns the same SkuAdapter.
     */
    override fun createAdapter() =
        lazyAdapter.value

    override fun showProducts(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>) {
        // Only the shown SKUs feed the terms: all subscriptions plus the first in-app product, or
        // null if there is none.
        val subscriptions = showingSkuDetail.filter {
            it.sku.skuDetails.productType == BillingClient.ProductType.SUBS
        }
        val iap = showingSkuDetail.firstOrNull {
            it.sku.skuDetails.productType == BillingClient.ProductType.INAPP
        }
        val txtTermContent: SFCompactW300TextView = binding.txtTermContent
        txtTermContent.text = RemoteConfigKeys.buildSubscriptionTerms(
            subscriptions, iap, txtTermContent.context
        )
    }

    /**
     * Looks the labels up by id on each call; an index outside 0 to 3 leaves all four unselected.
     */
    fun highlightBenefit(index: Int) {
        listOf<AppCompatTextView>(
            findViewById(ViewIds.firstBenefit),
            findViewById(ViewIds.secondBenefit),
            findViewById(ViewIds.thirdBenefit),
            findViewById(ViewIds.fourthBenefit)
        )
            .forEachIndexed { i, appCompatTextView ->
                if (i == index) {
                    appCompatTextView.setupSelected(this)
                } else {
                    appCompatTextView.setupUnselected(this)
                }
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
