/*
 * Follows DayZeroPromotionManager from its first showing to a purchase. Marking the promotion
 * shown records its start, but with tier-3 mode on by default its state stays false. After the
 * mode is turned off, a check starts the promotion, with an end 600,000 ms (ten minutes) after the
 * stored start. A purchase through the billing manager, a main-looper idle and another check end
 * the promotion and clear its live data. restoreRegion turns tier-3 mode back on afterwards.
 */
package unnamed

import android.os.Looper
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The day-zero promotion runs from its first showing, outside tier-3 countries, until the user buys. */
@RunWith(RobolectricTestRunner::class)
class DayZeroPromotionTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restoreRegion() {
        RemoteConfigKeys.tier3CountryMode.second = true
    }

    @Test
    fun runsOnceShownAndEndsWithAPurchase() {
        val billing = BillingClientManager(app, emptyList())
        val promotion = DayZeroPromotionManager(AppPrefsStore(app), billing)

        promotion.markPromotionShown()
        assertEquals(false, promotion.promotionState.value) // tier-3 mode is the default

        RemoteConfigKeys.tier3CountryMode.second = false
        promotion.checkPromotion()
        assertEquals(true, promotion.promotionState.value)
        val end = promotion.promotionLiveData.value!!.endTimeMillis
        assertEquals(AppPrefsStore(app).getDayZeroPromotionStartTime() + 600_000L, end)

        // this test's own purchase
        billing.processAddPurchases(listOf(Purchase("""{"orderId":"o1","productId":"weekly2","purchaseToken":"t1","purchaseState":0,"acknowledged":true}""", "")), false)
        // Runs whatever the purchase posted to the main looper before the promotion is checked
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        promotion.checkPromotion()
        assertEquals(false, promotion.promotionState.value)
        assertNull(promotion.promotionLiveData.value)
    }
}
