/*
 * One observer class serves three lifecycle reactions, chosen by caseIndex. Each case casts target
 * and payload to the types it expects, so a wrong pairing throws ClassCastException on the first
 * event.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer shared by several callers; [caseIndex] selects which behaviour runs.
 */
class LifecycleCallbackObserver(
    val caseIndex: Int,
    val target: Any,
    val payload: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (caseIndex) {
            0 -> {
                val backDispatcher = target as BackDispatcher
                val activity = payload as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The activity's dispatcher is stored on backDispatcher before the callback is
                    // registered, so registration sees the new invoker.
                    backDispatcher.invoker = BackInvokedApi.dispatcherOf(activity)
                    backDispatcher.registerCallback(backDispatcher.callback)
                }
            }
            1 -> {
                val owner = target as BackStackFragment
                val entry = payload as MapEntry
                // On resume, an entry still on the back stack is popped; on destroy, an entry
                // already gone from it is popped.
                if (event == Lifecycle.Event.ON_RESUME && entry in owner.viewModel.backStack.value) owner.viewModel.pop(entry)
                if (event == Lifecycle.Event.ON_DESTROY && entry !in owner.viewModel.backStack.value) owner.viewModel.pop(entry)
            }
            else -> {
                // Any caseIndex other than 0 or 1 reaches this branch, and the subscription is
                // disposed only on ON_DESTROY.
                val disposer = target as Disposer
                val subscription = payload as Subscription
                if (event == Lifecycle.Event.ON_DESTROY) disposer.dispose(subscription)
            }
        }
    }
}
