/*
 * Runs a block on a Choreographer frame and hands its outcome to a suspended continuation: doFrame
 * passes the frame time in nanoseconds to the block and resumes the continuation with the block's
 * return value or, if the block throws, with a failure built from the throwable. The instance has
 * to be posted to a Choreographer to run at all.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Result$Companion;
import kotlin.jvm.functions.Function1;

public final class FrameContinuation implements Choreographer.FrameCallback {
    /**
     * Set by the constructor used, 0 from the three-argument form and 1 from the two-argument
     * form; doFrame branches on it.
     */
    public final int state;
    public final ResumableContinuation continuation;
    public final Function1 block;

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.state) {
            case 0: {
                final ResumableContinuation cancellableContinuation = this.continuation;
                final Function1 function1 = this.block;
                Object result;
                try {
                    Result$Companion companion = ResultSupport.companion;
                    // The frame time is boxed to pass through the generic Function1 signature.
                    result = function1.invoke(Long.valueOf(frameTimeNanos));
                } catch (Throwable th) {
                    Result$Companion companion = ResultSupport.companion;
                    // Catching Throwable sends errors as well as exceptions to the continuation,
                    // so the suspended caller sees the failure instead of it escaping the frame
                    // callback.
                    result = ResultUtils.failureOf(th);
                }
                cancellableContinuation.resumeWith(result);
                return;
            }
            default: {
                AndroidFrameClock androidFrameClock = AndroidFrameClock.INSTANCE;
                ResumableContinuation cancellableContinuation2 = this.continuation;
                Function1 function12 = this.block;
                Object result2;
                try {
                    Result$Companion companion = ResultSupport.companion;
                    result2 = function12.invoke(Long.valueOf(frameTimeNanos));
                } catch (Throwable th2) {
                    Result$Companion companion = ResultSupport.companion;
                    result2 = ResultUtils.failureOf(th2);
                }
                cancellableContinuation2.resumeWith(result2);
                return;
            }
        }
    }

    public FrameContinuation(ResumableContinuation cancellableContinuation, FrameClock frameClock, Function1 function1) {
        this.state = 0;
        this.continuation = cancellableContinuation;
        this.block = function1;
    }

    public FrameContinuation(ResumableContinuation cancellableContinuation, Function1 function1) {
        this.state = 1;
        this.continuation = cancellableContinuation;
        this.block = function1;
    }
}
