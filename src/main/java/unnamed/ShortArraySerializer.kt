/*
 * Encodes a ShortArray element by element with its indexes, and decodes it by appending each
 * element to a ShortArrayBuilder.
 */
package unnamed

/**
 * Serializer for [ShortArray] values.
 */

object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(ShortElementSerializer) {
    override fun collectionSize(o: ShortArray): Int  {
        return o.size
    }
    override fun readElement(iq: ArrayDecoder, i: Int, o: ShortArrayBuilder) {
        val value = iq.decodeShortElement(descriptor, i)
        // Capacity is made sure before each write, so position never runs past the end of buffer.
        o.ensureCapacity()
        o.buffer[o.position++] = value
    }

    override fun toBuilder(o: ShortArray): ShortArrayBuilder {
        val builder = ShortArrayBuilder()
        builder.buffer = o
        builder.position = o.size
        builder.ensureCapacity(10)
        return builder
    }
    override fun empty(): ShortArray = ShortArray(0)

    override fun serializeContent(kq: ArrayEncoder, o: ShortArray, i: Int) {
        // Only the first i elements are written, so i must not exceed o.size.
        for (index in 0 until i) kq.encodeShortElement(descriptor, index, o[index])
    }
}
