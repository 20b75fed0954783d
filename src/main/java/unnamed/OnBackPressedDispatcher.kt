/*
 * Routes back presses to the most recently added enabled callback, and runs the fallback runnable
 * when none is found. On Android 13 and later it also keeps a platform back callback registered
 * only while some callback is enabled. That registration happens only once invokedDispatcher is
 * set. On Android 14 and later the platform callback also records which callback is in progress
 * when a back gesture starts.
 */
package unnamed

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class OnBackPressedDispatcher(
    val fallbackOnBackPressed: Runnable
) {
    /**
     * Kept in add order, so the last enabled entry has priority.
     */
    val onBackPressedCallbacks = ArrayDeque<BackPressedCallback>()

    /**
     * Captured at gesture start so that the same callback handles the completed press.
     */
    var inProgressCallback: BackPressedCallback? = null
    var invokedDispatcher: OnBackInvokedDispatcher? = null
    var onBackInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Guards against registering or unregistering the platform callback twice.
     */
    var backInvokedRegistered = false
    var hasEnabledCallbacks = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                OnBackAnimationApi34.createOnBackAnimationCallback(
                    { inProgressCallback = onBackPressedCallbacks.lastOrNull { it.isEnabled } },
                    { },
                    { clearInProgressCallback() },
                    { onBackPressed() }
                )
            } else {
                OnBackInvokedApi33.createOnBackInvokedCallback(
                    { onBackPressed() }
                )
            }
        }
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: BackPressedCallback) {
        val lifecycle = owner.lifecycle
        // Callbacks for an owner that is already destroyed are dropped. The cast requires the
        // lifecycle to be a LifecycleRegistry.
        if ((lifecycle as LifecycleRegistry).state == LifecycleStates.DESTROYED) {
            return
        }
        onBackPressedCallback.addCancellable(
            OnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
        )
        // Recomputed before the hook is attached, so the callback's current enabled state counts
        // immediately.
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    fun addCancellableCallback(onBackPressedCallback: BackPressedCallback): CallbackCancellable {
        onBackPressedCallbacks.add(onBackPressedCallback)
        val cancellable = CallbackCancellable(this, onBackPressedCallback)
        onBackPressedCallback.addCancellable(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback =
            ::updateEnabledCallbacks
        return cancellable
    }

    fun clearInProgressCallback() {
        (inProgressCallback ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }).run {
            inProgressCallback = null
        }
    }

    fun onBackPressed() {
        (inProgressCallback ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }).run {
            inProgressCallback = null
            this?.handleOnBackPressed()
            ?: run { fallbackOnBackPressed.run() }
        }
    }

    fun updateBackInvokedCallback(enable: Boolean) {
        val dispatcher = invokedDispatcher
        val callback = onBackInvokedCallback
        if (dispatcher == null || callback == null) {
            return
        }
        val api33 = OnBackInvokedApi33
        if (enable && !backInvokedRegistered) {
            // Registers at priority 0.
            api33.registerOnBackInvokedCallback(dispatcher, 0, callback)
            backInvokedRegistered = true
        } else if (!enable && backInvokedRegistered) {
            api33.unregisterOnBackInvokedCallback(dispatcher, callback)
            backInvokedRegistered = false
        }
    }

    fun updateEnabledCallbacks() {
        val hadEnabledCallbacks = hasEnabledCallbacks
        hasEnabledCallbacks = onBackPressedCallbacks.any { it.isEnabled }
        // Acts only when the flag changes. Going from zero enabled callbacks to one registers the
        // platform callback, while going from one to two does nothing.
        if (hasEnabledCallbacks != hadEnabledCallbacks && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateBackInvokedCallback(hasEnabledCallbacks)
        }
    }
}
