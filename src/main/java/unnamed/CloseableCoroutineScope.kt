package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope that cancels its context when it is closed.
 */
public class CloseableCoroutineScope : AutoCloseable, CoroutineScopeBase {

    public override val coroutineContext: CoroutineContext

    public constructor(coroutineContext: CoroutineContext) {
        this.coroutineContext = coroutineContext
    }

    /**
     * Cancels the context of this scope without a cause.
     */
    public override fun close() {
        // Cancels everything in the context, including jobs started after this scope was created.
        CoroutineCancellation.cancel(this.coroutineContext, null)
    }
}
