/*
 * Tests the video list screen with TestMediaStore reset and a TV paired before each test. A video
 * reaches the TV from the phone's media server, either picked by hand when the permission is
 * refused or tapped in the list. The server also gives an icon for the video. A file the TV cannot
 * play shows the cast-failed card, a video with no album is still listed, and the mini
 * controller's play button pauses and resumes the TV.
 */
package co.solvaza.lgremote.cast

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import co.solvaza.lgremote.MainScreenStart
import co.solvaza.lgremote.views.cast.CastWarningFragment
import co.solvaza.lgremote.views.videolist.VideoListActivity
import co.solvaza.lgremote.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import standin.tv.TvStandIn

/** Videos play on the TV from the phone's media server, which gives their icon too; the mini controller pauses and resumes them. */
@RunWith(RobolectricTestRunner::class)
class VideoCastTest {
    private lateinit var tv: TvStandIn

    @Before
    fun start() {
        TestMediaStore.install()
        tv = connectTv()
    }

    @After
    fun stop() {
        singletons().mediaServerProvider.get().stop()
        tv.stop()
    }

    @Test
    fun aVideoPickedWhenTheVideoPermissionIsRefusedPlaysOnTheTv() {
        val activity = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        // The reselect button asks for the video permission; the refusal is then given to the
        // screen by hand.
        activity.binding.layoutReselectMedia.btnReSelectMedia.performClick()
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
        // The request code comes from the screen's own request, so the refusal matches it.
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        // After the refusal, the screen starts a picker for a result, which is answered with one
        // video.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(TestMediaStore.add("video", "holiday.mp4")))

        // 50_000 is the default size in add, so the TV read the whole video.
        waitFor("the TV to play the video") { tv.mediaState() == "PLAYING" && tv.mediaBytes() == 50_000L }
        assertEquals("com.webos.app.mediaviewer", tv.foregroundApp())
        assertEquals("holiday.mp4", singletons().deviceControlsProvider.get().mediaItem!!.name)
        // the media server gives the video's icon too
        val icon = URL(singletons().mediaServerProvider.get().iconUrl).openConnection()
        assertEquals("image/png", icon.contentType)
        assertNotNull(BitmapFactory.decodeStream(icon.getInputStream()))
    }

    @Test
    fun aVideoTheTvCannotPlayShowsTheCastFailedCard() {
        MainScreenStart.startProviders()
        // A text file listed as a video; the store was installed in the setup step.
        TestMediaStore.add("video", "notes.txt")
        val activity = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        waitFor("the device's videos") { activity.adapter.itemCount == 1 }
        tapCell(activity.binding.videoList, 0)
        waitFor("the cast-failed card") { activity.supportFragmentManager.findFragmentByTag("CastWarningFragment") is CastWarningFragment }
        assertFalse(activity.isFinishing)
        assertNull(tv.mediaState())
    }

    @Test
    fun aVideoInTheStorageRootIsListed() {
        // the media store gives no album name for a file in the storage root
        TestMediaStore.add("video", "clip.mp4", album = null)
        val activity = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        // The file is listed even though its bucket_display_name column is null.
        waitFor("the device's videos") { activity.adapter.itemCount == 1 }
    }

    @Test
    fun theMiniControllerPausesAndResumesTheTv() {
        TestMediaStore.add("video", "match.mp4")
        val activity = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        waitFor("the device's videos") { activity.adapter.itemCount == 1 }
        tapCell(activity.binding.videoList, 0)
        val play = activity.miniControllerFragment!!.binding!!.btnPlay
        // The button is read before the wait; it shows once the TV is playing.
        waitFor("the playback controls") { tv.mediaState() == "PLAYING" && play.visibility == View.VISIBLE }
        // The app's own status must catch up with the TV before the button is pressed.
        waitFor("the TV's playing state") { singletons().deviceControlsProvider.get().getCurrentStatus()?.isPlaying == true }

        // The same button pauses the video and, at the second press, resumes it.
        play.performClick()
        waitFor("the pause") { tv.mediaState() == "PAUSED" }
        waitFor("the TV's paused state") { singletons().deviceControlsProvider.get().getCurrentStatus()?.isPlaying == false }
        play.performClick()
        waitFor("the resume") { tv.mediaState() == "PLAYING" }
    }
}
