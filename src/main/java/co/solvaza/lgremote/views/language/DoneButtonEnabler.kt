/*
 * Waits the given number of milliseconds without blocking, so enable must run in a coroutine, then
 * turns on the language screen's done layout at full opacity and tells the activity.
 */
package co.solvaza.lgremote.views.language

import co.solvaza.lgremote.databinding.ActivityLanguageSelectBinding

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay

class DoneButtonEnabler(
    private val delayMillis: Long,
    private val binding: ActivityLanguageSelectBinding,
    private val activity: SelectLanguageActivity
) {
    suspend fun enable() {
        delay(delayMillis.milliseconds)
        binding.layoutDone.isEnabled = true
        binding.layoutDone.alpha = 1f
        activity.onDoneButtonEnabled(binding.layoutDone)
    }
}
