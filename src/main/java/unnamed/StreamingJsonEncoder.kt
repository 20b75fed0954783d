/*
 * Encodes values as JSON text into an output holder that nested encoders share. beginStructure
 * opens a bracket and picks an encoder for the nested kind, encodeElement writes separators and
 * names before each element, the encode methods write primitives, and endStructure closes the
 * bracket. Encoders are cached per write mode in the encoders array so nested structures reuse
 * them. For a polymorphic value, the discriminator key is stashed in pendingKey, and the next
 * beginStructure writes it as the first member.
 */
package unnamed

/**
 * writer holds the output and indentation used by every encoder in one run; encoders is indexed by
 * WriteMode ordinal and may be null, in which case nothing is cached.
 */
internal class StreamingJsonEncoder(
    private val writer: TaggedHolder,
    override val json: JsonCodec,
    private val mode: WriteMode,
    private val encoders: Array<JsonEncoder?>?
) : ClassReflectionKt(), JsonEncoder {

    override val serializersModule: MotionHost = json.module

    /**
     * explicitNulls here decides both shouldEncodeNulls and whether null elements are written at
     * all.
     */
    private val configuration = json.config

    /**
     * encodeElement sets this for map keys and the polymorphic type key so that numbers and
     * booleans come out quoted, and clears it before the value.
     */
    private var writeAsString = false
    private var pendingKey: String? = null

    init {
        val ordinal = mode.ordinal
        if (encoders != null) {
            val current = encoders[ordinal]
            // registers this encoder as the reusable one for its mode
            if (current !== null || current !== this) {
                encoders[ordinal] = this
            }
        }
    }

    override fun encodeJsonElement(element: JsonElement2) = encodeSerializableValue(JsonElementSerializer, element)

    override fun endStructure(descriptor: SerialDescriptor){
        // A mode whose end char is NUL has no closing bracket, so neither indentation nor output
        // changes.
        if (mode.end == '\u0000') return
        writer.decreaseIndent()
        writer.writeNewline()
        writer.writeChar(mode.end)
    }

    override fun beginStructure(descriptor: SerialDescriptor): FieldWriter {
        val newMode = json.determineSerialKind(descriptor)
        if (newMode.begin != '\u0000') {
            writer.writeChar(newMode.begin)
            writer.increaseIndent()
        }
        // The pending discriminator is written right after the opening bracket, e.g. {"type":
        // "Foo", ... for serialName Foo; clearing it keeps nested structures from repeating it.
        pendingKey?.let { key ->
            writer.writeNewline()
            writer.writeEscapedString(key)
            writer.writeChar(':')
            writer.writeSpace()
            encodeString(descriptor.serialName)
            pendingKey = null
        }
        // The same mode reuses this encoder; otherwise the cached encoder for the new mode is
        // used, or a new one is built, and its init stores it in the array.
        if (mode == newMode) return this

        return encoders?.get(newMode.ordinal) ?: StreamingJsonEncoder(writer, json, newMode, encoders)
    }

    override fun shouldEncodeNulls(descriptor: SerialDescriptor): Boolean = configuration.explicitNulls

    override fun encodeByte(value: Byte) {
        if (writeAsString) {
            encodeString(value.toString())
            return
        }
        writer.writeByte(value)
    }

    override fun encodeShort(value: Short) {
        if (writeAsString) {
            encodeString(value.toString())
            return
        }
        writer.writeShort(value)
    }

    override fun encodeInt(value: Int) {
        if (writeAsString) {
            encodeString(value.toString())
            return
        }
        writer.writeInt(value)
    }

    override fun encodeLong(value: Long) {
        if (writeAsString) {
            encodeString(value.toString())
            return
        }
        writer.writeLong(value)
    }

    override fun encodeFloat(value: Float) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            (writer.output as JsonStringWriter).writeRaw(value.toString())
        }
        // The value is written before this check, so the output text handed to the exception
        // already contains the non-finite value.
        if (value.isInfinite() || value.isNaN()) {
            throw DropHitTest.createNonFiniteException(writer.output.toString(), value)
        }
    }

    override fun encodeDouble(value: Double) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            (writer.output as JsonStringWriter).writeRaw(value.toString())
        }
        if (value.isInfinite() || value.isNaN()) {
            throw DropHitTest.createNonFiniteException(writer.output.toString(), value)
        }
    }

    override fun encodeBoolean(value: Boolean) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            (writer.output as JsonStringWriter).writeRaw(value.toString())
        }
    }

    /**
     * Chars are always quoted, whatever writeAsString is.
     */
    override fun encodeChar(value: Char) {
        encodeString(value.toString())
    }

    override fun encodeString(value: String) = writer.writeEscapedString(value)

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = encodeString(enumDescriptor.getElementName(index))

    override fun encodeNull() {
        writer.print("null")
    }

    override fun encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy,
        value: Any?
    ) {
        // With explicitNulls off, a null value is skipped entirely, so neither its element name
        // nor null is written.
        if (value != null || configuration.explicitNulls) {
            super.encodeNullableSerializableElement(descriptor, index, serializer, value)
        }
    }

    override fun encodeElement(descriptor: SerialDescriptor, index: Int) {
        when (mode) {
            WriteMode.LIST -> {
                if (!writer.enabled) writer.writeChar(',')
                writer.writeNewline()
            }
            WriteMode.MAP -> {
                if (!writer.enabled) {
                    // Indexes alternate key and value: index 0 is a key, index 1 gets ': ' then
                    // its value, index 2 starts the next key after ',' and a newline; keys always
                    // set writeAsString.
                    if (index % 2 == 0) {
                        writer.writeChar(',')
                        writer.writeNewline()
                        writeAsString = true
                    } else {
                        writer.writeChar(':')
                        writer.writeSpace()
                        writeAsString = false
                    }
                } else {
                    writer.writeNewline()
                    writeAsString = true
                }
            }
            // Index 0 is the type key, written quoted with no separator; index 1 is the value
            // after ', '.
            WriteMode.POLY_OBJ -> {
                val isPolyKey = index == 0
                if (isPolyKey) {
                    writeAsString = true
                }
                if (index == 1) {
                    writer.writeChar(',')
                    writer.writeSpace()
                    writeAsString = false
                }
            }
            else -> {
                if (!writer.enabled) writer.writeChar(',')
                writer.writeNewline()
                json.checkDescriptor(descriptor)
                encodeString(descriptor.getElementName(index))
                writer.writeChar(':')
                writer.writeSpace()
            }
        }
    }

    override fun encodeSerializableValue(serializer: SerializationStrategy, value: Any?) {
        if (serializer !is AbstractPolymorphicSerializer<*>) {
            serializer.serialize(this, value)
            return
        }

        // The discriminator comes from the declared base serializer, while the actual serializer
        // is looked up from the runtime value, which must be non-null here.
        val baseClassDiscriminator = json.polymorphicDiscriminator(serializer.descriptor)
        val actualSerializer = findPolymorphicSerializer(serializer, this, value as Any)
        checkPolymorphicKind(actualSerializer.descriptor.kind)
        // pendingKey must be set before serialize, because the actual serializer's beginStructure
        // is what writes it.
        pendingKey = baseClassDiscriminator
        actualSerializer.serialize(this, value)
    }

    override fun inlineEncoder(descriptor: SerialDescriptor): Encoder {
        // unsigned numbers and unquoted literals go through a dedicated writer on the same output
        if (descriptor.needsIndirectWriter()) {
            var composer = writer
            // An existing holder is reused; a new one wraps the same output and inherits
            // writeAsString, and null encoders keeps this encoder out of the cache.
            if (composer !is UnsignedNumberHolder) {
                composer = UnsignedNumberHolder(writer.output as JsonStringWriter, writeAsString)
            }
            return StreamingJsonEncoder(composer, json, mode, null)
        }
        if (descriptor.isInline && descriptor == JsonPrimitiveKt.jsonPrimitiveDescriptor) {
            var composer = writer
            if (composer !is UnquotedLiteralHolder) {
                composer = UnquotedLiteralHolder(writer.output as JsonStringWriter, writeAsString)
            }
            return StreamingJsonEncoder(composer, json, mode, null)
        }
        return this
    }
}
