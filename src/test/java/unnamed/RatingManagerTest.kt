package unnamed

import co.solvaza.lgremote.views.dialog.ReviewDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The threshold rule: every threshold-th event of a name brings the prompt, until it is answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltComponentsTest.HiltApp::class)
class RatingManagerTest {
    private val activity = Robolectric.buildActivity(HiltComponentsTest.HiltActivity::class.java).setup().get()
    private val prefs = AppPrefsStore(RuntimeEnvironment.getApplication())
    private val manager = RatingManager(prefs, AppReviewManager(activity)).apply {
        ratingInfos = mapOf("castThreshold" to RatingInfoWrapper(RatingThresholdInfo("castThreshold", 3)))
    }

    /** Tracks one event and says whether that brought the prompt (which is then closed). */
    private fun track(name: String): Boolean {
        manager.trackThreshold(name, activity)
        activity.supportFragmentManager.executePendingTransactions()
        val prompt = activity.supportFragmentManager.findFragmentByTag(RatingManager.TAG) as ReviewDialogFragment?
        prompt?.dismissNow()
        return prompt != null
    }

    @Test
    fun everyThresholdthEventPromptsUntilAnswered() {
        assertFalse(track("castThreshold"))
        assertFalse(track("castThreshold"))
        // An event without a threshold neither prompts nor counts toward another.
        assertFalse(track("remoteControlThreshold"))
        assertTrue(track("castThreshold"))
        // The count starts over.
        assertFalse(track("castThreshold"))
        assertFalse(track("castThreshold"))
        assertTrue(track("castThreshold"))
        prefs.doneRating = true
        repeat(3) { assertFalse(track("castThreshold")) }
    }
}
