package unnamed

/**
 * A Char is serialized as a single primitive char.
 */
object CharSerializer: KSerializer {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)
    override fun deserialize(decoder: Decoder): Any =
        decoder.decodeChar()
    override fun serialize(encoder: Encoder, value: Any?) {
        // Any non-Char value throws ClassCastException.
        val c = value as Char
        encoder.encodeChar(c)
    }
}
