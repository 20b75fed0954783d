/*
 * Tests the song list screen against a paired TV and one file in TestMediaStore. A tapped song is
 * cast, and the TV fetches it whole from the phone's media server. A file the TV cannot play shows
 * the cast-failed card instead and keeps the screen open. The media server and the TV are stopped
 * after each test.
 */
package co.solvaza.lgremote.cast

import co.solvaza.lgremote.MainScreenStart
import co.solvaza.lgremote.R
import co.solvaza.lgremote.views.cast.CastWarningFragment
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import co.solvaza.lgremote.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.tv.TvStandIn

/** A song from the phone's media store plays on the TV, fetched from the phone's media server. */
@RunWith(RobolectricTestRunner::class)
class MusicCastTest {
    private lateinit var tv: TvStandIn

    @After
    fun stop() {
        // The media server is an app singleton, so it is stopped here, not with the screen.
        singletons().mediaServerProvider.get().stop()
        tv.stop()
    }

    @Test
    fun aTappedSongIsFetchedAndPlayedByTheTv() {
        TestMediaStore.install()
        TestMediaStore.add("audio", "song.mp3", 40_000)
        tv = connectTv()
        val activity = Robolectric.buildActivity(MusicListActivity::class.java).setup().get()
        waitFor("the songs") { activity.musicAdapter.itemCount == 1 }
        tapCell(activity.binding.musicList, 0)
        // The byte count equals the 40_000 added above, so the TV read the whole file.
        waitFor("the TV to play the song") { tv.mediaState() == "PLAYING" && tv.mediaBytes() == 40_000L }
        assertEquals("song.mp3", singletons().deviceControlsProvider.get().mediaItem!!.name)
    }

    @Test
    fun aSongTheTvCannotPlayShowsTheCastFailedCard() {
        MainScreenStart.startProviders()
        TestMediaStore.install()
        // A text file listed among the audio files; add gives it the default 50_000 bytes.
        TestMediaStore.add("audio", "voice.txt")
        tv = connectTv()
        val screen = Robolectric.buildActivity(MusicListActivity::class.java).setup()
        val activity = screen.get()
        waitFor("the songs") { activity.musicAdapter.itemCount == 1 }
        tapCell(activity.binding.musicList, 0)
        waitFor("the cast-failed card") { activity.supportFragmentManager.findFragmentByTag("CastWarningFragment") is CastWarningFragment }
        assertFalse(activity.isFinishing)
        // The TV was never handed the file.
        assertNull(tv.mediaState())
        // the card keeps its text when the screen is rebuilt, as on a turn of the phone
        screen.recreate()
        // The card is read from the rebuilt screen's fragments.
        val card = screen.get().supportFragmentManager.findFragmentByTag("CastWarningFragment") as CastWarningFragment
        assertEquals(activity.getString(R.string.lg_warning_cast), card.binding!!.txtGuildDevicePair.text.toString())
    }
}
