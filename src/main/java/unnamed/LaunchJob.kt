/*
 * Runs one suspending action chosen by an integer kind against a single untyped target, casting
 * the target to the type that kind expects before anything else, so a mismatched pairing throws
 * ClassCastException with no wait. Most kinds first suspend for delayMillis and then act on the
 * target: finishing a splash, clearing a fragment's pending job, opening the streak screen once
 * resumed, or failing a stored continuation.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.withResumed
import co.solvaza.lgremote.base.BaseLgSplashActivity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import co.solvaza.lgremote.views.streak.DailyStreakActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

/**
 * Runs one of several (mostly delayed) actions, selected by [kind], against [target].
 */
internal class LaunchJob(
    private val kind: Int,
    private val target: Any,
    private val delayMillis: Long
) {
    suspend operator fun invoke() {
        // Any kind outside 0 to 6, negatives included, falls to the else branch.
        when (kind) {
            0 -> {
                target as BaseLgSplashActivity
                delay(delayMillis)
                target.onSplashDelayFinished()
            }
            1 -> {
                target as IntroNativeTwoFragment
                try {
                    delay(delayMillis)
                    withContext(Dispatchers.Main) {
                        target.pendingJob = null
                    }
                } catch (e: CancellationException) {
                    DebugLogger.logException(e)
                    withContext(Dispatchers.Main) {
                        target.pendingJob = null
                    }
                } finally {
                    // Runs on every exit path, including exceptions other than cancellation, so
                    // pendingJob always ends null.
                    target.pendingJob = null
                }
            }
            2 -> {
                target as MainActivity
                delay(delayMillis)
                // The block runs only once the lifecycle is RESUMED, suspending until then.
                target.lifecycle.withResumed {
                    target.streakManager.run {
                        // When no refresh is needed, nothing is cached and no screen starts.
                        if (!shouldRefreshTimeZone()) {
                            return@run null
                        }
                        // Cached before the launch attempt, so a failed startActivity still
                        // records the offset.
                        cachedZoneOffset = currentTimeZoneOffset()
                        try {
                            val intent = Intent(target, DailyStreakActivity::class.java)
                            target.startActivity(intent)
                        } catch (e: Exception) {
                            DebugLogger.logException(e)
                        }
                    }
                    null
                }
            }
            3 -> {
                val scope = target as ScopeOwner
                // The two delays add up to delayMillis, e.g. 500 waits 499 then 1.
                delay(delayMillis - 1L)
                delay(1L)
                // Does nothing if no continuation is stored; otherwise it resumes with a failure
                // carrying delayMillis.
                scope.continuation?.resumeWith(Result.failure(DelayElapsedException(delayMillis)))
            }
            4 -> {
                target as ads_mobile_sdk.w20
                // Kinds 4 to 6 do not wait here; delayMillis is only passed on as an argument.
                val backgroundLock = target.m
                val lastReportedLength = target.o
                target.a(backgroundLock, lastReportedLength, delayMillis)
            }
            5 -> {
                target as ads_mobile_sdk.q22
                target.a(delayMillis, null, null, false)
            }
            6 -> {
                val progress = target as ads_mobile_sdk.sv1
                progress.c.e(delayMillis)
            }
            else -> {
                target as ads_mobile_sdk.f5
                delay(delayMillis.milliseconds)
                target.a()
            }
        }
    }
}
