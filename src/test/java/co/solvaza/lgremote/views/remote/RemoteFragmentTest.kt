package co.solvaza.lgremote.views.remote

import androidx.core.view.isVisible
import co.solvaza.lgremote.MainScreenTv
import co.solvaza.lgremote.TestConfig
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfigKeys

/** The classic remote tab driving the TV stand-in, and its daily free-use quota, which premium lifts. */
@RunWith(RobolectricTestRunner::class)
class RemoteFragmentTest {
    private val screen = MainScreenTv()

    @After
    fun stop() {
        screen.stop()
        TestConfig.restore()
    }

    @Test
    fun keysReachTheTv() {
        val activity = screen.start()
        screen.pair()
        val remote = activity.remoteFragment!!
        remote.binding!!.homeBtn.performClick()
        val keys = remote.childFragmentManager.fragments.filterIsInstance<RemoteViewFragment>().single()
        keys.binding!!.plusVolumeBtn.performClick()
        screen.waitFor("the keys") { screen.tv.keys().contains("HOME") && screen.tv.volume() == 11 }
    }

    @Test
    fun usedUpControlQuotaOpensTheStoreInstead() {
        TestConfig.set(RemoteConfigKeys.dailyLimitControl, 1)
        // stores open outside tier-3 countries
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        val activity = screen.start()
        val remote = activity.remoteFragment!!
        val switch = remote.binding!!.okControlSwitch
        switch.performClick()
        screen.idle(600)
        assertTrue(remote.okControlOn)
        shadowOf(activity).clearNextStartedActivities()
        switch.performClick()
        screen.idle(600)
        assertTrue(remote.okControlOn)
        val store = shadowOf(activity).nextStartedActivity
        assertTrue(store.component!!.className.contains(".directstore."))
        assertFalse(activity.quotaManager.tryConsume("daily_limit_control"))
    }

    @Test
    fun aPurchaseLiftsTheQuotaAndHidesThePremiumButton() {
        TestConfig.set(RemoteConfigKeys.dailyLimitControl, 0)
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        val activity = screen.start()
        val remote = activity.remoteFragment!!
        assertTrue(remote.binding!!.premiumBtn.isVisible)
        // this test's own call on the billing stand-in sets the purchase, as Play would report it
        activity.billingClientManager.processAddPurchases(
            listOf(Purchase("""{"orderId":"o1","productId":"monthly2","purchaseToken":"t1","purchaseState":0,"acknowledged":true}""", "")),
            false,
        )
        screen.idle(600)
        assertFalse(remote.binding!!.premiumBtn.isVisible)
        shadowOf(activity).clearNextStartedActivities()
        remote.binding!!.okControlSwitch.performClick()
        screen.idle(600)
        assertTrue(remote.okControlOn)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
