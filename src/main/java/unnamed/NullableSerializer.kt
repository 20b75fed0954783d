/*
 * Lets a serializer for non-null values also handle null: a marker written before each value tells
 * the decoder whether a value follows. Its descriptor is the wrapped serializer's descriptor
 * marked nullable. Equality and hash code follow the wrapped serializer, so two wrappers of equal
 * serializers compare equal.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class NullableSerializer<T : Any>(val valueSerializer: KSerializer<T>) : KSerializer<T?> {
    /**
     * Computed once at construction and returned by the descriptor getter below.
     */
    val valueDescriptor = valueSerializer.descriptor.nullable

    /**
     * Non-null values write a not-null marker and then go through the wrapped serializer; null
     * writes only a null marker.
     */
    override fun serialize(encoder: Encoder, value: T?) {
        when {
            value != null -> {
                encoder.encodeNotNullMark()
                encoder.encodeSerializableValue(valueSerializer, value)
            }

            else -> {
                encoder.encodeNull()
            }
        }
    }

    /**
     * Reads the marker before the wrapped serializer, in the same order serialize writes them.
     */
    override fun deserialize(decoder: Decoder): T? =
        if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(valueSerializer)
        } else {
            null
        }

    override val descriptor: SerialDescriptor
        get() = valueDescriptor

    override fun hashCode(): Int = valueSerializer.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerializer<*>) return false
        if (valueSerializer != other.valueSerializer) return false
        return true
    }
}
