/*
 * Packs three coroutine lambda bodies into one class selected by kind. invoke casts the receiver
 * and second argument for that kind (a CoroutineScope with a PackedOffset or a Number, or a
 * GestureScope with a PackedOffset), builds a fresh instance of the same kind bound to the given
 * continuation, and runs its invokeSuspend with Unit. For every kind invokeSuspend rethrows a
 * failed result and otherwise returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final
class SuspendSwitch extends SuspendLambdaBase implements Function3 {
    public SuspendSwitch(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object receiver, Object value,Object continuationArg) {
        switch (this.kind) {
            case 0:
                CoroutineScope startScope = (CoroutineScope) receiver;
                long startOffset = ((PackedOffset) value).packedValue;
                Continuation startContinuation = (Continuation) continuationArg;
                // A new instance per call binds each invocation to its own continuation and leaves
                // this instance unchanged.
                return new SuspendSwitch(3, startContinuation,0)
                    .invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope stopScope = (CoroutineScope) receiver;
                float velocity = ((Number) value).floatValue();
                Continuation stopContinuation = (Continuation) continuationArg;
                return new SuspendSwitch(3, stopContinuation, 1)
                        .invokeSuspend(Unit.INSTANCE);
            // Every kind other than 0 and 1 lands here, so its arguments must be a GestureScope
            // and a PackedOffset or the casts throw.
            default:
                GestureScope gestureScope = (GestureScope) receiver;
                long gestureOffset = ((PackedOffset) value).packedValue;
                Continuation gestureContinuation = (Continuation) continuationArg;
                return new SuspendSwitch
                    (3, gestureContinuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
    
    public final int kind;
}
