package co.solvaza.lgremote.views.directstore

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.PlayProducts
import co.solvaza.lgremote.R
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.waitFor
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.SingletonComponentImpl
import unnamed.SkuAdapter

/**
 * The default direct store: it lists the plans of its store config that Play returned (none while
 * Play answers nothing); a tap selects a plan, is logged and buys it, and the attempt ends unpaid;
 * a purchase (this test's own call on the billing stand-in) closes it, turns the ads off and
 * unlocks premium. Opened at launch, it logs the first-store event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DirectStoreAprilActivityTest.LoggedEvents::class], instrumentedPackages = ["com.google.firebase.analytics"])
class DirectStoreAprilActivityTest {
    /** Firebase Analytics as this test sees it: the names of the events logged. */
    @Implements(FirebaseAnalytics::class)
    class LoggedEvents {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            names.add(name)
        }

        companion object {
            val names: MutableList<String> = Collections.synchronizedList(mutableListOf())
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val singletons get() = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl

    private fun openStore(atLaunch: Boolean = false): DirectStoreAprilActivity {
        val intent = Intent(app, DirectStoreAprilActivity::class.java).putExtra("KEY_DS_CONDITION", "PremiumIcon").putExtra("KEY_AT_LAUNCH", atLaunch)
        val store = Robolectric.buildActivity(DirectStoreAprilActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return store
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The store-click events logged, once [count] of the tracker's background sends have landed. */
    private fun clicksLogged(count: Int): Int {
        val deadline = System.currentTimeMillis() + 5_000
        while (LoggedEvents.names.count { it == "Direct_store_click" } < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
        return LoggedEvents.names.count { it == "Direct_store_click" }
    }

    @Test
    fun listsPlayPlansAndATapSelectsLogsAndBuysOneUnpaid() {
        val store = openStore()
        val list = store.findViewById<RecyclerView>(R.id.listView)
        val billing = singletons.billingClientManagerProvider.get()
        assertEquals(0, list.adapter!!.itemCount)
        PlayProducts.answer(billing, "weekly", "lifetime", "monthly2", "3daytrialprepaid")
        shadowOf(Looper.getMainLooper()).idle()
        // a user who never prepaid gets the prepaid store's plans, in its config's order
        assertEquals(listOf("3daytrialprepaid", "monthly2", "lifetime"), (list.adapter as SkuAdapter).items.map { it.sku.skuDetails.productId })

        layOut(list)
        // each plan as the IAP item config names and formats it, and the terms built from them
        val monthly = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Monthly", monthly.findViewById<TextView>(R.id.skuNameTextView).text.toString())
        assertEquals("$4.99 per month", monthly.findViewById<TextView>(R.id.priceTextView).text.toString())
        val terms = store.findViewById<TextView>(R.id.txtTermContent).text.toString()
        assertTrue(terms, terms.contains("subscribe to 2 different plans: 3 Days Trial. Monthly auto-renewing") && terms.contains("(Lifetime Plan)"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // once per tap
        assertEquals(2, clicksLogged(2))
        layOut(list)
        assertEquals(listOf(false, true, false), (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
        assertEquals("monthly2", billing.selectedProduct?.skuDetails?.productId)
        assertFalse(billing.isPremium)
        assertFalse(singletons.entitlementManagerProvider.get().isEntitled())
        assertFalse(store.isFinishing)
    }

    @Test
    fun aPurchaseClosesTheStoreStopsTheAdsAndUnlocksPremium() {
        val store = openStore()
        singletons.billingClientManagerProvider.get().processAddPurchases(
            listOf(Purchase("""{"orderId":"o1","productId":"monthly2","purchaseToken":"t1","purchaseState":0,"acknowledged":true}""", "")),
            false,
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isFinishing)
        assertFalse(singletons.adsManagerProvider.get().adsEnabled)
        assertTrue(singletons.entitlementManagerProvider.get().isEntitled())
    }

    @Test
    fun openedAtLaunchItLogsTheFirstStoreEvent() {
        openStore(atLaunch = true)
        waitFor("the first-store event") { "Direct_store_first" in LoggedEvents.names }
    }
}
