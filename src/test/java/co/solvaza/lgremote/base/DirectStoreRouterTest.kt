/*
 * Checks which store screen BaseActivity.launchDirectStore starts for a given condition string,
 * using a bare host activity built under Robolectric. Each test changes shared RemoteConfigKeys
 * values or app-manager flags, then calls openStore, which reads the next activity-for-result from
 * the host's shadow. The @Before switches tier-3 mode off so stores can open. The @After restores
 * the config so later tests in the same process start from the defaults. The launch-time case goes
 * through MainScreenStart instead and dismisses the device dialog.
 */
package co.solvaza.lgremote.base

import android.os.Looper
import android.view.View
import co.solvaza.lgremote.MainScreenStart
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.databinding.ItemBenefitViewPromotionBinding
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.directstore.promotion.DirectStorePromotionActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefsStore
import unnamed.RemoteConfigKeys
import unnamed.SingletonComponentImpl

/**
 * The store router (BaseActivity.launchDirectStore), as a premium button, a quota-reached check
 * or the launch-time store (a later run, once the device list closes) calls it: which store opens,
 * with request code 7 and its condition.
 */
@RunWith(RobolectricTestRunner::class)
class DirectStoreRouterTest {
    /** A screen of the app's base, with the app's managers. */
    class StoreHostActivity : BaseActivity<ItemBenefitViewPromotionBinding>(ItemBenefitViewPromotionBinding::class.java) {
        /**
         * No root view is given, since the tests only look at the intents the host starts and
         * never at its layout.
         */
        override val rootView: View? get() = null
    }

    /**
     * This is a getter rather than a stored value, so each use reads the component of the
     * Application that Robolectric created for the current test.
     */
    private val singletons get() =
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
    /**
     * Captured when the test instance is built, before any test overwrites it, so restoreConfig
     * can put the original store list back.
     */
    private val storeConfigs = RemoteConfigKeys.storeConfigsV2.second

    @Before
    fun storesAllowedInThisRegion() {
        // With tier-3 mode on, no store is started (tier3CountriesGetNoStore asserts this), so
        // each test starts with it off.
        RemoteConfigKeys.tier3CountryMode.second = false
    }

    @After
    fun restoreConfig() {
        // The tests write tier-3 mode and the store list directly, so both are reset here by hand
        // alongside TestConfig.restore.
        TestConfig.restore()
        RemoteConfigKeys.tier3CountryMode.second = true
        RemoteConfigKeys.storeConfigsV2.second = storeConfigs
    }

    private fun openStore(condition: String): Pair<String, Int>? {
        // The host is only created, not resumed, and its managers are assigned by hand from the
        // singleton component before the router reads them.
        val host = Robolectric.buildActivity(StoreHostActivity::class.java).create().get().apply {
            appPref = singletons.appPrefsStoreProvider.get()
            appManager = singletons.appManagerProvider.get()
            billingClientManager = singletons.billingClientManagerProvider.get()
            optimizedAdsManager = singletons.adsManagerProvider.get()
        }
        // The condition passes through to the started intent, where the assertion below finds it
        // as the KEY_DS_CONDITION extra.
        BaseActivity.launchDirectStore(host, singletons.eventSinkProvider.get(), false, condition)
        // Runs any work the router posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // No started activity means the router opened no store, and returning null lets a test
        // assert that.
        val started = shadowOf(host).nextStartedActivityForResult ?: return null
        assertEquals(condition, started.intent.getStringExtra("KEY_DS_CONDITION"))
        // Gives the class name and request code, for example DirectStoreAprilActivity to 7 with
        // the default store list.
        return started.intent.component!!.className to started.requestCode
    }

    @Test
    fun aPremiumButtonOpensTheConfiguredDirectStore() {
        assertEquals(DirectStoreAprilActivity::class.java.name to 7, openStore("PremiumIcon"))
    }

    @Test
    fun theAug25ConfigOpensItsStore() {
        // A single enabled DSAug25 entry replaces the whole store list.
        RemoteConfigKeys.storeConfigsV2.second =
            """[{"name":"DSAug25","trackingName":"DSAug25","items":["weekly2","monthly"],"type":"direct","enabled":true}]"""
        assertEquals(DirectStoreAug25Activity::class.java.name to 7, openStore("RemoteControl"))
    }

    @Test
    fun theDiscountWindowOpensThePromotionStore() {
        // With the app manager's discount flag on, the promotion store is expected instead of the
        // configured one.
        singletons.appManagerProvider.get().showDsDiscount = true
        assertEquals(DirectStorePromotionActivity::class.java.name to 7, openStore("AppShortcut"))
    }

    @Test
    fun aLaterRunOpensTheLaunchTimeStoreWhenTheDeviceListCloses() {
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        TestConfig.set(RemoteConfigKeys.dsFirstEnable, "true")
        // Marking onboarding done makes the main screen behave as on a later run.
        AppPrefsStore(RuntimeEnvironment.getApplication()).isOnboarded = true
        val main = MainScreenStart.start()
        // Clears what the main screen started by itself, so the activity read below comes from
        // dismissing the device dialog.
        shadowOf(main).clearNextStartedActivities()
        main.devicesDialog!!.dismiss()
        MainScreenStart.idle()
        val store = shadowOf(main).nextStartedActivityForResult
        assertEquals(DirectStoreAprilActivity::class.java.name to 7, store.intent.component!!.className to store.requestCode)
        assertEquals("AtLaunch", store.intent.getStringExtra("KEY_DS_CONDITION"))
    }

    @Test
    fun tier3CountriesGetNoStore() {
        RemoteConfigKeys.tier3CountryMode.second = true
        assertNull(openStore("PremiumIcon"))
    }
}
