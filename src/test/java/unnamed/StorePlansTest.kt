package unnamed

import co.solvaza.lgremote.PlayProducts
import co.solvaza.library.objects.StoreConfigItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A store lists the products Play returned that its store config names, as the IAP item config
 * names and formats them, and its terms are built from them.
 */
@RunWith(RobolectricTestRunner::class)
class StorePlansTest {
    @Test
    fun aStoreListsItsConfiguredPlansThatPlayReturned() {
        val manager = BillingClientManager(RuntimeEnvironment.getApplication(), emptyList())
        manager.skuDetailsUpdates.observeForever {}
        PlayProducts.answer(manager, "weekly", "lifetime", "monthly2", "3daytrialprepaid")
        val all = manager.skuDetailsUpdates.value!!
        val prepaidStore = StoreConfigFactory.findStoreItemByType(RemoteConfigKeys.storeConfigsV2.second, "ds_prepaid")
        val plans = StoreConfigItem.filterStoreItem(prepaidStore, all)

        assertEquals(listOf("3daytrialprepaid", "monthly2", "lifetime"), plans.map { it.sku.skuDetails.productId })
        assertEquals(listOf("subs", "subs", "inapp"), plans.map { it.sku.skuDetails.productType })
        assertEquals("Monthly", plans[1].displayName)
        assertEquals("$4.99 per month", plans[1].formattedPrice)
        assertFalse(plans[1].isTrial)

        val terms = RemoteConfigKeys.buildSubscriptionTerms(plans.take(2), plans[2], RuntimeEnvironment.getApplication())
        assertTrue(terms, terms.contains("subscribe to 2 different plans: 3 Days Trial. Monthly auto-renewing"))
        assertTrue(terms, terms.contains("(Lifetime Plan)"))
    }

    @Test
    fun buyingAListedPlanEndsUnpaid() {
        val manager = BillingClientManager(RuntimeEnvironment.getApplication(), emptyList())
        BillingClientManager.onCreate(manager, null)
        manager.skuDetailsUpdates.observeForever {}
        PlayProducts.answer(manager, "monthly2")
        val plan = manager.skuDetailsUpdates.value!!.first { it.sku.skuDetails.productId == "monthly2" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        manager.launchPurchase(activity, plan.sku.skuDetails, StoreConfigItem.TYPE_DIRECT_STORE, emptyMap<String, Any>())
        assertFalse(manager.isPremium)
        assertFalse(manager.isItemPurchased())
    }
}
