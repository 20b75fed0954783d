/*
 * Serializes a Char as a primitive CHAR value; both directions are typed Any?, so decoding hands
 * back a boxed Char.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CharSerializer: KSerializer<Any?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)
    override fun deserialize(decoder: Decoder): Any =
        decoder.decodeChar()
    override fun serialize(encoder: Encoder, value: Any?) {
        // A null or non-Char value throws here, before the encoder is called.
        val c = value as Char
        encoder.encodeChar(c)
    }
}
