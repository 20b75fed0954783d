package unnamed

import android.os.SystemClock
import androidx.core.content.edit
import co.solvaza.lgremote.management.DailyStreakCheckinEvent
import co.solvaza.lgremote.management.DailyStreakTamperDetectedEvent
import co.solvaza.lgremote.objects.streak.StreakConfig
import co.solvaza.lgremote.objects.streak.StreakState
import co.solvaza.lgremote.objects.streak.StreakStep
import co.solvaza.lgremote.objects.streak.TrackerCell
import co.solvaza.lgremote.objects.streak.TrackerCellIcon

import com.google.gson.Gson

import java.security.KeyStore
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.max

/**
 * State and logic for the daily streak feature. The state is stored as a
 * signed JSON blob in the streak prefs; the signature is verified on read
 * and a mismatch resets the streak.
 */
class DailyStreakManager(
    val prefs: AppPrefsStore,
    val signer: StreakSigner,
    val trustedTime: TrustedTimeProvider,
    val eventTrackingManager: AnalyticsTracker,
    val billingClientManager: BillingClientManager,
    val quotaManager: QuotaManager,
) {
    val lock = Any()
    val gson: Gson = Gson()

    /** In-process cache of the most-recently-loaded state. */
    @Volatile var cachedState: StreakState? = null

    /** Day stamp compared with [currentTimeZoneOffset] to skip a repeated check. */
    @Volatile var cachedZoneOffset: Long = 0L

    /**
     * Render a decision-relevant step from a known state. Pure function.
     */
    fun stepFor(
        state: StreakState,
        cfg: StreakConfig,
    ): StreakStep {
        val day = state.currentDay
        return when {
            // Final day is checked first, so a final day that is also a milestone shows Congrats,
            // not RewardReady.
            cfg.isFinalDay(day) && day !in state.claimedMilestones ->
                StreakStep.Congrats(day)
            cfg.isMilestone(day) &&
                day !in state.claimedMilestones &&
                day !in state.passedMilestones ->
                StreakStep.RewardReady(day)
            else -> StreakStep.Current(day)
        }
    }

    /**
     * Initialize the streak state for a user who has not engaged yet.
     */
    fun ensureInitialized() {
        synchronized(lock) {

            val existing = loadState()
            val cfg = RemoteConfigKeys.getStreakConfig()
            // A fresh state is reset, stamped with zone and clock, saved and logged as day 1
            // check-in; the computed step is discarded.
            if (existing.isFresh) {
                // An uncached result means verification failed transiently; the stored state is
                // kept and nothing is seeded.
                if (cachedState == null) return
                val seeded =
                    normalizeTimeZone(
                        resetStreak(existing),
                    )
                saveState(seeded)
                eventTrackingManager.track(DailyStreakCheckinEvent(day = 1))
                stepFor(seeded, cfg)
                return
            }
            stepFor(existing, cfg)
        }
    }

    /**
     * Advance to the next day and return the new state.
     */
    fun advanceDay(
        state: StreakState,
        cfg: StreakConfig,
    ): StreakState {
        val currentDay = state.currentDay
        val newPassed = state.passedMilestones.toMutableList()
        val claimed = state.claimedMilestones
        // An unclaimed milestone left behind counts as passed.
        if (cfg.isMilestone(currentDay) && currentDay !in claimed && currentDay !in newPassed) {
            newPassed.add(currentDay)
        }

        // Decide the next day. If we were on the final day, reset to 1.
        // Otherwise advance.
        val nextDay = if (currentDay >= cfg.finalDay) 1 else currentDay + 1

        val newState =
            if (nextDay == 1) {
                // Wrapping to day 1 drops the passed list built above, as resetStreak clears all
                // milestones.
                resetStreak(state)
            } else {
                state.copy(
                    currentDay = nextDay,
                    passedMilestones = newPassed,
                )
            }
        // The check-in event is tracked before the new state is saved; this method does not
        // persist it.
        eventTrackingManager.track(DailyStreakCheckinEvent(day = nextDay))
        return normalizeTimeZone(newState)
    }

    /**
     * The daily update at app start: on the day after the last check-in the streak goes on to the
     * next day, checked in and saved. A state never engaged waits for the streak screen's intro, a
     * state checked in today stays, and after a missed day the state is left for the streak screen
     * (save or restart the streak).
     */
    fun updateStreak() {
        synchronized(lock) {
            val state = loadState()
            if (state.isFresh || state.daysSinceLastCheckIn() != 1L) return
            saveState(advanceDay(state, RemoteConfigKeys.getStreakConfig()))
        }
    }

    /**
     * Refresh the stamped time zone, epoch day and clock samples of a state.
     */
    fun normalizeTimeZone(state: StreakState): StreakState {
        val storedZoneId = state.lockedTimeZone
        val zoneId =
            when {
                // A blank stored zone adopts the device zone.
                storedZoneId.isBlank() -> TimeZone.getDefault().id
                TimeZone.getDefault().id == storedZoneId -> storedZoneId
                else -> {
                    val untrustedTime =
                        !trustedTime.isSampleRecent(RemoteConfigKeys.getStreakConfig().trustedSampleMaxAgeMinutes)
                    val systemEpochDayAdvanced =
                        trustedTime.epochDay(TimeZone.getDefault().id) >=
                            trustedTime.epochDay(storedZoneId)
                    // A changed device zone is adopted only when the trusted sample is not recent
                    // and its epoch day is not behind the stored zone's; otherwise the stored zone
                    // stays locked.
                    if (untrustedTime && systemEpochDayAdvanced) {
                        TimeZone.getDefault().id
                    } else {
                        storedZoneId
                    }
                }
            }

        return state.copy(
            lastCheckInEpochDay = trustedTime.epochDay(zoneId),
            lockedTimeZone = zoneId,
            lastWallClock = System.currentTimeMillis(),
            lastElapsedRealtime = SystemClock.elapsedRealtime(),
        )
    }

    /**
     * Reset the streak back to day 1, clearing milestones and frozen days.
     */
    fun resetStreak(state: StreakState): StreakState =
        state.copy(
            currentDay = 1,
            claimedMilestones = listOf(),
            passedMilestones = listOf(),
            frozenDays = listOf(),
        )

    /**
     * Current [StreakStep] for the composition layer to render.
     * Returns [StreakStep.Intro] if the user has never engaged.
     */
    fun currentStep(): StreakStep =
        synchronized(lock) {
            val state = loadState()
            if (state.isFresh) StreakStep.Intro else stepFor(state, RemoteConfigKeys.getStreakConfig())
        }

    /**
     * Return the cached state, or read and verify it from the streak prefs.
     */
    fun loadState(): StreakState {
        synchronized(lock) {
            // Once cached, the state is returned without rereading prefs, so edits made to prefs
            // elsewhere are not seen.
            cachedState?.let { return it }
            val blob = prefs.streakPrefs.getString(KEY_STATE_BLOB, "") ?: ""
            // An empty blob yields a fresh state that is cached but not saved.
            if (blob.isEmpty()) {
                // Nothing stored yet — start from a fresh state.
                val fresh = StreakState.fresh()
                cachedState = fresh
                return fresh
            }
            val sig = prefs.streakPrefs.getString(KEY_STATE_SIGNATURE, "") ?: ""
            return when (signer.verify(blob, sig)) {
                VerifyResult.VALID -> {
                    // Unparseable JSON under a valid signature is handled like tampering.
                    val parsed = runCatching { gson.fromJson(blob, StreakState::class.java) }.getOrNull()

                    if (parsed == null) {
                        resetOnTamper()
                    } else {
                        val migrated =
                            when {
                                parsed.schemaVersion == 1 -> parsed
                                // A newer schema than 1 is replaced by a fresh state and cached;
                                // older schemas are only relabelled as 1.
                                parsed.schemaVersion > 1 ->
                                    StreakState.fresh()
                                else ->
                                    parsed.copy(
                                        schemaVersion = 1,
                                    )
                            }
                        cachedState = migrated
                        migrated
                    }
                }
                VerifyResult.MISMATCH -> resetOnTamper()
                // A transient verify failure keeps the cache, which is null at this point, so a
                // fresh state is returned and is neither cached nor saved.
                VerifyResult.TRANSIENT_FAILURE ->
                    cachedState ?: StreakState.fresh()
            }
        }
    }

    fun saveState(state: StreakState): Boolean {
        // The cache is updated even when signing fails and nothing is written, so memory and prefs
        // can then differ.
        cachedState = state
        val json = gson.toJson(state)
        val sig = signer.sign(json) ?: return false
        prefs.streakPrefs.edit {
            putString(KEY_STATE_BLOB, json)
            putString(KEY_STATE_SIGNATURE, sig)
        }
        return true
    }

    fun resetOnTamper(): StreakState {
        eventTrackingManager.track(DailyStreakTamperDetectedEvent())
        try {
            // Deleting the key entry makes the signer need a new key; a failure is only logged and
            // the reset still proceeds.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.deleteEntry("daily_streak_hmac_key_v1")
        } catch (e: Exception) {
            DebugLogger.logWithTag("resetKey failed: ${e.message}", "StreakStateSigner")
        }
        val fresh = StreakState.fresh()
        // The fresh state is saved so the next read verifies against the new signature instead of
        // resetting again.
        saveState(fresh)
        return fresh
    }

    fun shouldRefreshTimeZone(): Boolean {
        val isEnabled = RemoteConfigKeys.isDailyStreakEnabled()
        val isPremium = billingClientManager.isPremium
        // Zero means no day stamp yet; otherwise a check is skipped while the locked zone's epoch
        // day is unchanged.
        val checkedForToday = cachedZoneOffset != 0L && cachedZoneOffset == currentTimeZoneOffset()
        val needsCheckIn =
            isEnabled &&
                !isPremium &&
                !checkedForToday &&
                run {
                    if (billingClientManager.isPremium) return@run false
                    val s = loadState()
                    val isFresh = s.isFresh
                    val daysSinceLast = s.daysSinceLastCheckIn()
                    val showsAnyReward =
                        !isFresh &&
                            daysSinceLast < 1 &&
                            run {
                                val cfg = RemoteConfigKeys.getStreakConfig()
                                val day = s.currentDay
                                (
                                    cfg.isFinalDay(day) &&
                                        day !in s.claimedMilestones
                                ) ||
                                    (
                                        cfg.isMilestone(day) &&
                                            day !in s.claimedMilestones &&
                                            day !in s.passedMilestones
                                    )
                            }
                    // Never checked in gives daysSinceLast of Long.MAX_VALUE, so a fresh or lapsed
                    // state always needs a check-in.
                    val freshStartEligible = isFresh || daysSinceLast >= 1
                    freshStartEligible || showsAnyReward
                }

        return needsCheckIn
    }

    fun currentTimeZoneOffset(): Long {
        val state = cachedState ?: loadState()
        return trustedTime.epochDay(state.lockedTimeZone)
    }

    /** Convenience: days since the last check-in (across the trusted
     * time source), or MAX_VALUE if the user has never checked in. */
    fun StreakState.daysSinceLastCheckIn(): Long {
        // Zero marks a state that has never checked in.
        if (lastCheckInEpochDay == 0L) return Long.MAX_VALUE
        val nowEpochDay = trustedTime.epochDay(lockedTimeZone)
        return nowEpochDay - lastCheckInEpochDay
    }

    /**
     * Returns false when [TrustedTimeProvider.isSampleRecent] holds for
     * [cfg]`.trustedSampleMaxAgeMinutes`. Otherwise returns true when the monotonic clock went back
     * since the stored sample, or when the system clock and the monotonic clock
     * drifted apart by more than 5 minutes. Returns false when no earlier
     * sample is stored.
     */
    fun isTimeUntrusted(
        state: StreakState,
        cfg: StreakConfig,
    ): Boolean {
        // A recent trusted sample vouches for the clock.
        if (trustedTime.isSampleRecent(cfg.trustedSampleMaxAgeMinutes)) return false
        val prevElapsed = state.lastElapsedRealtime
        val prevWall = state.lastWallClock
        val nowElapsed = SystemClock.elapsedRealtime()
        val nowWall = System.currentTimeMillis()

        // Without a stored monotonic sample there is nothing to compare against.
        if (prevElapsed <= 0L) return false

        // elapsedRealtime going backwards means a reboot since the stored sample.
        if (nowElapsed < prevElapsed) return true
        val elapsedDelta = nowElapsed - prevElapsed
        val wallDelta = nowWall - prevWall
        // Example: wall clock moved 10 minutes while elapsed moved 2, so drift is 8 minutes and
        // exceeds the 5 minute limit.
        val drift = abs(wallDelta - elapsedDelta)
        val maxDriftMillis = 5 * 60_000L
        return drift > maxDriftMillis
    }

    /**
     * Build the tracker cells for days 1 through the configured final day.
     * Days at or below currentDay count as completed.
     */
    fun buildTrackerCells(): ArrayList<TrackerCell> {
        val state = loadState()
        // Clamping to 1 keeps day 1 current even if the stored day is 0 or negative.
        val currentDay = max(state.currentDay, 1)
        val freezeDays = state.frozenDays
        val cfg = RemoteConfigKeys.getStreakConfig()

        return (1..cfg.finalDay).mapTo(ArrayList(cfg.finalDay)) { day ->
            val isCompleted = day <= currentDay
            val icon =
                when {
                    // Icon precedence is final day, then frozen, then milestone, then completion.
                    cfg.isFinalDay(day) -> TrackerCellIcon.LUCKY
                    day in freezeDays -> TrackerCellIcon.FROZEN
                    cfg.isMilestone(day) ->
                        if (isCompleted) {
                            TrackerCellIcon.GIFT_AVAILABLE
                        } else {
                            TrackerCellIcon.GIFT_LOCKED
                        }
                    isCompleted -> TrackerCellIcon.FLAME
                    else -> TrackerCellIcon.EMPTY
                }
            TrackerCell(
                day = day,
                reached = isCompleted,
                isCurrent = day == currentDay,
                icon = icon,
            )
        }
    }

    private companion object {
        private const val KEY_STATE_BLOB = "STREAK_STATE_BLOB"
        private const val KEY_STATE_SIGNATURE = "STREAK_STATE_SIG"
    }
}
