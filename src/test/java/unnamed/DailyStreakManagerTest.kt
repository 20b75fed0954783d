package unnamed

import android.app.Application
import co.solvaza.lgremote.objects.streak.StreakStep
import com.google.android.gms.time.TrustedTimeClient
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AndroidKeyStore

/** The streak across days (clock set here), stored signed; a changed store resets it. */
@RunWith(RobolectricTestRunner::class)
class DailyStreakManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The streak's time source, with its clock set here: noon, 2026-06-01 UTC. */
    private var now = 1_780_315_200_000L
    private val time = TrustedTimeProvider(app).apply { client = TrustedTimeClient { now } }

    @Before
    fun setUp() {
        AndroidKeyStore.install()
    }

    /** A manager as the app makes one at start: it reads the stored state again. */
    private fun started() = DailyStreakManager(
        AppPrefsStore(app),
        StreakSigner(),
        time,
        AnalyticsTracker(app, FirebaseAnalytics.getInstance(app), false),
        BillingClientManager(app, emptyList()),
        QuotaManager(app, listOf(QuotaInfo("daily_limit_cast", 3)), QuotaReachListener { }),
    )

    private fun nextDays(days: Long) {
        now += Duration.ofDays(days).toMillis()
    }

    @Test
    fun aCheckInCountsAndTheNextDayContinues() {
        val first = started()
        assertEquals(StreakStep.Intro, first.currentStep())
        first.ensureInitialized()
        assertEquals(StreakStep.Current(1), first.currentStep())
        first.updateStreak()
        assertEquals(1, started().loadState().currentDay)
        // checked in today, nothing to show
        assertFalse(started().shouldRefreshTimeZone())

        nextDays(1)
        started().updateStreak()
        // day 2 is a milestone: its reward is ready
        assertEquals(StreakStep.RewardReady(2), started().currentStep())
        assertTrue(started().shouldRefreshTimeZone())
    }

    @Test
    fun aMissedDayDoesNotContinueTheStreak() {
        started().ensureInitialized()
        nextDays(2)
        val manager = started()
        manager.updateStreak()
        assertEquals(1, started().loadState().currentDay)
        // the lapsed state is left for the streak screen, which the main screen opens
        assertTrue(manager.shouldRefreshTimeZone())
    }

    @Test
    fun aChangedStoredStateIsRejected() {
        started().ensureInitialized()
        nextDays(1)
        started().updateStreak()
        val prefs = AppPrefsStore(app).streakPrefs
        val blob = prefs.getString("STREAK_STATE_BLOB", "")!!
        prefs.edit().putString("STREAK_STATE_BLOB", blob.replace("\"currentDay\":2", "\"currentDay\":6")).commit()

        val manager = started()
        assertEquals(StreakStep.Intro, manager.currentStep())
        assertTrue(started().loadState().isFresh)
    }
}
