package unnamed

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

// Synthetic lambda Function0 implementation used by multiple Lambda instances.
class SwitchLambda2 : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch taken by invoke: 4 releases a banner, any other the click throttle.
     */
    @JvmField
    val kind: Int
    @JvmField
    val receiver: Any?
    @JvmField
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) : super(0) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Fixes kind at 29, so invoke takes the throttle branch with function as the action.
     */
    constructor(throttle: ClickThrottle, function: Function0<*>) : super(0) {
        this.kind = 29
        this.receiver = throttle
        this.argument = function
    }

    /**
     * Each branch casts receiver and argument to the types it expects; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            4 -> {
                val group = receiver as ViewGroup
                // Child views are removed before release is called.
                group.removeAllViews()
                val messageDialog = argument as ViewReleaser
                messageDialog.release()
                return Unit
            }
            else -> {
                val throttle = receiver as ClickThrottle
                val event = argument as Function0<*>
                // Runs the event only when at least 500 ms passed since the previous call
                if (System.currentTimeMillis() - throttle.lastClickTime >= 500L) {
                    event.invoke()
                }
                // The timestamp is refreshed on every call, including dropped ones, so an action
                // runs only after a 500 ms pause since the previous call. With calls at t, t+300
                // and t+700, only the first runs, because the third comes just 400 ms after the
                // second.
                throttle.lastClickTime = System.currentTimeMillis()
                return Unit
            }
        }
    }
}
