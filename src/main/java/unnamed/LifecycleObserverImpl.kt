/*
 * Reacts to each lifecycle callback by launching one coroutine per entry of the map given to the
 * base class, in the scope given with it. Every callback runs the same loop. It passes the entry's
 * key and value, plus an integer that differs per callback, to ads_mobile_sdk.bf. It then wraps
 * the result with ads_mobile_sdk.k5 and launches it with EmptyCoroutineContext. An empty map
 * launches nothing.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class LifecycleObserverImpl(scope: CoroutineScope, map: Map<*,*>): AdapterBase(scope, map), LifecycleObserver{
    override fun onCreate() {
        // Each key is cast to String, so a non-String key throws ClassCastException and the
        // remaining entries are not launched.
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 9)
            // Launching does not wait, so onCreate returns before the work finishes, and
            // coroutines for several entries may run at once.
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }

    override fun onAppear() {
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 12)
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }

    override fun onLoad() {
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 6)
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }

    override fun onStart() {
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 2)
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }

    /**
     * Teardown also only launches new work; this method cancels nothing started by earlier
     * callbacks.
     */
    override fun onDestroy() {
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 3)
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }

    override fun onPause() {
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 4)
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }

    override fun onResume() {
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 7)
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }

    override fun onStop() {
        for (entry in (map as Map<*,*>)){
            val block = ads_mobile_sdk.bf(entry.key as String, entry.value, null, 11)
            CoroutineUtils.launch(scope as CoroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
        }
    }
}
