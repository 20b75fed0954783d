/*
 * Tests the photo screen, which starts the document picker as it opens; pickTwoPhotos answers the
 * picker with two PNGs from TestMediaStore, beach at position 0 and forest at 1. A tapped cell is
 * cast to a paired TV through the phone's media server and marked as the active cell. With no TV,
 * a tap opens the device list instead. With the day's cast limit spent, the store opens for a
 * result. The media store is reset before each test; the server, the TV and the config are reset
 * after.
 */
package co.solvaza.lgremote.cast

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.databinding.ActivityPhotoListBinding
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn
import unnamed.RemoteConfigKeys

/** Photos picked with the system picker go to the TV through the phone's media server. */
@RunWith(RobolectricTestRunner::class)
class PhotoCastTest {
    private var tv: TvStandIn? = null

    @Before
    fun media() = TestMediaStore.install()

    @After
    fun stop() {
        singletons().mediaServerProvider.get().stop()
        tv?.stop()
        TestConfig.restore()
    }

    /** Opens the photo screen (its picker opens at once) and answers the picker with two photos. */
    private fun pickTwoPhotos(): PhotoListActivity {
        val activity = Robolectric.buildActivity(PhotoListActivity::class.java).setup().get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val picked = Intent().apply {
            // The clip's items keep their order, so beach is cell 0 and forest cell 1; their URIs
            // end in 1 and 2, the store's count plus one.
            clipData = ClipData.newRawUri("", TestMediaStore.add("images", "beach.png")).apply {
                addItem(ClipData.Item(TestMediaStore.add("images", "forest.png")))
            }
        }
        // Delivers the picker's answer as if the user had chosen the two files.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        return activity
    }

    private val PhotoListActivity.photos get() = (binding as ActivityPhotoListBinding).photoList

    @Test
    fun theTappedPhotoIsFetchedAndShownByTheTv() {
        tv = connectTv()
        val activity = pickTwoPhotos()
        tapCell(activity.photos, 1)
        // The TV fetches the tapped photo under a .jpg name, although the file added is a PNG, and
        // reads bytes of it.
        waitFor("the TV to fetch the photo") { tv!!.mediaUrl()?.endsWith("forest.jpg") == true && tv!!.mediaBytes() > 0 }
        assertEquals("com.webos.app.photoviewer", tv!!.foregroundApp())
        // the tapped photo shows as the one on the TV
        activity.photos.layout(0, 0, 1080, 1920)
        val cell = activity.photos.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(R.drawable.bg_active_item_music, shadowOf(cell.background).createdFromResId)
    }

    @Test
    fun withNoTvTheDeviceListOpensAndNothingIsSent() {
        val activity = pickTwoPhotos()
        tapCell(activity.photos, 0)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DEVICES_DIALOG") is ListDevicesDialog)
        assertNull(singletons().deviceControlsProvider.get().mediaItem)
    }

    @Test
    fun whenTheFreeCastsAreUsedUpTheStoreOpensInsteadOfCasting() {
        // stores open outside tier-3 countries
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        tv = connectTv()
        // One free cast: the first tap below uses it, and the second meets the limit.
        singletons().quotaManagerProvider.get().setLimit(1, "daily_limit_cast")
        val activity = pickTwoPhotos()
        tapCell(activity.photos, 0)
        waitFor("the first photo") { tv!!.mediaUrl()?.endsWith("beach.jpg") == true }
        tapCell(activity.photos, 1)
        val store = shadowOf(activity).nextStartedActivityForResult
        // The store is started with request code 7.
        assertEquals(7, store.requestCode)
        assertTrue(store.intent.component!!.className.startsWith("co.solvaza.lgremote.views.directstore"))
        // Gives a cast, had one been sent, time to reach the TV; the TV must still show beach.
        Thread.sleep(300)
        assertTrue(tv!!.mediaUrl()!!.endsWith("beach.jpg"))
    }
}
