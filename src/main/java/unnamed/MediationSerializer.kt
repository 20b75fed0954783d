/*
 * kotlinx.serialization serializer for Mediation with two elements, "mediation" and "placement".
 * Deserialization reads elements in whatever order the decoder reports them and records which ones
 * it saw in a bitmask. It then passes that mask, with the values, to the Mediation constructor.
 * Serialization hands the writing to Mediation's write$Self between beginStructure and
 * endStructure.
 */
package unnamed

import co.solvaza.library.managers.adspreloading.data.Mediation

object MediationSerializer : GeneratedSerializer<Mediation> {
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "co.solvaza.library.managers.adspreloading.data.Mediation",
            this,
            2
        )
        // The false argument marks each element as not optional.
        pluginDescriptor.addElement("mediation", false)
        pluginDescriptor.addElement("placement", false)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The placement serializer comes from Mediation's own child-serializer table at index 1;
        // mediation uses the plain string serializer.
        val placementSerializer = Mediation.`$childSerializers`[1]
        return arrayOf(StringSerializer.INSTANCE, placementSerializer)
    }

    override fun deserialize(
        decoder: Decoder
    ): Mediation {
        val desc: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = Mediation.`$childSerializers`
        var readAll = true
        // Bit 0x01 records that mediation was seen and bit 0x02 that placement was seen. For
        // example, input with only placement leaves the mask at 0x02 and mediation at null.
        var mask = 0
        var mediation: String? = null
        var placement: List<*>? = null
        while (readAll) {
            // An index of -1 means the decoder has no more elements, which ends the loop; any
            // index above 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    readAll = false
                }

                0 -> {
                    mediation = composite.decodeStringElement(desc, 0)
                    mask = mask or 0x01
                }

                1 -> {
                    // Passes the earlier placement value, so a repeated key can be merged with it
                    // instead of starting from empty.
                    placement = composite.decodeSerializableElement(desc, 1, serializers[1], placement) as List<*>?
                    mask = mask or 0x02
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return Mediation(mask, mediation, placement, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: Mediation
    ) {
        val desc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(desc)
        Mediation.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Mediation has no type parameters, so this is the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY
    }
}
