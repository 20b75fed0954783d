/*
 * Serializes a Long as a primitive long, using a descriptor named kotlin.Long of kind LONG. It
 * passes the value straight to the encoder and reads it straight back from the decoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LongSerializerHolder : KSerializer<Long> {
  val longDescriptor = PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG)
  override val descriptor: SerialDescriptor
    get() = longDescriptor

  override fun deserialize(decoder: Decoder): Long {
    return decoder.decodeLong()
  }

  override fun serialize(encoder: Encoder, value: Long) {
    encoder.encodeLong(value)
  }
}
