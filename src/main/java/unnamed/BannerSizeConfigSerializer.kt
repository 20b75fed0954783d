/*
 * Converts BannerSizeConfig to and from a structured encoding with three nullable fields: preset
 * as a string, width and height as integers. deserialize accepts elements in whatever order the
 * decoder yields them and records each one it sees in a bit mask, which it passes to the
 * constructor with the values. serialize leaves the field writing to BannerSizeConfig's own
 * write$Self. Both directions open and close the structure with the same shared descriptor.
 */
package unnamed

import co.solvaza.library.managers.adspreloading.data.BannerSizeConfig

object BannerSizeConfigSerializer : GeneratedClassSerializer {
    /**
     * Elements are registered in index order, so preset, width and height get indexes 0, 1 and 2,
     * which the when branches in deserialize match.
     */
    @JvmField
    val classDescriptor: GeneratedDescriptor = GeneratedDescriptor(
        "co.solvaza.library.managers.adspreloading.data.BannerSizeConfig",
        this,
        3
    ).also {
        it.addElement("preset", true)
        it.addElement("width", true)
        it.addElement("height", true)
    }

    override val descriptor: DescriptorInfo
        get() = classDescriptor

    override fun typeParametersSerializers(): Array<TypeSerializer> = SerializerDefaults.emptyArray

    /**
     * Order must match the descriptor's element indexes; each serializer is wrapped as nullable,
     * so an explicit null is a legal value.
     */
    override fun childSerializers(): Array<TypeSerializer> = arrayOf(
        SerializerExtensions.nullable(StringCodec),
        SerializerExtensions.nullable(IntCodec),
        SerializerExtensions.nullable(IntCodec)
    )

    override fun deserialize(decoder: ValueDecoder): BannerSizeConfig {
        val iq = decoder.beginStructure(classDescriptor)

        var regionOrLanguage: String? = null
        var width: Int? = null
        var height: Int? = null

        // Bit 0 marks preset, bit 1 width, bit 2 height; input holding only width and height
        // yields 0b110, which is 6. The constructor thus learns which fields were present, not
        // just their values.
        var bitMask = 0
        var continueLoop = true
        while (continueLoop) {
            val index = iq.decodeElementIndex(classDescriptor)

            // -1 signals that no elements remain; any index other than 0 to 2 throws
            // UnknownIndexException.
            when (index) {
                -1 -> continueLoop = false
                0 -> {
                    regionOrLanguage = iq.decodeNullableElement(
                        classDescriptor,
                        0,
                        StringCodec,
                        regionOrLanguage
                    ) as String?

                    bitMask = bitMask or 0b1
                }
                1 -> {
                    width = iq.decodeNullableElement(
                        classDescriptor,
                        1,
                        IntCodec,
                        width
                    ) as Int?

                    bitMask = bitMask or 0b10
                }
                2 -> {
                    height = iq.decodeNullableElement(
                        classDescriptor,
                        2,
                        IntCodec,
                        height
                    ) as Int?

                    bitMask = bitMask or 0b100
                }
                else -> throw UnknownIndexException(index)
            }
        }
        // The structure is closed only after the loop has consumed every element.
        iq.endStructure(classDescriptor)

        return BannerSizeConfig(bitMask, regionOrLanguage, width, height, null)
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        val v = value as BannerSizeConfig
        val output = encoder.beginStructure(classDescriptor)
        BannerSizeConfig.`write$Self`(
            v,
            output,
            classDescriptor
        )
        output.endStructure(classDescriptor)
    }
}
