package unnamed

import android.util.Base64
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.TinkProtoKeysetFormat
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.security.GeneralSecurityException
import java.util.ArrayDeque

abstract class SdkUtils2 {
    abstract fun createResult(sequencer: InputSequencer, newFormatVersion: FormatVersion): CreationResult

    companion object {
        /**
         * These fields are plain mutable statics with no synchronization, so a write on one thread
         * is not guaranteed to be visible on another.
         */
        @JvmField
        var timeoutSeconds: Int = 10
        @JvmField
        var maxRetries: Int = 50
        @JvmField
        var pollIntervalSeconds: Int = 10
        @JvmField
        var minDelay: Int = 10
        @JvmField
        var sharedEventSink: EventSink? = null

        @JvmField
        var debugEnabled: Boolean = false
        @JvmField
        var logLevel: Int = 1
        @JvmField
        var bufferSize: Int = 8192
        @JvmField
        var loggingEnabled: Boolean = false
        @JvmField
        var defaultEnabled: Boolean = true

        @JvmStatic
        fun parseAdSize(json: JsonObject): ads_mobile_sdk.g2? {
            return try {
                // A missing "width" or "height" makes the asInt call throw, which lands in the
                // catch and yields null.
                val width: Int = json["width"].asInt
                val height: Int = json["height"].asInt
                // "is_fluid_height" is optional and defaults to false when absent.
                val isFluidHeight = if (json.get("is_fluid_height") != null) json
                    .get("is_fluid_height").asBoolean else false
                ads_mobile_sdk.g2(width, height, isFluidHeight)
            } catch (error: Exception) {
                // Failures are recorded as messages instead of being rethrown, so callers only see
                // a null result.
                val messages = ErrorReports.from(error, error).messages
                // Falls back to the exception's class name when it has no message.
                val message = error.message ?: error.javaClass.name
                messages.add(message)
                null
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyset(keyset: String): ads_mobile_sdk.xu0 {
            // Tink requires InsecureSecretKeyAccess here because a serialized keyset carries
            // secret key material in the clear. Invalid Base64 throws IllegalArgumentException,
            // and a malformed keyset throws GeneralSecurityException.
            val keysetManager: KeysetHandle =
                TinkProtoKeysetFormat.parseKeyset(Base64.decode(keyset, 11), InsecureSecretKeyAccess.get())
            return ads_mobile_sdk.xu0(keysetManager)
        }

        @JvmStatic
        fun applyTraceMetaSet(
            protoBuilder: ads_mobile_sdk.mv0,
            traceMetaSet: ads_mobile_sdk.mi3,
        ) {
            val trace = traceMetaSet.a
            val builder = protoBuilder.a
            // Every write to builder.b is preceded by builder.b(). Keep that pairing when adding
            // fields.
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).s(trace.a)
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).c(trace.b)
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).r(trace.g)
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).l(traceMetaSet.b.b)
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).m(traceMetaSet.c.d)
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).n(traceMetaSet.c.e)
            builder.b()
            ads_mobile_sdk.kv0.y(builder.b as ads_mobile_sdk.kv0, traceMetaSet.b.e)
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).h(traceMetaSet.d.c)
            builder.b()
            (builder.b as ads_mobile_sdk.kv0).b(traceMetaSet.d.b)
            // The converted ad format is stored by its enum number.
            val adFormat = CommonUtils.toAdFormat(trace.c)
            builder.b()
            ads_mobile_sdk.kv0.v(builder.b as ads_mobile_sdk.kv0, adFormat.number)
        }

        @JvmStatic
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        inline fun forEachLine(reader: BufferedReader, action: (String) -> Unit) {
            reader.use {
                it.lineSequence().forEach(action)
            }
        }

        @JvmStatic
        fun nameOf(entity: NamedEntity): String = entity.displayName()


        /**
         * Returns the JVM name of the special builtin member that [callableMemberDescriptor] overrides,
         * or null if it overrides none.
         */
        @JvmStatic
        fun getBuiltinSignature(callableMemberDescriptor: CallableMemberDescriptor): String? {
            // Only built-in members are looked up. Any other descriptor returns null at once.
            val builtinMethodOverridden: CallableDescriptor? =
                if (BuiltIns.isBuiltIn(callableMemberDescriptor)) getBuiltinOverride(callableMemberDescriptor) else null
            if (builtinMethodOverridden == null) return null

            val original = DescriptorUtils.propertyIfAccessor(builtinMethodOverridden) ?: return null
            // Properties resolve through the fully qualified name of the overridden property, and
            // functions through their signature.
            if (original is PropertyDescriptor) {
                BuiltIns.isBuiltIn(original)
                val overriddenProperty = DescriptorUtils.getOverride(
                    DescriptorUtils.propertyIfAccessor(original),
                    OverriddenPropertyMatcher.INSTANCE
                )
                if (overriddenProperty != null) {
                    val methodNameOrNull = BuiltinNames.fqNameToName[DescriptorUtils.fqNameOf(overriddenProperty)]
                    if (methodNameOrNull != null) return methodNameOrNull.asString()
                }
            } else if (original is FunctionDescriptor) {
                val signature = SpecialGenericSignatures.getSignature(original)
                    ?: return null

                val map: Map<String, Name> = BuiltinSpecialNames.signatureToName
                val mapName = map[signature]
                if (mapName != null) return mapName.asString()
            }

            return null
        }

        /**
         * Returns the builtin member overridden by [descriptor] when its name is one of the
         * special builtin names, or null otherwise.
         */
        @JvmStatic
        fun getBuiltinOverride(descriptor: CallableDescriptor): CallableDescriptor? {
            // Either the callable's own name or, for an accessor, its property's name must be on a
            // special-name list before any override search runs.
            if (BuiltinSpecialNames.specialNames.contains(descriptor.getName()) ||
                BuiltinNames.propertyShortNames.contains(DescriptorUtils.propertyIfAccessor(descriptor).getName())
            ) {
                // Property getters use the same matcher as properties.
                if (descriptor is PropertyDescriptor || descriptor is PropertyGetterDescriptor) {
                    return DescriptorUtils.getOverride(descriptor, BuiltinPropertyMatcher.INSTANCE)
                }
                if (descriptor is FunctionDescriptor) {
                    return DescriptorUtils.getOverride(descriptor, BuiltinFunctionMatcher.INSTANCE)
                }
            }
            return null
        }

        /**
         * Like [getBuiltinOverride], falling back to the special builtin names.
         */
        @JvmStatic
        fun getSpecialBuiltinOverride(descriptor: CallableDescriptor): CallableDescriptor? {
            fun getSpecialBuiltinOverrideProp(descriptor: CallableDescriptor): CallableDescriptor? {
                val name = descriptor.getName()
                if (!BuiltinUtils.isSpecialBuiltinName(name)) return null
                return DescriptorUtils.getOverride(descriptor, SpecialBuiltinMatcher.INSTANCE)
            }

            // The builtin override takes precedence. The special-name search runs only when it
            // yields null.
            return getBuiltinOverride(descriptor)
                ?: getSpecialBuiltinOverrideProp(descriptor)
        }

        /**
         * Walks the superclasses of [klass], skipping aliases, and for the first one whose type
         * reaches the class declaring [specialCallableDescriptor] reports whether it is not a built-in.
         */
        @JvmStatic
        fun hasSpecialSuperclassMember(
            klass: FieldDescriptor2,
            specialCallableDescriptor: CallableDescriptor,
        ): Boolean {
            // The cast assumes the special member is declared directly in a class. Any other
            // container throws ClassCastException.
            val superKotlinClass = specialCallableDescriptor.containingDeclaration as FieldDescriptor2
            val superKotlinClassType = superKotlinClass.defaultType

            // Breadth-first search through the supertypes of subType for superType's constructor
            fun equivalentTypes(
                subType: KotlinType,
                superType: KotlinType,
            ): KotlinType? {
                val superTypeConstructor = superType.constructor

                // Each queued TypeChain links back to the subtype it was reached from, so a match
                // can be substituted back through every step to subType.
                val conversionDataQueue = ArrayDeque<TypeChain>()
                conversionDataQueue.add(TypeChain(subType, null))
                while (!conversionDataQueue.isEmpty()) {
                    val conversionData = conversionDataQueue.poll()
                    var upcastedType: KotlinType = conversionData.type
                    // Not the target yet, so all direct supertypes are enqueued. There is no
                    // visited set, so a supertype reachable by several paths is visited more than
                    // once.
                    if (upcastedType.constructor != superTypeConstructor) {
                        for (supertype in upcastedType.constructor.supertypes) {
                            conversionDataQueue.add(TypeChain(supertype, conversionData))
                        }
                        continue
                    }

                    // Substitute back along the chain of visited subtypes
                    var isInline = upcastedType.isInline
                    var currentNode: TypeChain? = conversionData.next
                    while (currentNode != null) {
                        val currentType = currentNode.type
                        val substitutionFactory = TypeSubstitutor.factory

                        // Projected arguments are captured before substitution. The result is then
                        // approximated to its upper bound so no captured type escapes.
                        upcastedType = if (currentType.arguments.any { it.projectionKind != TypePosition.INVARIANT }) {
                            val captured = CapturedTypes.wrapCapturing(
                                substitutionFactory.create(currentType.constructor, currentType.arguments)
                            ).buildSubstitutor().substitute(
                                upcastedType,
                                TypePosition.INVARIANT
                            )
                            TypeApproximation.approximate(captured).upper
                        } else {
                            substitutionFactory.create(
                                currentType.constructor,
                                currentType.arguments
                            ).buildSubstitutor().substitute(
                                upcastedType,
                                TypePosition.INVARIANT
                            )
                        }

                        // Once any type along the chain is inline, the result stays marked inline.
                        isInline = isInline || currentType.isInline
                        currentNode = currentNode.next
                    }

                    // Substitution only replaces arguments, so the constructor must still equal
                    // the target's. Anything else is an internal inconsistency.
                    if (upcastedType.constructor != superTypeConstructor) {
                        throw AssertionError(
                            "Type constructors should be equals!\n"
                                    + "substitutedSuperType: " + TypeConstructor.describe(upcastedType.constructor) + ", \n"
                                    + "\n"
                                    + "supertype: " + TypeConstructor.describe(superTypeConstructor) + " \n"
                                    + (upcastedType.constructor == superTypeConstructor).toString()
                        )
                    }

                    return TypeUtils.makeNullable(upcastedType, isInline)
                }

                return null
            }

            var ancestor: FieldDescriptor2? = klass

            while (true) {
                // The walk starts at klass's superclass, not at klass itself. Running out of
                // superclasses returns false.
                ancestor = ArbitraryAccess.getSuperclass(ancestor!!) ?: return false

                // Aliases are skipped, but the walk continues past them.
                if (ancestor !is ClassDescriptorAlias) {
                    val ancestorType = ancestor.defaultType
                    if (equivalentTypes(
                            ancestorType,
                            superKotlinClassType
                        ) != null
                    ) {
                        // The first matching ancestor alone decides the result.
                        return !BuiltIns.isBuiltIn(ancestor)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readAll(): String {
            val buffer = StringWriter()
            val charArray = CharArray(DEFAULT_BUFFER_SIZE)
            var chars = 0
            // read returns -1 at end of stream, which ends the loop.
            while ((read(charArray).also { chars = it }) >= 0) buffer.write(charArray, 0, chars)
            return buffer.toString()
        }

        /**
         * Finds the index of the first "HH:mm" entry in [windows], skipping indices in [fired],
         * whose time in minutes lies at most [minDelay] minutes before [startMin].
         * Returns null if there is none.
         */
        @JvmStatic
        fun findWindowIndex(
            windows: List<String>,
            minDelay: Int,
            startMin: Int,
            fired: Set<Int>,
        ): Int? {
            // Example: windows ["08:00", "09:30"], minDelay 10, startMin 575. "08:00" is 480, and
            // 575 > 490, so it is skipped. "09:30" is 570, and 570 ≤ 575 ≤ 580, so index 1 is
            // returned.
            return windows.withIndex().firstNotNullOfOrNull { (idx, str) ->
                if (idx in fired) {
                    return@firstNotNullOfOrNull null
                }
                // Only the whole entry is trimmed, so "9: 30" fails to parse because " 30" is not
                // an integer.
                val timeOfDay = str.trim().split(":")
                if (timeOfDay.size != 2) {
                    return@firstNotNullOfOrNull null
                }
                val hour = timeOfDay[0].toIntOrNull()
                val minute = timeOfDay[1].toIntOrNull()
                // Malformed or out-of-range entries are skipped, not reported.
                if (hour == null || minute == null || hour !in 0..23 || minute !in 0..59) {
                    return@firstNotNullOfOrNull null
                }
                val startTime = hour * 60 + minute
                // Both bounds are inclusive and nothing wraps past midnight. For example, "23:55"
                // never matches a startMin of 2.
                if (startTime <= startMin && startMin <= startTime + minDelay) {
                    return@firstNotNullOfOrNull idx
                } else {
                    return@firstNotNullOfOrNull null
                }
            }
        }

    }
}
