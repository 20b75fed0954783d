/*
 * Maps CommonDirectStoreActivity's hooks onto abstract methods with subscription-screen names, and
 * each override simply forwards to its counterpart. The monthly SKU becomes the primary product
 * and the yearly SKU the secondary one. Set-up is sealed so that subclasses start through
 * setupViews.
 */
package co.solvaza.lgremote.views.settings.managesubcription

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import com.android.billingclient.api.Purchase
import unnamed.BaseItemAdapter
import unnamed.BillingClientManager
import unnamed.SkuInfoAdapter

/**
 * A store that lists the user's plans to manage them: the direct store's parts under the
 * subscription screen's names.
 */
abstract class BaseSubscriptionActivity<T : ViewBinding>(clazz: Class<*>) : CommonDirectStoreActivity<T>(clazz) {
    abstract fun provideBillingClientManager(): BillingClientManager

    abstract fun getListView(): RecyclerView

    /**
     * Whatever this returns also becomes the store's list adapter through createAdapter.
     */
    abstract fun getViewModel(): SkuInfoAdapter

    abstract fun getMonthlySkuId(): String

    abstract fun getYearlySkuId(): String

    abstract fun showTermContent(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>)

    abstract fun setupViews(bundle: Bundle?)

    override fun getPresenter(): BillingClientManager = provideBillingClientManager()

    override fun createAdapter(): BaseItemAdapter = getViewModel()

    override fun getRecyclerView(): RecyclerView = getListView()

    /**
     * The monthly SKU is the primary product and the yearly SKU the secondary one.
     */
    override fun getPrimaryProductId(): String = getMonthlySkuId()

    override fun getSecondaryProductId(): String = getYearlySkuId()

    override fun showProducts(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>) =
        showTermContent(fullSkuDetail, showingSkuDetail)

    /** Purchases reach the screen through onPurchaseListUpdated. */
    override fun showItems(purchaseList: List<Purchase>) {}

    /**
     * setupView is final, so a subclass cannot bypass setupViews.
     */
    final override fun setupView(savedInstanceState: Bundle?) = setupViews(savedInstanceState)
}
