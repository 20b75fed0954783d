/*
 * Builds BillingClientManager with an empty product list, so there are no Play details. It then
 * reads the plans the ds_prepaid store offers, found in the remote-config store list. The first
 * test checks the three plans, their product types, the labels taken from the item config, and the
 * terms text built from two subscriptions plus a lifetime plan. The second test starts a purchase
 * of monthly2 and expects nothing to end up bought.
 */
package unnamed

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
 * Without product details from Play, a store lists its store config's plans as the IAP item
 * config names them (title, format, no price), and its terms are built from them.
 */
@RunWith(RobolectricTestRunner::class)
class StorePlansTest {
    @Test
    fun aStoreListsItsConfiguredPlansWhilePlayHasNone() {
        val manager = BillingClientManager(RuntimeEnvironment.getApplication(), emptyList())
        // skuDetailsUpdates must already hold a value right after construction. The !! fails the
        // test otherwise.
        val all = manager.skuDetailsUpdates.value!!
        val prepaidStore = StoreConfigFactory.findStoreItemByType(RemoteConfigKeys.storeConfigsV2.second, "ds_prepaid")
        // These are the store's plans picked out of all. The assertions below fix both their order
        // and their count of three.
        val plans = StoreConfigItem.filterStoreItem(prepaidStore, all)

        assertEquals(listOf("3daytrialprepaid", "monthly2", "lifetime"), plans.map { it.sku.skuDetails.productId })
        assertEquals(listOf("subs", "subs", "inapp"), plans.map { it.sku.skuDetails.productType })
        assertEquals("Monthly", plans[1].displayName)
        // With no price known, formattedPrice is only the period suffix, leading space included.
        assertEquals(" per month", plans[1].formattedPrice)
        assertFalse(plans[1].isTrial)

        // The two subscriptions are passed as a list and the lifetime plan apart. The text must
        // call them 2 different plans and label the lifetime one separately.
        val terms = RemoteConfigKeys.buildSubscriptionTerms(plans.take(2), plans[2], RuntimeEnvironment.getApplication())
        assertTrue(terms, terms.contains("subscribe to 2 different plans: 3 Days Trial. Monthly auto-renewing"))
        assertTrue(terms, terms.contains("(Lifetime Plan)"))
    }

    @Test
    fun buyingAListedPlanEndsUnpaid() {
        val manager = BillingClientManager(RuntimeEnvironment.getApplication(), emptyList())
        BillingClientManager.onCreate(manager, null)
        val plan = manager.skuDetailsUpdates.value!!.first { it.sku.skuDetails.productId == "monthly2" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The purchase flow starts on a bare FragmentActivity and nothing completes it, so neither
        // premium nor a purchased item may result.
        manager.launchPurchase(activity, plan.sku.skuDetails, StoreConfigItem.TYPE_DIRECT_STORE, emptyMap<String, Any>())
        assertFalse(manager.isPremium)
        assertFalse(manager.isItemPurchased())
    }
}
