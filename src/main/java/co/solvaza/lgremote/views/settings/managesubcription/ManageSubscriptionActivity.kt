/*
 * Runs the manage-subscription settings screen by overriding hooks of its generated Hilt base
 * class. It hands that base the injected billing manager, the RecyclerView and its adapter, and
 * two SKU ids read from remote-config pairs. It also sets the terms text from the SKUs being
 * shown. setupViews applies insets and config, then wires the policy, terms, back and cancel
 * controls to one listener type told apart by index. It finishes by underlining the how-to-cancel
 * text.
 */
package co.solvaza.lgremote.views.settings.managesubcription

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.databinding.ActivityManageSubcriptionBinding
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.SkuInfoAdapter
import unnamed.StringResourceIds
import unnamed.SubscriptionClickListener
import unnamed.SubscriptionItemAdapter
import unnamed.RemoteConfigKeys
import unnamed.TextClickListener
import unnamed.applyInsets

@AndroidEntryPoint
class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity<ActivityManageSubcriptionBinding>() {
    /**
     * The adapter is built lazily on first access, and getViewModel returns this same instance
     * every time.
     */
    private val viewModel: SubscriptionItemAdapter by lazy {
        SubscriptionItemAdapter(this)
    }

    @Inject
    override lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appManager: AppManager

    override fun provideBillingClientManager(): BillingClientManager {
        return billingClientManager
    }

    override fun getListView(): RecyclerView {
        // Nested scrolling is turned off on every call, so the RecyclerView does not run its own
        // nested scrolling inside an enclosing scroll container.
        return binding.listView.apply {
            isNestedScrollingEnabled = false
        }
    }

    override fun getViewModel(): SkuInfoAdapter {
        return viewModel
    }

    override fun onPurchaseListUpdated(purchaseList: List<Purchase>) {
    }

    override fun getMonthlySkuId(): String {
        // This takes the second element of the remote-config pair and casts it to String, so a
        // value of another type throws ClassCastException here.
        return RemoteConfigKeys.storeConfigsV2.second as String
    }

    override fun getYearlySkuId(): String {
        return RemoteConfigKeys.iapItemConfigs.second as String
    }

    override fun showTermContent(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>) {
        // Subscriptions and the one-time product are split by product type. find yields the first
        // INAPP entry, or null when there is none, and both results go to the terms builder.
        val listSub = showingSkuDetail.filter { it.sku.skuDetails.productType == BillingClient.ProductType.SUBS }
        val skuProduct = showingSkuDetail.find { it.sku.skuDetails.productType == BillingClient.ProductType.INAPP }

        binding.txtTermContent.text = RemoteConfigKeys.buildSubscriptionTerms(listSub, skuProduct, binding.txtTermContent.context)
    }

    override fun setupViews(bundle: Bundle?) {
        applyInsets(this, binding.root)
        appManager.applyConfig(RemoteConfigKeys.storeConfigsV2)
        // All four controls share SubscriptionClickListener with this activity and differ only by
        // the index passed: 0, 1, 2 or 3.
        binding.txtPrivacyPolicy.setOnClickListener(SubscriptionClickListener(this, DEFAULT_INDEX))
        binding.txtTermAndCondition.setOnClickListener(SubscriptionClickListener(this, 1))
        binding.imgBack.setOnClickListener(SubscriptionClickListener(this, 2))
        binding.btnCancelSubscription.setOnClickListener(SubscriptionClickListener(this, 3))
        val stringResId = StringResourceIds.guild_manage_subscription
        val formattedText =
            SpannableString(resources.getString(stringResId)).apply {
                // The underline covers the whole string, from index 0 up to its length.
                setSpan(
                    UnderlineSpan(),
                    DEFAULT_INDEX,
                    length,
                    DEFAULT_INDEX,
                )
            }
        binding.txtHowToCancel.run {
            text = formattedText
            setOnClickListener(TextClickListener(1, this@ManageSubscriptionActivity, false))
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
