/*
 * Drives the rating prompt from a fresh main screen. Each test sets the remote-config rating
 * threshold to THRESHOLD presses and starts MainActivity through MainScreenStart. It then presses
 * the up key until ReviewDialogFragment appears under RatingManager.TAG, and taps one answer. Yes
 * is checked by the store-page intent and doneRating, No by the apology dialog and no later
 * prompt, and Not now by a stored time and a prompt that returns after THRESHOLD more presses.
 * TestConfig.restore puts the threshold back after every test.
 */
package co.solvaza.lgremote.views.dialog

import android.content.Intent
import android.net.Uri
import co.solvaza.lgremote.MainScreenStart
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.views.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefsStore
import unnamed.RatingManager
import unnamed.RemoteConfigKeys
import unnamed.getPreferences

/**
 * From the app's start: the remote-control threshold's count of key presses brings the rating
 * prompt, and each answer takes its path.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    /**
     * Assigned by startWithPrompt; reading it earlier throws, as it is lateinit.
     */
    private lateinit var main: MainActivity

    @After
    fun thresholdBack() = TestConfig.restore()

    /**
     * Null while the dialog is not shown; the nullable cast keeps a missing fragment from failing
     * the cast.
     */
    private fun prompt(): ReviewDialogFragment? =
        main.supportFragmentManager.findFragmentByTag(RatingManager.TAG) as ReviewDialogFragment?

    /** Presses the remote's up key as often as remote config asks before the prompt. */
    private fun pressUntilPrompt(): ReviewDialogFragment {
        // Checks before every press, so the prompt must appear on press THRESHOLD and no earlier:
        // with 3, it is absent before presses 1, 2 and 3 and present after the third.
        repeat(THRESHOLD) {
            assertNull("no prompt before press ${it + 1}", prompt())
            main.findViewById<android.view.View>(R.id.upBtn).performClick()
            MainScreenStart.idle()
        }
        return prompt()!!
    }

    private fun startWithPrompt(): ReviewDialogFragment {
        // Set before the activity starts, so the threshold is in place when MainActivity reads its
        // config.
        TestConfig.set(RemoteConfigKeys.ratingThreshold, """{"remoteControlThreshold": $THRESHOLD}""")
        main = MainScreenStart.start()
        return pressUntilPrompt()
    }

    @Test
    fun yesAsksForAReview() {
        startWithPrompt().binding!!.tvYes.performClick()
        MainScreenStart.idle()
        assertNull(prompt())
        // No Play Store here: the review falls back to the app's store page.
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(Uri.parse("market://details?id=${main.packageName}"), next.data)
        assertTrue(AppPrefsStore(main.application).doneRating)
    }

    @Test
    fun noShowsTheApologyAndThePromptStaysAway() {
        startWithPrompt().binding!!.tvNo.performClick()
        MainScreenStart.idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag(ApologizeDialogFragment::class.java.canonicalName))
        // After No, a full THRESHOLD of further presses still brings no prompt.
        repeat(THRESHOLD) { main.findViewById<android.view.View>(R.id.upBtn).performClick() }
        MainScreenStart.idle()
        assertNull(prompt())
    }

    @Test
    fun notNowAsksAgainLater() {
        startWithPrompt().binding!!.tvNotNow.performClick()
        MainScreenStart.idle()
        assertNull(prompt())
        val prefs = AppPrefsStore(main.application)
        assertFalse(prefs.doneRating)
        // A stored time above 0 shows Not now was recorded, since 0 is returned when the key is
        // absent.
        assertTrue(main.application.getPreferences().getLong(prefs.notnowTimeReview, 0L) > 0L)
        // Passing again means the prompt is absent for presses 1 to THRESHOLD-1 and back on the
        // last, so Not now defers rather than ends prompting.
        pressUntilPrompt()
    }

    companion object {
        /**
         * Also written into the remote-config JSON, so the presses counted and the configured
         * threshold match.
         */
        const val THRESHOLD = 3
    }
}
