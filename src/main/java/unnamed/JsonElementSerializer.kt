/*
 * Encodes a JSON element tree by checking each value's runtime subtype and handing objects, arrays
 * and primitives to their own serializers. Decoding reads the whole element in a single call from
 * a JSON decoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JsonElementSerializer : KSerializer<JsonElement2> {
    @JvmField
    val elementDescriptor = ju.c(
        "kotlinx.serialization.json.JsonElement",
        a65.t,
        arrayOf<SerialDescriptor>(),
        ly1.u,
    )

    override val descriptor: SerialDescriptor
        get() = elementDescriptor

    override fun deserialize(decoder: Decoder): JsonElement2 {
        val jsonDecoder = Analytics.asJsonDecoder(decoder)
        return jsonDecoder.decodeJsonElement()
    }

    override fun serialize(encoder: Encoder, value: JsonElement2) {
        Analytics.asJsonEncoder(encoder)
        // A subtype other than these three writes nothing, since this when has no else branch.
        when (value) {
            is JsonObjectElement -> {
                encoder.encodeSerializableValue(
                    jb3, value,
                )
            }

            is JsonArrayElement -> {
                encoder.encodeSerializableValue(za3, value)
            }

            is JsonPrimitiveElement -> {
                encoder.encodeSerializableValue(SerializerObject, value)
            }
        }
    }
}
