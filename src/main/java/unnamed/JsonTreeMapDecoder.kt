package unnamed

class JsonTreeMapDecoder(
	json: JsonCodec,
	private val objectValue: JsonObject
) :
	AbstractJsonTreeDecoder(json, objectValue, null, null) {
	private val keys = objectValue.content.keys.toList()
	// Each entry yields two elements: its key at an even index and its value at the following odd index
	private val elementCount: Int = keys.size * 2
	/**
	 * Starts at -1 so the first decodeElementIndex call returns index 0.
	 */
	private var position = -1

	override fun elementName(descriptor: SerialDescriptor, index: Int): String {
		// Key and value indices share one key: 4 and 5 both map to keys[2].
		val i = index / 2
		return keys[i]
	}

	override fun elementByTag(tag: String): JsonElement2 {
		// An even position is a key, so the tag itself is decoded as a primitive; an odd one reads
		// the value stored under that key.
		return if (position % 2 == 0) jsonPrimitive(tag) else objectValue.getValue(tag)
	}

	override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
		val m = position
		if (m < elementCount - 1) {
			position = m + 1
			return position
		}
		return -1
	}

	override fun currentObject(): JsonElement2 = objectValue

	override val jsonObject: JsonObject
		get() = objectValue

	override fun endStructure(descriptor: SerialDescriptor) {}
}
