package unnamed

/**
 * Singleton serializer for [JsonNull].
 *
 * Handles serialization of the explicit JSON `null` literal,
 * ensuring it is represented correctly in formats such as JSON.
 *
 * Example JSON:
 * ```
 * { "value": null }
 * ```
 */
public object JsonNullSerializer : KSerializer<JsonNull> {
    override val descriptor: SerialDescriptor = CoroutineResults.buildSerialDescriptor(
        "kotlinx.serialization.json.JsonNull", SerialKinds.NULL_KIND, emptyArray<SerialDescriptor>(), DescriptorBuilders.DEFAULT
    )

    override fun deserialize(decoder: Decoder): JsonNull {
        JsonCodecChecks.verifyDecoder(decoder)
        // decodeNotNullMark returns true when the next value is not null. Any non-null input
        // therefore fails, reported at position 0.
        if (decoder.decodeNotNullMark()) {
            throw JsonParseException("Expected 'null' literal", 0)
        }
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        JsonCodecChecks.verifyEncoder(encoder)
        // Only the null literal is written; the value carries no data.
        encoder.encodeNull()
    }
}
