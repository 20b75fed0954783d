/*
 * Coroutine exception handler filtered by kind: kind 0 accepts every RetryException outright and
 * lets tryCancel decide other causes, while any other kind declines all causes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionFilter extends CoroutineExceptionHandlerBase {
    public final int kind;

    public CoroutineExceptionFilter(
            CoroutineContext context, Continuation2 continuation, int kind) {
        super(continuation, context);
        this.kind = kind;
    }

    @Override
    public final boolean shouldHandle(Throwable cause) {
        switch (this.kind) {
            case 0:
                return cause instanceof RetryException ? true : tryCancel(cause);
            default:
                return false;
        }
    }
}
