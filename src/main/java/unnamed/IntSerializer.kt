/*
 * Serializes Int values as a primitive INT.
 */
package unnamed

object IntSerializer : ValueSerializer {
    override val descriptor: ValueDescriptor = PrimitiveDescriptor("kotlin.Int", ValueKind.INT)

    override fun deserialize(decoder: ValueDecoder): Int {
        return decoder.decodeInt()
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        // Any Number is accepted and converted with toInt, so 3.9 becomes 3.
        val int = (value as Number).toInt()
        encoder.encodeInt(int)
    }
}
