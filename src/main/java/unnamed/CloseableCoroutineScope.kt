package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Coroutine scope that cancels its context when it is closed.
 */
public class CloseableCoroutineScope : AutoCloseable, CoroutineScope {

    public override val coroutineContext: CoroutineContext

    public constructor(coroutineContext: CoroutineContext) {
        this.coroutineContext = coroutineContext
    }

    /**
     * Cancels the context of this scope without a cause.
     */
    public override fun close() {
        // Cancels everything in the context, including jobs started after this scope was created.
        this.coroutineContext.cancel(null)
    }
}
