/*
 * Tests the Cast tab of a main screen built directly. With no TV, a button shows a connect prompt
 * among the tab's child fragments, and the prompt's OK shows the main screen's device list. With a
 * TV and the audio permission granted, the music button starts the song list.
 */
package co.solvaza.lgremote.cast

import android.Manifest
import android.os.Build
import android.os.Looper
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Cast tab's buttons: each asks for a TV first, the music button also for the audio permission. */
@RunWith(RobolectricTestRunner::class)
class CastHubTest {
    private fun castTab(): Pair<MainActivity, co.solvaza.lgremote.views.cast.CastFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the screens started on creation, so the checks below see only those the taps
        // start.
        while (shadowOf(main).nextStartedActivity != null) continue
        return main to main.castFragment!!
    }

    @Test
    fun withNoTvThePhotoButtonAsksToConnectAndItsOkOpensTheDeviceList() {
        val (main, cast) = castTab()
        // The main screen shows its device list at start; closing it lets isAdded tell whether the
        // prompt's OK showed it again.
        main.devicesDialog!!.dismiss()
        cast.binding!!.photoView.mainBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = cast.childFragmentManager.findFragmentByTag("ConnectTvRequireDialogFragment") as ConnectTvRequireDialogFragment
        // The prompt alone appears; no screen is started before the user answers it.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(main.devicesDialog!!.isAdded)
        prompt.binding!!.okBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.devicesDialog!!.isAdded)
    }

    @Test
    fun withATvAndTheAudioPermissionTheMusicButtonOpensTheSongs() {
        val tv = connectTv()
        // The audio permission the app checks depends on the SDK level: READ_MEDIA_AUDIO from 33,
        // READ_EXTERNAL_STORAGE below. It is granted before the tab is built.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
        val (main, cast) = castTab()
        cast.binding!!.audioView.mainBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MusicListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tv.stop()
    }
}
