/*
 * Encodes and decodes IntArray values element by element with IntElementCodec, and grows an
 * IntBufferBuilder while decoding.
 */
package unnamed

object IntArraySerializer : PrimitiveArrayCodec(IntElementCodec) {
    override fun sizeOf(array: Any): Int = (array as IntArray).size
    
    override fun decodeElement(decoder: ArrayDecoder, index: Int, builder: Any) {
        val intBuilder = builder as IntBufferBuilder
        val value = decoder.decodeInt(descriptor, index)
        // Capacity is ensured before each write, so position++ stays within the buffer.
        ArrayBuilderBase.ensureDefaultCapacity(intBuilder)
        intBuilder.buffer[intBuilder.position++] = value
    }

    override fun toBuilder(array: Any): Any {
        val values = array as IntArray
        val builder = IntBufferBuilder()
        // The builder starts positioned after the existing values, so decoded elements are
        // appended after them.
        builder.buffer = values
        builder.position = values.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun emptyArray(): Any = IntArray(0)

    override fun encodeContent(encoder: FieldWriter, content: Any, size: Int) {
        val values = content as IntArray
        for (i in 0 until size) encoder.writeTag(i, values[i], descriptor)
    }
}
