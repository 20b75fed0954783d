/*
 * Base for direct store screens. On creation it applies insets, collects network states for the
 * activity's lifetime, and fills the benefits list from a remote-config JSON array of strings. It
 * finishes as soon as purchases are reported. It writes the terms text from the subscription
 * products plus the first one-time product.
 */
package co.solvaza.lgremote.base

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.customViews.SFCompactW400TextView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.android.billingclient.api.Purchase
import com.google.gson.JsonParser
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher
import unnamed.NetworkChecker
import androidx.viewbinding.ViewBinding
import unnamed.RemoteConfigKeys
import unnamed.ItemListAdapter
import unnamed.SkuListAdapter
import unnamed.applyInsets
import unnamed.logException
import unnamed.DebugLogger

abstract class BaseDirectStore<T : ViewBinding>(clazz: Class<*>) :
    CommonDirectStoreActivity<T>(clazz) {
    /**
     * A null view means no terms text is written.
     */
    abstract fun getPriceTextView(): SFCompactW400TextView?

    override fun isDirectStoreScreen(): Boolean = true

    /** The benefits list. */
    abstract fun getRecyclerView2(): RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = binding.root
        applyInsets(this, root)

        // The network is watched while the store lives: losing it opens the no-network screen
        // (ActionDispatcher kind 0).
        lifecycleScope.launch {
            NetworkChecker.networkStates(this@BaseDirectStore).collect(ActionDispatcher(this@BaseDirectStore, 0))
        }
        val adapter = getAdapter()
        val view = getRecyclerView2()
        // A list without a layout manager gets full setup; one that already has a manager only
        // gets the adapter.
        if (view.layoutManager == null) {
            ItemListAdapter.setupRecyclerView(adapter, view)
        } else {
            view.adapter = adapter
        }
        // Any failure, such as a non-string config, a non-array or a non-string element, is logged
        // and gives an empty list, so the adapter is still updated.
        val items = try {
            // Example: the config '["Fast","No ads"]' yields the two strings "Fast" and "No ads".
            val json = RemoteConfigKeys.directStoreBenefitList.second as String
            val asJsonArray = JsonParser.parseString(json).asJsonArray
            DebugLogger.mapJsonArray(asJsonArray) { it.asString }
        } catch (e: Exception) {
            e.logException()
            emptyList<Any>()
        }
        adapter.updateItems(items.toMutableList<Any>())
    }

    override fun showItems(purchaseList: List<Purchase>) {
        // Any reported purchase closes the store; an empty list leaves it open.
        if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    override fun showProducts(
        fullSkuDetail: ArrayList<SkuInfo>,
        showingSkuDetail: ArrayList<SkuInfo>,
    ) {

        val listSub: ArrayList<SkuInfo> = ArrayList()

        for (skuItem in showingSkuDetail) {
            val item = skuItem.sku
            if (item.skuDetails.productType == "subs") {
                listSub.add(skuItem)
            }

        }
        // First "inapp" product in showing order, or null if there is none.
        val firstSkuItem = showingSkuDetail.find { it.sku.skuDetails.productType == "inapp" }
        getPriceTextView()?.apply {
            text = RemoteConfigKeys.buildSubscriptionTerms(listSub, firstSkuItem, context)
        }
    }

    abstract fun getAdapter(): SkuListAdapter
}
