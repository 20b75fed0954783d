package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import co.solvaza.lgremote.management.DailyStreakDay7ClaimEvent
import co.solvaza.lgremote.management.DailyStreakEndedEvent
import co.solvaza.lgremote.management.DailyStreakSaveEvent
import co.solvaza.lgremote.management.DailyStreakShownEvent
import co.solvaza.lgremote.objects.streak.StreakStep
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The streak screen's view model: the step it shows (from the streak manager; a missed day puts
 * the streak at risk or ends it), the intents of the dialogs (onIntent) and the effects the screen
 * carries out (ActionDispatcher kind 3).
 */
class DailyStreakState(application: Application, val streakManager: DailyStreakManager) : AndroidViewModel(application) {
    /** The default view-model factory's form: the streak manager comes from the app's component. */
    constructor(application: Application) :
        this(application, EntryPointAccessors.fromApplication(application, DailyStreakEntryPoint::class.java).dailyStreakManager())

    val uiState = MutableStateFlow(StreakUiState(StreakStep.Intro, showPopup = false))

    private val effectChannel = Channel<StreakEffect>(Channel.UNLIMITED)

    val effects = effectChannel.receiveAsFlow()

    init {
        // The day as it is now: the app's daily update, for a day that came while the app stayed open.
        streakManager.updateStreak()
        // The step is read before the check-in that a first open makes, so a new user sees the intro.
        val step = missedDaysStep() ?: streakManager.currentStep()
        streakManager.ensureInitialized()
        showStep(step)
        streakManager.eventTrackingManager.track(DailyStreakShownEvent(streakManager.loadState().currentDay))
    }

    /** The dialogs' intents; the body is the bound reference's (DispatchingFunction1 kind 2). */
    fun onIntent(intent: StreakState2) {
        DispatchingFunction1(1, this, DailyStreakState::class.java, "onIntent", "onIntent(Lunnamed/StreakState2;)V", 0, 2)
            .invoke(intent)
    }

    fun isReminderFlowEnabled(): Boolean = RemoteConfigKeys.isDailyStreakEnabled()

    fun sendEffect(effect: StreakEffect) {
        effectChannel.trySend(effect)
    }

    fun showStep(step: StreakStep) {
        uiState.value = StreakUiState(step, false, streakManager.buildTrackerCells(), true)
    }

    /**
     * After the day following the last check-in was missed: at risk while fewer days than
     * breakAfterMissedDays were missed, else the streak has ended. Null when no day was missed.
     */
    fun missedDaysStep(): StreakStep? {
        val manager = streakManager
        synchronized(manager.lock) {
            val state = manager.loadState()
            val missed = with(manager) { state.daysSinceLastCheckIn() } - 1
            if (state.isFresh || missed < 1) return null
            if (missed < RemoteConfigKeys.getStreakConfig().breakAfterMissedDays) return StreakStep.AtRisk(state.currentDay)
            manager.eventTrackingManager.track(DailyStreakEndedEvent(state.currentDay))
            return StreakStep.Ended(state.currentDay)
        }
    }

    /** The rewarded ads of [placement] were watched (or none could be shown): what they grant. */
    fun onRewardEarned(placement: AdPlacement) {
        val manager = streakManager
        when (placement) {
            AdPlacement.OPEN_REWARD -> showStep(StreakStep.RewardOpen(manager.loadState().currentDay))
            AdPlacement.SAVE_STREAK -> {
                // The missed days are kept as frozen days (not past the day before the final one)
                // and today is checked in.
                val saved = synchronized(manager.lock) {
                    val config = RemoteConfigKeys.getStreakConfig()
                    val state = manager.loadState()
                    val missed = with(manager) { state.daysSinceLastCheckIn() } - 1
                    val lastFrozen = min(state.currentDay + missed, config.finalDay - 1L).toInt()
                    val frozen = (state.currentDay + 1..lastFrozen).toList()
                    val kept = state.copy(currentDay = state.currentDay + frozen.size, frozenDays = state.frozenDays + frozen)
                    manager.advanceDay(kept, config).also { manager.saveState(it) }
                }
                manager.eventTrackingManager.track(DailyStreakSaveEvent(saved.currentDay))
                showStep(StreakStep.Protected(saved.currentDay))
            }
            AdPlacement.CLAIM_DAY7 -> {
                synchronized(manager.lock) {
                    val config = RemoteConfigKeys.getStreakConfig()
                    val state = manager.loadState()
                    val until = System.currentTimeMillis() + config.unlimitedRewardDays * 86_400_000L
                    manager.saveState(state.copy(claimedMilestones = state.claimedMilestones + config.finalDay, unlimitedAllUntil = until))
                }
                manager.eventTrackingManager.track(DailyStreakDay7ClaimEvent())
                sendEffect(StreakCommand.OPEN_STORE)
            }
        }
    }
}
