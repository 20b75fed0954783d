/*
 * Runs a collector block inside a SafeCollector built from the current coroutine context, then
 * does the same for a wrapped SafeFlow collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SafeFlow<T>(@JvmField val collector: FlowCollector<T>, @JvmField val block: suspend FlowCollector<T>.() -> Unit): FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)

    suspend fun collectSafely() {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.block()
        } finally {
            // Released in finally, so a throwing block still frees it.
            safeCollector.releaseIntercepted()
        }

        // A wrapped collector of the same kind runs its own block afterwards.
        val nestedFlow = collector
        if (nestedFlow is SafeFlow<*>) {
            nestedFlow.collectSafely()
        }
    }
}
