/*
 * Ties a back-press callback to a lifecycle. The callback is registered with the dispatcher on
 * each ON_START and its registration is cancelled on ON_STOP. Everything is torn down on
 * ON_DESTROY or an explicit cancel.
 */
package unnamed

class OnBackPressedCancellable(
    val onBackPressedDispatcher: OnBackPressedDispatcher,
    val lifecycle: Lifecycle,
    val onBackPressedCallback: BackPressedCallback
) : Cancellable, LifecycleEventObserver {

    var cancellable: CallbackCancellable? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        // Removes this object from the callback's list of cancellables, so the callback no longer
        // refers to it.
        onBackPressedCallback.removeCancellable(this)
        cancellable?.cancel()
        cancellable = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_START) {
            cancellable = onBackPressedDispatcher.addCancellableCallback(onBackPressedCallback)
        } else if (event == LifecycleEvent.ON_STOP) {
            cancellable?.cancel()
        } else if (event == LifecycleEvent.ON_DESTROY) {
            cancel()
        }
    }
}
