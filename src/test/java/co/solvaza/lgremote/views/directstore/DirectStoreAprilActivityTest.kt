package co.solvaza.lgremote.views.directstore

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import com.android.billingclient.api.Purchase
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SingletonComponentImpl
import unnamed.SkuAdapter

/**
 * The default direct store: it lists its store config's plans (the configured plans, as Play is
 * not reachable here), a purchase attempt ends unpaid, and a purchase (this test's own call on the
 * billing stand-in) closes it, turns the ads off and unlocks premium.
 */
@RunWith(RobolectricTestRunner::class)
class DirectStoreAprilActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val singletons get() = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl

    private fun openStore(): DirectStoreAprilActivity {
        val intent = Intent(app, DirectStoreAprilActivity::class.java).putExtra("KEY_DS_CONDITION", "PremiumIcon")
        val store = Robolectric.buildActivity(DirectStoreAprilActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return store
    }

    @Test
    fun listsItsPlansAndAPurchaseAttemptEndsUnpaid() {
        val store = openStore()
        val list = store.findViewById<RecyclerView>(R.id.listView)
        // a user who never prepaid gets the prepaid store's plans, in its config's order
        assertEquals(listOf("3daytrialprepaid", "monthly2", "lifetime"), (list.adapter as SkuAdapter).skuItems.map { it.sku.skuDetails.productId })

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(singletons.billingClientManagerProvider.get().isPremium)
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
}
