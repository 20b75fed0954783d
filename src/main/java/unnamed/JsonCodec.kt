/*
 * Turns strings into values and values into strings using one shared config and module. Encoding
 * borrows a char buffer from DEFAULT_POOL and hands it back in a finally block.
 */
package unnamed

abstract class JsonCodec(val config: JsonConfig, val module: MotionHost) {
    val pool: RoutePool = RoutePool()
    fun <T> decodeFromString(deserializer: SerializationStrategy<T>, string: String): T {
        val input = JsonStringReader(string)
        val decoder = StreamDecoder(this, WireKind.OBJ, input, deserializer.descriptor, null)
        val result = decoder.decodeSerializableValue(deserializer)
        // Close runs only when decoding succeeds; a thrown exception skips it.
        input.close()
        return result
    }

    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val result = JsonWriter(4, false)
        result.buffer = DEFAULT_POOL.take(128)
        return result.let {
            try {
                SerialKind2.encode(this, it, serializer, value)
                result.toString()
            } finally {
                // Runs even when encoding throws, so the borrowed buffer still goes back to the
                // pool.
                DEFAULT_POOL.recycle(result.buffer as CharArray)
            }
        }
    }

    companion object Default : JsonCodec(
        JsonConfig(false, false, false, false, true, "    ", "type", true),
        EmptySerializersModule
    )
}
