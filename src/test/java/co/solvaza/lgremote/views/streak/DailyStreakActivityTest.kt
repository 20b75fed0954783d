package co.solvaza.lgremote.views.streak

import android.content.Intent
import co.solvaza.lgremote.MainScreenStart
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.objects.streak.StreakConfig
import co.solvaza.lgremote.objects.streak.StreakRewardType
import co.solvaza.lgremote.objects.streak.StreakStep
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.videolist.VideoListActivity
import com.google.android.gms.time.TrustedTimeClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AndroidKeyStore
import unnamed.DailyStreakEntryPoint
import unnamed.DailyStreakManager
import unnamed.RemoteConfigKeys
import unnamed.StreakAction
import unnamed.StreakRewardEvent
import unnamed.StreakState2

/**
 * From the app's start: the main screen and the settings card open the streak screen; a check-in
 * counts, the next day (the streak's clock set here) goes on, a missed day puts the streak at risk
 * (saved by rewarded ads, which the ads stand-in never fills) and missing as many days as the
 * config allows ends it.
 */
@RunWith(RobolectricTestRunner::class)
class DailyStreakActivityTest {
    /** The streak's trusted clock: noon, 2026-06-01 UTC. */
    private var now = 1_780_315_200_000L
    private lateinit var manager: DailyStreakManager
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        manager = EntryPointAccessors.fromApplication(app, DailyStreakEntryPoint::class.java).dailyStreakManager()
        manager.trustedTime.client = TrustedTimeClient { now }
    }

    @After
    fun defaultConfig() = TestConfig.restore()

    private fun nextDays(days: Long) {
        now += Duration.ofDays(days).toMillis()
    }

    /** The screens main started, up to the streak screen. */
    private fun streakIntentFrom(activity: android.app.Activity): Intent {
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: error("no streak screen was opened")
            if (intent.component?.className == DailyStreakActivity::class.java.name) return intent
        }
    }

    private fun open(intent: Intent): DailyStreakActivity {
        val screen = Robolectric.buildActivity(DailyStreakActivity::class.java, intent).setup().get()
        MainScreenStart.idle()
        return screen
    }

    private fun DailyStreakActivity.step() = viewModel.uiState.value.step

    private fun DailyStreakActivity.send(intent: StreakState2) {
        viewModel.onIntent(intent)
        MainScreenStart.idle()
    }

    /** Day 1: the main screen opens the streak screen, whose intro counts the check-in. */
    private fun firstDay() {
        main = MainScreenStart.start()
        val screen = open(streakIntentFrom(main))
        assertEquals(StreakStep.Intro, screen.step())
        assertEquals(1, manager.loadState().currentDay)
        assertFalse(manager.loadState().isFresh)
        screen.send(StreakAction.DISMISS)
        assertTrue(screen.isFinishing)
    }

    /** Later, in the same running app (no new start-up block): the settings card. */
    private fun nextDayFromSettings(): DailyStreakActivity {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_setting
        MainScreenStart.idle()
        main.settingFragment!!.binding!!.streakCard.root.performClick()
        return open(streakIntentFrom(main))
    }

    @Test
    fun theNextDayGoesOnAndItsRewardOpensItsCastList() {
        firstDay()
        nextDays(1)
        val screen = nextDayFromSettings()
        // day 2 is checked in, and it is a milestone: its reward is ready
        assertEquals(2, manager.loadState().currentDay)
        assertEquals(2, screen.viewModel.uiState.value.days.single { it.isCurrent }.day)
        assertEquals(StreakStep.RewardReady(2), screen.step())
        // the claim's ad is switched off in code: the box opens at once
        screen.send(StreakAction.OPEN_REWARD)
        assertEquals(StreakStep.RewardOpen(2), screen.step())
        screen.send(StreakAction.CLAIM_MILESTONE)
        val reveal = screen.step() as StreakStep.RewardReveal
        assertEquals(2, reveal.day)
        assertEquals(listOf(2), manager.loadState().claimedMilestones)

        screen.send(StreakRewardEvent(reveal.type))
        val list = mapOf(
            StreakRewardType.PHOTO to PhotoListActivity::class.java,
            StreakRewardType.VIDEO to VideoListActivity::class.java,
            StreakRewardType.MUSIC to MusicListActivity::class.java,
        ).getValue(reveal.type)
        assertEquals(list.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun missedDaysBelowTheLimitPutTheStreakAtRiskAndSavingKeepsThem() {
        firstDay()
        nextDays(3)
        val screen = nextDayFromSettings()
        // two days missed, fewer than breakAfterMissedDays (3)
        assertEquals(StreakStep.AtRisk(1), screen.step())
        screen.send(StreakAction.SAVE_STREAK)
        // the missed days 2 and 3 are kept frozen and today is day 4
        assertEquals(StreakStep.Protected(4), screen.step())
        assertEquals(listOf(2, 3), manager.loadState().frozenDays)
        screen.send(StreakAction.CONTINUE)
        assertEquals(StreakStep.RewardReady(4), screen.step())
    }

    @Test
    fun missingAsManyDaysAsTheLimitEndsTheStreak() {
        firstDay()
        nextDays(4)
        val screen = nextDayFromSettings()
        assertEquals(StreakStep.Ended(1), screen.step())
        screen.send(StreakAction.RESTART)
        assertEquals(StreakStep.Current(1), screen.step())
        val state = manager.loadState()
        assertEquals(1, state.currentDay)
        assertEquals(manager.trustedTime.epochDay(state.lockedTimeZone), state.lastCheckInEpochDay)
        screen.send(StreakAction.CLOSE)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSuspectClockBlocksTheClaimAndKeepsItClaimable() {
        // no trusted sample is recent enough (a sample of this very millisecond would still count
        // as 0 minutes old)
        TestConfig.set(RemoteConfigKeys.dailyStreakConfig, Gson().toJson(StreakConfig(trustedSampleMaxAgeMinutes = -1)))
        firstDay()
        nextDays(1)
        val screen = nextDayFromSettings()
        screen.send(StreakAction.OPEN_REWARD)
        // no recent trusted time, and the device rebooted since the last sample (the monotonic clock went back)
        manager.saveState(manager.loadState().copy(lastElapsedRealtime = Long.MAX_VALUE))
        screen.send(StreakAction.CLAIM_MILESTONE)
        assertEquals(screen.getString(R.string.daily_streak_claim_needs_network), ShadowToast.getTextOfLatestToast())
        assertEquals(StreakStep.RewardOpen(2), screen.step())
        assertEquals(emptyList<Int>(), manager.loadState().claimedMilestones)
    }
}
