/*
 * Confirms that a banner placement's kind, read from the default mediation config, changes the ad
 * request it builds. The manager is set up with no interstitial placements and started, and the
 * main looper is idled so that its banner loaders exist. The collapsible placement's request
 * carries collapsible=bottom in its extras, and banner_main's request has no extras at all.
 */
package unnamed

import android.os.Looper
import co.solvaza.library.managers.adspreloading.data.Mediation
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A banner placement's kind from remote config reaches its requests: only collapsible ones ask for it. */
@RunWith(RobolectricTestRunner::class)
class BannerPlacementTest {
    @Test
    fun theCollapsiblePlacementAsksForACollapsibleBanner() {
        val manager = AdsManager(RuntimeEnvironment.getApplication())
        val mediation = Gson().fromJson(RemoteConfigKeys.optimizedAdsManagerV2.second as String, Mediation::class.java)
        // 0L to emptyList() is the same Pair shape the Java test passes, with an empty placement
        // list.
        MediationSetup.setUp(manager, mediation, 0L to emptyList())
        manager.startAds()
        shadowOf(Looper.getMainLooper()).idle()
        val collapsible = manager.bannerLoaders.getValue(AdUtils.bannerKey("banner_collapsible")).buildRequest()
        assertEquals("bottom", collapsible.googleExtras?.getString("collapsible"))
        assertNull(manager.bannerLoaders.getValue(AdUtils.bannerKey("banner_main")).buildRequest().googleExtras)
    }
}
