/*
 * Shows the store screen opened from settings. DirectStoreView fills the list from two remote
 * config strings through the injected billing manager. The adapter's click callback rewrites the
 * subscription terms text for the products it passes back. The privacy and terms links open their
 * pages, and the back button closes the screen.
 */
package co.solvaza.lgremote.views.settings

import android.os.Bundle
import co.solvaza.lgremote.databinding.ActivityStoreFromSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BillingClientManager
import unnamed.DirectStoreView
import unnamed.ListStoreAdapter
import unnamed.RemoteConfigKeys
import unnamed.applyInsets
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.BillingClient

@AndroidEntryPoint
class StoreFromSettingActivity :
    Hilt_StoreFromSettingActivity<ActivityStoreFromSettingBinding>() {

    @Inject
    override lateinit var billingClientManager: BillingClientManager

    override fun setupContent(savedInstanceState: Bundle?) {
        applyInsets(this, binding.root)
        val adapter = ListStoreAdapter()
        adapter.disableHeader = false
        // The adapter calls this with a list of SkuInfo, so the terms text follows the products it
        // reports.
        adapter.setOnClick = this::bindTermAndConditionContent
        val storeView = DirectStoreView(
            context = this,
            billingManager = billingClientManager,
            adapter = adapter,
            listStoreView = binding.listView,
        )
        // Both casts assume the remote config values are strings; any other type throws
        // ClassCastException before the store view is set up.
        val remoteIapConfig = RemoteConfigKeys.storeConfigsV2.second as String
        val iapItemConfig = RemoteConfigKeys.iapItemConfigs.second as String
        storeView.setupStoreView(remoteIapConfig, iapItemConfig)
        binding.privacyTextView.setOnClickListener {
            openPrivacy()
        }

        binding.termConditionTextView.setOnClickListener {
            openTos()
        }
        binding.txtBack.setOnClickListener {
            finish()
        }
    }

    /** The subscription terms for the listed plans: the subscriptions and the first one-time plan. */
    fun bindTermAndConditionContent(skuList: List<SkuInfo>) {
        val subscriptions = skuList.filter { it.sku.skuDetails.productType == BillingClient.ProductType.SUBS }
        // Only the first in-app product is used; when there is none it is null, and only the
        // subscriptions are passed on.
        val lifetime = skuList.firstOrNull { it.sku.skuDetails.productType == BillingClient.ProductType.INAPP }
        binding.termTextView.text = RemoteConfigKeys.buildSubscriptionTerms(subscriptions, lifetime, this)
    }
}
