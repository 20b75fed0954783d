package unnamed

/**
 * Serializer for unsigned 16-bit integers (UShort).
 *
 * Converts the `UShort` value into its raw [Short] representation when encoding
 * and reconstructs it back when decoding.
 *
 * Example JSON:
 * ```
 * 65535
 * ```
 */
public object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlineDescriptors.create(ShortValueSerializer.INSTANCE, "kotlin.UShort")

    override fun serialize(encoder: Encoder, value: UShort) {
        // The raw 16-bit pattern passes through unchanged in both directions, so decoding an
        // encoded value returns the same UShort.
        encoder.encodeInline(descriptor).encodeShort(value.value)
    }

    override fun deserialize(decoder: Decoder): UShort =
        UShort((decoder.decodeInline(descriptor)).decodeShort())
}
