/*
 * Steps introStage through HERO, CONTENT and CTA. On TV devices HERO lasts about 2300 ms: ten
 * ticks 200 ms apart, one heavy haptic, then 300 ms. Otherwise it lasts 560 ms. CONTENT then holds
 * for 420 ms. Cancelling the coroutine during a delay leaves the stage where it was.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.delay

suspend fun introSequence(
        isTvDevice: Boolean,
        context: Context,
        introStage: ResultStateFlow,
    ) {
        introStage.value = CinematicIntroStage.HERO
        if (isTvDevice) {
            repeat(10) {
                ContextUtils.performHaptic(context, HapticPattern.TICK)
                delay(200L)
            }
            ContextUtils.performHaptic(context, HapticPattern.HEAVY)
            delay(300L)
        } else {
            delay(560L)
        }
        introStage.value = CinematicIntroStage.CONTENT
        delay(420L)
        introStage.value = CinematicIntroStage.CTA
    }
