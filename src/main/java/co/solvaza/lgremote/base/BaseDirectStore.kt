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
import unnamed.SkuListAdapter
import unnamed.applyInsets
import unnamed.logException
import unnamed.mapJsonArray

abstract class BaseDirectStore<T : ViewBinding>(clazz: Class<*>) :
    CommonDirectStoreActivity<T>(clazz) {
    abstract val priceTextView: SFCompactW400TextView?

    override fun isDirectStoreScreen(): Boolean = true

    abstract val recyclerView2: RecyclerView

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
        val view = recyclerView2
        // Only attaches the adapter when the subclass has already set a layout manager; otherwise
        // the adapter sets up the list itself.
        if (view.layoutManager == null) {
            adapter.setupRecyclerView(view)
        } else {
            view.adapter = adapter
        }
        // Any failure, such as a non-string config, a non-array or a non-object element, is logged
        // and gives an empty list, so the adapter is still updated.
        val items = try {
            val json = RemoteConfigKeys.dataStoreList.second as String
            val asJsonArray = JsonParser.parseString(json).asJsonArray
            mapJsonArray(asJsonArray) { it.asJsonObject }
        } catch (e: Exception) {
            e.logException()
            emptyList()
        }
        adapter.updateItems(items)
    }

    override fun onAcknowledgeSuccess(purchaseList: List<Purchase>) {
        // Closes the store only when at least one purchase was acknowledged.
        if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    override fun showProductInfo(
        fullSkuDetail: ArrayList<SkuInfo>,
        showingSkuDetail: ArrayList<SkuInfo>,
    ) {

        val listSub: ArrayList<SkuInfo> = ArrayList()

        // Subscriptions keep their display order; the first "inapp" item, or null, is passed
        // separately.
        for (skuItem in showingSkuDetail) {
            val item = skuItem.sku
            if (item.skuDetails.productType == "subs") {
                listSub.add(skuItem)
            }

        }
        val firstSkuItem = showingSkuDetail.find { it.sku.skuDetails.productType == "inapp" }
        priceTextView?.apply {
            text = RemoteConfigKeys.getPriceDescription(listSub, firstSkuItem, context)
        }
    }

    abstract fun getAdapter(): SkuListAdapter
}
