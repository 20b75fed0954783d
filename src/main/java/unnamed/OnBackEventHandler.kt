/*
 * Reacts to a back event on the given dispatcher, with the work chosen by kind; kind 0 clears any
 * in-progress callback before replacing it, and leaves none in progress when no callback is
 * enabled.
 */
package unnamed

class OnBackEventHandler(
    val dispatcher: OnBackPressedDispatcher,
    val kind: Int
) : Function1<BackEvent, Unit> {

    override fun invoke(backEvent: BackEvent) {
        when (kind) {
            0 -> {
                // The topmost enabled callback becomes the one in progress
                val callback = dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                if (dispatcher.inProgressCallback != null) {
                    dispatcher.clearInProgressCallback()
                }
                dispatcher.inProgressCallback = callback
            }
            else -> {
                val callback = dispatcher.inProgressCallback
                    ?: dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
            }
        }
    }
}
