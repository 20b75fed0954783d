/*
 * Hands out the shared SerializerObject singleton as its serialization strategy.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final SerializationStrategy serializer() {
        return SerializerObject.INSTANCE;
    }
}
