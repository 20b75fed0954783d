package co.solvaza.lgremote.views.promotion

import android.os.Looper
import co.solvaza.lgremote.PlayProducts
import co.solvaza.lgremote.TestConfig
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfigKeys
import unnamed.SingletonComponentImpl

/**
 * The day-zero promotion: its countdown starts when the screen is first shown, a purchase goes to
 * Play's purchase flow, and the screen counts down and closes itself once the countdown has run out.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionActivityTest {
    private val singletons get() =
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl

    @After
    fun restoreConfig() = TestConfig.restore()

    @Test
    fun runsUntilItsCountdownEnds() {
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        // a promotion of 3 s
        TestConfig.set(RemoteConfigKeys.dayZeroPromotion, (RemoteConfigKeys.dayZeroPromotion.second as String).replace("600000", "3000"))
        val screen = Robolectric.buildActivity(PromotionActivity::class.java).setup().get()
        // the screen's effects run with its first frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val promotion = singletons.dayZeroPromotionManagerProvider.get()
        assertEquals(true, promotion.promotionState.value)
        assertFalse(screen.isFinishing)

        // the promotion's weekly plan (the fallback), as Play returned it, goes to Play's purchase flow
        PlayProducts.answer(singletons.billingClientManagerProvider.get(), "weekly2")
        screen.purchaseProduct(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("weekly2", singletons.billingClientManagerProvider.get().selectedProduct?.skuDetails?.productId)

        // the countdown runs from the first showing for countdownDuration (the app reads the wall
        // clock, so real time passes too): the seconds left go down, and at 0 the screen closes
        val shown = mutableListOf(screen.promotionCountdown.longValue)
        val end = System.currentTimeMillis() + 8000
        while (!screen.isFinishing) {
            check(System.currentTimeMillis() < end) { "the promotion did not end: $shown" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (shown.last() != screen.promotionCountdown.longValue) shown += screen.promotionCountdown.longValue
        }
        assertEquals(listOf(3L, 2L, 1L, 0L), shown)
        assertEquals(false, promotion.promotionState.value)
    }
}
