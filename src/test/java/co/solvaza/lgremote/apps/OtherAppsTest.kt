/*
 * Tests the Other apps tab of a main screen built directly, in most tests with a TV paired through
 * connectTv. The fragment's launcher view model holds the TV's app list and the list view shows
 * it. A tapped cell either sends a launch to the TV or, once the day's app limit is spent, opens
 * the store for a result. Each test checks the outcome on the TV's side through its foreground
 * app. The TV and any remote config set by a test are put back after each test.
 */
package co.solvaza.lgremote.apps

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.cast.connectTv
import co.solvaza.lgremote.cast.singletons
import co.solvaza.lgremote.cast.tapCell
import co.solvaza.lgremote.objects.TVAppInfo
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.otherapps.OtherAppsFragment
import co.solvaza.lgremote.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.tv.TvStandIn
import unnamed.RemoteConfigKeys

/** The Other apps tab lists the TV's apps and launches the one tapped, within the free launches. */
@RunWith(RobolectricTestRunner::class)
class OtherAppsTest {
    /**
     * Null in the tests without a TV, so the stop step skips it there.
     */
    private var tv: TvStandIn? = null

    @After
    fun stop() {
        tv?.stop()
        // Undoes any TestConfig.set made by the test, such as the tier-3 flag.
        TestConfig.restore()
    }

    private fun appsTab(): Pair<MainActivity, OtherAppsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the screens the main screen started on creation, so a later nextStartedActivity
        // call sees only those the test's own taps start.
        while (shadowOf(main).nextStartedActivity != null) continue
        return main to main.otherAppsFragment!!
    }

    private val OtherAppsFragment.list get() = binding!!.listApps

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTvsAppsAreListedWithTheirIconsAndATapMakesOneTheForegroundApp() {
        tv = connectTv()
        val (_, apps) = appsTab()
        // The TV's catalogue has five apps; the list is read only once all five have come from the
        // TV.
        waitFor("the TV's apps") { apps.launcherViewModel.value.apps.value.orEmpty().size == 5 }
        val netflix = apps.launcherViewModel.value.apps.value!!.indexOfFirst { it.id == "netflix" }
        // The tap goes to Netflix's position in the list as received, not to a fixed cell.
        tapCell(apps.list, netflix)
        waitFor("the launch") { tv!!.foregroundApp() == "netflix" }
        // each cell shows its own app's icon, as the TV gives it
        fun icon(position: Int) =
            apps.list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(R.id.imgApp)?.drawable as? BitmapDrawable
        waitFor("the apps' icons") { (0 until 5).all { icon(it) != null } }
        // Reads the top-left pixel of each of the five icons; five different colours show that no
        // two cells share an icon.
        assertEquals(5, (0 until 5).map { icon(it)!!.bitmap.getPixel(0, 0) }.toSet().size)
    }

    @Test
    fun withNoTvTheListIsEmptyAndTheConnectButtonShows() {
        val (_, apps) = appsTab()
        assertEquals(0, apps.list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, apps.binding!!.btnConnect.visibility)
    }

    @Test
    fun aLaunchTheTvRefusesIsToldToTheUser() {
        tv = connectTv()
        val (_, apps) = appsTab()
        waitFor("the TV's apps") { apps.launcherViewModel.value.apps.value.orEmpty().isNotEmpty() }
        // Replaces the TV's list with one app the TV does not have, so the launch of cell 0 is
        // refused.
        apps.launcherViewModel.value.apps.value = listOf(TVAppInfo("removed.app", "Removed", ""))
        // Lets the list view take the new list before its cell 0 is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tapCell(apps.list, 0)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.error_please_try_again) }
        // The refused launch leaves the TV on its home app.
        assertEquals("com.webos.app.home", tv!!.foregroundApp())
    }

    @Test
    fun theCrownOpensTheStore() {
        // stores open outside tier-3 countries
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        val (main, apps) = appsTab()
        apps.binding!!.crownBtn.performClick()
        assertTrue(shadowOf(main).nextStartedActivityForResult.intent.component!!.className.startsWith("co.solvaza.lgremote.views.directstore"))
    }

    @Test
    fun whenTheFreeLaunchesAreUsedUpTheStoreOpensInsteadOfTheApp() {
        // stores open outside tier-3 countries
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        tv = connectTv()
        val (main, apps) = appsTab()
        // After the main screen set the day's limits from remote config.
        singletons().quotaManagerProvider.get().setLimit(0, "daily_limit_app")
        waitFor("the TV's apps") { apps.launcherViewModel.value.apps.value.orEmpty().isNotEmpty() }
        tapCell(apps.list, 0)
        // The tap starts the store for a result instead of sending the launch.
        val store = shadowOf(main).nextStartedActivityForResult
        assertTrue(store.intent.component!!.className.startsWith("co.solvaza.lgremote.views.directstore"))
        // Gives a launch, had one been sent, time to reach the TV before its foreground app is
        // read.
        Thread.sleep(300)
        assertEquals("com.webos.app.home", tv!!.foregroundApp())
    }
}
