/*
 * Serializes PackedLongArray as a sequence of long elements. On decoding, each element is appended
 * to a growable builder, which is either empty or seeded by toBuilder from existing content. On
 * encoding, the first size values of the backing storage are written. instance is the shared
 * serializer backed by LongElementSerializer.
 */
package unnamed

class LongArraySerializer2(elementSerializer: ValueSerializer) : ArraySerializerBase<Long, PackedLongArray, PackedLongArrayBuilder>(
    elementSerializer
) {
    override fun getCollectionSize(content: PackedLongArray): Int = content.storage.size
    override fun readElement(decoder: ArrayDecoder, index: Int, builder: PackedLongArrayBuilder) {
        val value = decoder.elementDecoder(descriptor, index).decodeLong()
        builder.ensureCapacity()
        // The value is written at the current position, and then position is incremented. For
        // example, if position is 3, the value goes to index 3 and position becomes 4.
        builder.buffer[builder.position++] = value
    }
    /**
     * The builder takes the content's array itself as its buffer and sets position to its length,
     * so decoded elements are appended after the existing values.
     */
    override fun toBuilder(content: PackedLongArray): PackedLongArrayBuilder = PackedLongArrayBuilder().apply {
        val storage = content.storage
        buffer = storage
        position = storage.size
        ensureCapacity(10)
    }
    override fun empty(): PackedLongArray = PackedLongArray(LongArray(0))
    override fun writeContent(encoder: FieldWriter, content: PackedLongArray, size: Int) {
        val storage: LongArray = content.storage
        // If size exceeds the length of storage, indexing throws.
        repeat(size) { i: Int ->
            encoder.elementEncoder(descriptor, i).encodeLong(storage[i])
        }
    }

    companion object {
        @JvmField
        val instance = LongArraySerializer2(LongElementSerializer.instance)
    }
}
