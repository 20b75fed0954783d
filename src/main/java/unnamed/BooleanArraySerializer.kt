/*
 * Serializes BooleanArray with kotlinx.serialization through the generic primitive-array
 * serializer: decoding appends elements one at a time to a growable builder, and encoding writes
 * them back by index.
 */
package unnamed

object BooleanArraySerializer :
    PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(BooleanSerializer.INSTANCE) {
    override fun BooleanArray.collectionSize(): Int {
        return size
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: BooleanArrayBuilder
    ) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        // Grows the buffer before the write, so that the position stays inside it.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    /**
     * Wraps the existing array as the buffer with position at its end, so decoded elements are
     * appended after the current contents.
     */
    override fun BooleanArray.toBuilder(): BooleanArrayBuilder {
        val builder = BooleanArrayBuilder()
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): BooleanArray {
        return BooleanArray(0)
    }

    override fun writeContent(
        encoder: CompositeEncoder,
        content: BooleanArray,
        size: Int
    ) {
        // Writes only the first size elements, which can be fewer than content.size.
        for (index in 0 until size) encoder.encodeBooleanElement(
            descriptor,
            index,
            content[index]
        )
    }
}
