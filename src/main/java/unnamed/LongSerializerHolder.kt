package unnamed

/**
 * Reads and writes the value directly as a primitive long, without conversion.
 */
object LongSerializerHolder : KSerializer<Long> {
  val longDescriptor = PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG)
  override val descriptor: SerialDescriptor
    get() = longDescriptor

  override fun deserialize(decoder: Decoder): Long {
    return decoder.decodeLong()
  }

  override fun serialize(encoder: Encoder, value: Long) {
    encoder.encodeLong(value)
  }
}
