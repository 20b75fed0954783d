package co.solvaza.lgremote.views.directstore

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.PlayProducts
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.directstore.promotion.DirectStorePromotionActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefsStore
import unnamed.AugSkuAdapter
import unnamed.RemoteConfigKeys
import unnamed.SingletonComponentImpl
import unnamed.SkuGridAdapter

/**
 * The stores the router opens besides the default one (DirectStoreAprilActivityTest) list the
 * plans of their store config that Play returned: the promotion store those of its day's timer
 * type (DSDay1 on the first day after the first open), where a tap buys one, the August store
 * those of its DSAug25 config.
 */
@RunWith(RobolectricTestRunner::class)
class DirectStoresTest {
    private val app = RuntimeEnvironment.getApplication()
    private val singletons get() = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl

    @After
    fun restoreConfig() = TestConfig.restore()

    @Test
    fun thePromotionStoreListsTheDaysPlansAndATapBuysOne() {
        // the timer type as the Application's config fetch sets it a day after the first open
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = AppPrefsStore(app)
        prefs.putString("dsday1", prefs.dsTimerTypeKey)
        val intent = Intent(app, DirectStorePromotionActivity::class.java).putExtra("KEY_DS_CONDITION", "CheapMonthly")
        val store = Robolectric.buildActivity(DirectStorePromotionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        PlayProducts.answer(singletons.billingClientManagerProvider.get(), "weekly", "monthly2", "lifetime", "monthly")
        shadowOf(Looper.getMainLooper()).idle()

        val list = store.findViewById<RecyclerView>(R.id.rvDirectStore)
        assertEquals(listOf("weekly", "monthly2", "lifetime"), (list.adapter as SkuGridAdapter).items.map { it.sku.skuDetails.productId })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the plan tapped goes to Play's purchase flow
        assertEquals("monthly2", singletons.billingClientManagerProvider.get().selectedProduct?.skuDetails?.productId)
        assertFalse(store.isFinishing)
    }

    @Test
    fun theAugustStoreListsItsConfigsPlans() {
        TestConfig.set(
            RemoteConfigKeys.storeConfigsV2,
            """[{"name":"DSAug25","trackingName":"DSAug25","items":["weekly2","monthly"],"type":"direct","enabled":true}]""",
        )
        val intent = Intent(app, DirectStoreAug25Activity::class.java).putExtra("KEY_DS_CONDITION", "PremiumIcon")
        val store = Robolectric.buildActivity(DirectStoreAug25Activity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        PlayProducts.answer(singletons.billingClientManagerProvider.get(), "monthly", "weekly2", "lifetime")
        shadowOf(Looper.getMainLooper()).idle()

        val list = store.findViewById<RecyclerView>(R.id.listView)
        assertEquals(listOf("weekly2", "monthly"), (list.adapter as AugSkuAdapter).items.map { it.sku.skuDetails.productId })
    }
}
