/*
 * Property reference built with the NO_RECEIVER marker that reads a value by passing the given
 * receiver as the only argument to its getter caller.
 */
package unnamed;

import java.util.Objects;

public final class NoReceiverPropertyRef extends CallablePropertyBase {
    public NoReceiverPropertyRef(String name, int flags, String signature, Class ownerClass) {
        super(NoReceiverMarker.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        Object[] args = {receiver};
        return ((PropertyCaller) getGetter()).call(args);
    }

    public NoReceiverPropertyRef(KClass owner, String name, String signature) {
        // The flags argument is 1 for a null owner and 0 otherwise.
        super(NoReceiverMarker.NO_RECEIVER, ((KotlinReflectionHelper) owner).getJavaClass(), name, signature, !Objects.nonNull(owner) ? 1 : 0);
    }
}
