/*
 * Adapts a two-argument Kotlin function to a render call: invoke casts its first argument to
 * UiComposer, passes it with the stored kind, the stored value and flags from
 * CoroutineBuilders.updateFlags to ComposableRenderer.render, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public ActionInvoker(int kind, long value, int flags) {
        super();
        this.kind = kind;
        this.localObject = value;
    }

    public final Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changed).intValue();
        int updatedFlags = CoroutineBuilders.updateFlags(49);
        ComposableRenderer.render(kind, localObject, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final int kind;
    public final long localObject;
}
