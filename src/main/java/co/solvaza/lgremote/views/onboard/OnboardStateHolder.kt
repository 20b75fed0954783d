package co.solvaza.lgremote.views.onboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import unnamed.BaseViewModel
import unnamed.DebugLogger
import unnamed.RemoteConfigKeys
import unnamed.SingleLiveEvent

/**
 * The onboarding's state, shared by the host activity and its pages (activityViewModels): the step
 * on screen, the TV pairing answers for the connect step, and the two ways out of the intro.
 */
class OnboardStateHolder(application: Application) : BaseViewModel(application) {

    enum class OnboardDestination { WELCOME, INTRO1, INTRO2, INTRO3, HELP_US, STORE }

    val destination = MutableLiveData(OnboardDestination.INTRO1)

    /** Pairing confirmed / the PIN the user typed, handed by the host to the page on screen. */
    val successEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<String>()

    /** The intro is done: the host goes on to the store (or to the main screen). */
    val nextEvent = SingleLiveEvent<Unit>()

    /** The onboarding is over: the host opens the main screen. */
    val finishEvent = SingleLiveEvent<Unit>()

    /** The native-ads flow's second version (enable_new_ob_flow); off when the value cannot be read. */
    fun isNewFlow(): Boolean = try {
        RemoteConfigKeys.enableNewObFlow.second
    } catch (e: Exception) {
        DebugLogger.logException(e)
        false
    }

    fun setStep(step: OnboardDestination) {
        destination.value = step
    }

    fun moveToNext() {
        nextEvent.value = Unit
    }

    fun reset() {
        finishEvent.value = Unit
    }
}
