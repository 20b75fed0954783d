/*
 * Bundles many unrelated callback and converter roles into one class, and its integer variant
 * picks the behaviour in the few methods that check it: convert for response bodies, getChildren
 * for tree traversal, and toString. Most other overrides ignore the variant and return fixed
 * results, such as empty member lists, a no-op throwable consumer or false for equality. The
 * companion holds shared preset instances. It also has static helpers that turn plain Kotlin
 * values and primitive arrays into constant-value objects, and that translate JVM type descriptor
 * strings to and from TypeDescriptor trees. createConstantValue and createArrayValue call each
 * other for array input.
 */
package unnamed

import androidx.activity.result.ActivityResult
import java.io.IOException
import kotlin.text.StringsKt
import okhttp3.ResponseBody
import okio.Buffer

/**
 * The variant is fixed at construction, and among the shown methods only 6, 7, 11 and 29 change
 * behaviour.
 */
class AnnotationValueFactory(@JvmField val variant: Int) :
    BodyConverter<ResponseBody?, Any?>,
    ValueConsumer<Throwable>,
    ResultCallback<ActivityResult>,
    EqualityPolicy,
    SizeScaler,
    ClassMembersProvider,
    ChildrenProvider,
    SnapshotPolicy,
    kotlin.coroutines.f,
    FlexibleTypeFactory {

    companion object {
        @JvmField
        val VARIANT_1 = AnnotationValueFactory(1)

        @JvmField
        val VARIANT_2 = AnnotationValueFactory(2)

        @JvmField
        val AUXILIARY = AuxiliaryVariant()

        @JvmField
        val VARIANT_4 = AnnotationValueFactory(4)

        @JvmField
        val VARIANT_5 = AnnotationValueFactory(5)

        @JvmField
        val BUFFERING_CONVERTER = AnnotationValueFactory(6)

        @JvmField
        val STREAMING_CONVERTER = AnnotationValueFactory(7)

        @JvmField
        val DISCARDING_CONVERTER = AnnotationValueFactory(8)

        @JvmField
        val VARIANT_10 = AnnotationValueFactory(10)

        @JvmField
        val VARIANT_11 = AnnotationValueFactory(11)

        @JvmField
        val VARIANT_12 = AnnotationValueFactory(12)

        @JvmField
        val VARIANT_13 = AnnotationValueFactory(13)

        @JvmField
        val VARIANT_14 = AnnotationValueFactory(14)

        @JvmField
        val VARIANT_15 = AnnotationValueFactory(15)

        @JvmField
        val VARIANT_16 = AnnotationValueFactory(16)

        @JvmField
        val VARIANT_17 = AnnotationValueFactory(17)

        /**
         * Has the same variant as VARIANT_17 but is a separate instance, so it behaves the same in
         * every variant-driven method.
         */
        @JvmField
        val VARIANT_17_SECOND = AnnotationValueFactory(17)

        @JvmField
        val VARIANT_18 = AnnotationValueFactory(18)

        @JvmField
        val VARIANT_19 = AnnotationValueFactory(19)

        @JvmField
        val VARIANT_20 = AnnotationValueFactory(20)

        @JvmField
        val VARIANT_21 = AnnotationValueFactory(21)

        @JvmField
        val VARIANT_22 = AnnotationValueFactory(22)

        @JvmField
        val VARIANT_23 = AnnotationValueFactory(23)

        @JvmField
        val VARIANT_24 = AnnotationValueFactory(24)

        @JvmField
        val VARIANT_25 = AnnotationValueFactory(25)

        @JvmField
        val VARIANT_26 = AnnotationValueFactory(26)

        @JvmField
        val VARIANT_27 = AnnotationValueFactory(27)

        @JvmField
        val VARIANT_28 = AnnotationValueFactory(28)

        /**
         * Variant 29 is the only one that gets its own name from toString.
         */
        @JvmField
        val NEVER_EQUAL_POLICY = AnnotationValueFactory(29)

        @JvmStatic
        fun createArrayValue(
            list: List<*>,
            moduleDescriptor: ModuleDescriptor?,
            primitiveKind: PrimitiveKind
        ): ArrayValue {
            // Each element is converted with a null module descriptor, and elements that map to
            // null are dropped, so listOf(1, Any()) yields a one-element list holding an IntValue.
            val iterable = list.toList() as Iterable<Any?>
            val destination = ArrayList<ValueHolder3>()
            for (item in iterable) {
                val element = createConstantValue(item, null)
                if (element != null) destination.add(element)
            }
            // With a module descriptor the array type is resolved from its builtIns; without one
            // the type comes from an ArrayTypeLambda built from primitiveKind.
            return if (moduleDescriptor != null) {
                val simpleType = moduleDescriptor.builtIns.getPrimitiveArrayKotlinType(primitiveKind)
                TypedArrayValue(destination, simpleType)
            } else {
                ArrayValue(
                    destination,
                    ArrayTypeLambda(primitiveKind, 15)
                )
            }
        }

        /**
         * Checks boxed primitives first, then String, then the eight primitive array types, then
         * null. Float, Double and Boolean all become PrimitiveValue. Any other type, such as a
         * List or an Array<Int>, returns null. Arrays pass the module descriptor on to
         * createArrayValue, but their elements are converted without it.
         */
        @JvmStatic
        fun createConstantValue(
            `object`: Any?,
            moduleDescriptor: ConcreteModuleDescriptor?
        ): ValueHolder3? =
            if (`object` is Byte) ByteValue(`object`)
            else if (`object` is Short) ShortValue(`object`)
            else if (`object` is Int) IntValue(`object`)
            else if (`object` is Long) LongValue(`object`)
            else if (`object` is Char) CharValue(`object`)
            else if (`object` is Float) PrimitiveValue(`object`)
            else if (`object` is Double) PrimitiveValue(`object`)
            else if (`object` is Boolean) PrimitiveValue(`object`)
            else if (`object` is String) StringConstantValue(`object`)
            else if (`object` is ByteArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.BYTE
            ) else if (`object` is ShortArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.SHORT
            ) else if (`object` is IntArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.INT
            ) else if (`object` is LongArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.LONG
            ) else if (`object` is CharArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.CHAR
            ) else if (`object` is FloatArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.FLOAT
            ) else if (`object` is DoubleArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.DOUBLE
            ) else if (`object` is BooleanArray) createArrayValue(
                `object`.toList(),
                moduleDescriptor,
                PrimitiveKind.BOOLEAN
            ) else if (`object` == null) NullValue(null)
            else null

        @JvmStatic
        fun parseDescriptor(representation: String): TypeDescriptor {
            // The representation must be non-empty, or indexing the first char throws. Primitive
            // descriptors are matched first by the first char of each JvmPrimitive desc.
            val c = representation[0]
            val primitive = JvmPrimitive.values().firstOrNull { it.desc[0] == c }
            return if (primitive != null) {
                PrimitiveOrVoidDescriptor(primitive)
            } else if (c == 'V') {
                PrimitiveOrVoidDescriptor(null as JvmPrimitive?)
            } else if (c == '[') {
                // Each leading '[' strips one char and recurses, so "[[Ljava/lang/String;" gives
                // two ArrayTypeDescriptor levels around ObjectTypeDescriptor("java/lang/String").
                val substring = representation.substring(1)
                ArrayTypeDescriptor(parseDescriptor(substring))
            } else if (c == 'L') {
                StringsKt.G(representation, ';') // result is ignored
                // Drops the leading 'L' and the trailing char, so "Ljava/lang/String;" becomes
                // "java/lang/String".
                val substring2 = representation.substring(1, representation.length - 1)
                ObjectTypeDescriptor(substring2)
            } else {
                // Any other leading char is also cut off along with the last char, so "Tfoo;"
                // becomes "foo".
                val substring3 = representation.substring(1, representation.length - 1)
                ObjectTypeDescriptor(substring3)
            }
        }

        @JvmStatic
        fun createClassType(internalName: String): ObjectTypeDescriptor =
            ObjectTypeDescriptor(internalName)

        @JvmStatic
        fun sampleRateForIndex(i: Int): Int {
            // Starts at 768000, which index 6 keeps unchanged and index 18 sets again explicitly.
            // Indexes 8 and 30 share 2250000. Any index not listed, such as 0 to 4, 13 or 19,
            // throws IllegalArgumentException.
            var rate = 768000
            when (i) {
                5 -> rate = 80000
                6 -> {}
                7 -> {
                    rate = 192000
                }

                8 -> rate = 2250000
                9 -> rate = 40000
                10 -> rate = 100000
                11 -> rate = 16000
                12 -> rate = 7000
                14 -> rate = 3062500
                15 -> rate = 8000
                16 -> rate = 256000
                17 -> rate = 336000
                18 -> rate = 768000
                20 -> rate = 63750
                30 -> rate = 2250000
                else -> throw IllegalArgumentException()
            }
            return rate
        }

        @JvmStatic
        fun toDescriptor(type: TypeDescriptor): String {
            // Reverses parseDescriptor. ObjectTypeDescriptor("java/lang/String") gives
            // "Ljava/lang/String;", an array of it gets one '[' prefix per level, and a primitive
            // descriptor with a null primitive gives "V". Any other TypeDescriptor subtype throws
            // IllegalBranchException.
            return if (type is ArrayTypeDescriptor) {
                "[${toDescriptor(type.elementType)}"
            } else if (type is PrimitiveOrVoidDescriptor) {
                val description = type.primitive
                return description?.desc ?: "V"
            } else if (type is ObjectTypeDescriptor) {
                TextUtil.appendStringAndChar(StringBuilder("L"), type.internalName, ';')
            } else {
                throw IllegalBranchException(0)
            }
        }
    }

    @Throws(IOException::class)
    override fun getScale(reader: SizeSpec, scale: Float): Any? {
        // The variant is ignored, and the product is rounded to the nearest whole number.
        return Math.round(ByteArrayPool.sqrt64(reader) * scale)
    }

    /**
     * Returns false for any pair, whatever the variant.
     */
    override fun neverEqual(first: Any?, second: Any?): Boolean = false

    /**
     * This and the other getContributed overrides return a fresh empty list, whatever the class
     * descriptor or variant.
     */
    override fun getContributedMembers(classDescriptor: FieldDescriptor2): Collection<Any?> =
        emptyList<Any?>()

    /**
     * Every throwable is swallowed without any effect.
     */
    override fun accept(throwable: Throwable) {}

    override fun getContributedVariables(classDescriptor: FieldDescriptor2): Collection<Any?> =
        emptyList<Any?>()

    override fun getContributedFunctions(name: Name, classDescriptor: FieldDescriptor2): Collection<Any?> =
        emptyList<Any?>()

    // 6 buffers the whole body, 7 hands it on as it is, any other variant closes it
    override fun convert(responseBody: ResponseBody?): Any? {
        when (variant) {
            6 -> {
                val body = responseBody!!
                try {
                    // The whole source is read into memory before returning, and the new body
                    // keeps the original content type and length. The finally block closes the
                    // original even if reading fails.
                    val buffer = Buffer()
                    body.source().readAll(buffer)
                    return ResponseBody.create(body.contentType(), body.contentLength(), buffer)
                } finally {
                    body.close()
                }
            }
            // The caller becomes responsible for closing the returned body.
            7 -> return responseBody
            else -> {
                // A null body throws here and in variant 6 because of !!, while variant 7 passes
                // null through.
                responseBody!!.close()
                return null
            }
        }
    }

    override fun getContributedConstructors(classDescriptor: FieldDescriptor2): Collection<Any?> =
        emptyList<Any?>()

    override fun getChildren(item: Any?): Iterable<*> {
        when (variant) {
            11 -> {
                val children = (item as ProtoNode).children
                // The list is presized to the child count and holds each child's keyName in order.
                // A null child throws NullPointerException.
                val destination = ArrayList<Any?>(children.size)
                val iterator = children.iterator()
                while (iterator.hasNext()) destination.add(iterator.next()!!.keyName)
                return destination as Iterable<*>
            }
            else -> return (item as ProtoWrapper).container.containers as Iterable<*>
        }
    }

    override fun createFlexibleType(
        proto: ProtoRecord,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): AbstractCallableDescriptor {
        // Throws for every variant, so no caller can use this factory to build flexible types.
        throw IllegalArgumentException("This method should not be used.")
    }

    override fun onActivityResult(result: ActivityResult) {
        // The result itself is ignored, and every activity result triggers a settings sync through
        // the service locator.
        ServiceLocator.get().getSettings().sync()
    }

    /**
     * Variants other than 29 fall back to the default Object string.
     */
    override fun toString(): String = when (variant) {
        29 -> "NeverEqualPolicy"
        else -> super.toString()
    }
}
