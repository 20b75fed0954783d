package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder

// Mode 0 decodes only when a not-null mark is present, any other mode always decodes.
class DeserializeLambda(
    val decoder: Decoder,
    val deserializer: DeserializationStrategy<*>,
    val previousValue: Any?,
    val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (mode) {
            // Without a not-null mark the value is not read and null is returned.
            0 -> if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(deserializer) else null
            else -> decoder.decodeSerializableValue(deserializer)
        }
}
