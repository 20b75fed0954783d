/*
 * Implements one Function1 whose behavior is picked by selector, and name is the only data every
 * branch uses. Selectors 0 and 23 write name into a PropertyReceiver, and selector 1 is a string
 * equality test. Selectors 2 through 22 describe a function signature on a
 * FunctionSignatureBuilder, adding parameters and returns that all use name. Any other value
 * rebuilds a manifest object.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Each selector value is a separate lambda body sharing this class.
class DebugMenuAction(
    val name: String,
    val selector: Int
) : Lambda<Any>(1), Function1<Any, Any> {
    /**
     * The argument is cast to whatever type the selector expects, and a mismatched type throws
     * ClassCastException. Every branch except 1 and the last returns Unit.
     */
    override fun invoke(builder: Any): Any {
        return when(selector) {
            0 -> {
                val receiver = builder as PropertyReceiver
                PropertyKeys.stringKey.setValue(receiver, name)
                Unit
            }
            // Returns a Boolean. For example, with name "a", invoking with "a" gives true and
            // invoking with "b" gives false.
            1 -> builder as String == name
            2 -> {
                val r = builder as FunctionSignatureBuilder
                // This passes two qualifiers in a single parameter call, whereas selector 4 makes
                // two separate calls with one qualifier each.
                r.parameter(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier))
                Unit
            }
            3 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                Unit
            }
            4 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.parameter(name, TypeQualifiers.defaultQualifier)
                Unit
            }
            5 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.returns(name, TypeQualifiers.defaultQualifier)
                Unit
            }
            6 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.returns(name, TypeQualifiers.defaultQualifier)
                Unit
            }
            7 -> {
                val r = builder as FunctionSignatureBuilder
                r.returns(name, TypeQualifiers.defaultQualifier)
                Unit
            }
            8 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier))
                // The return is given as a primitive BOOLEAN kind rather than as a named type with
                // qualifiers.
                r.returnsPrimitive(PrimitiveKind.BOOLEAN)
                Unit
            }
            9 -> {
                val r = builder as FunctionSignatureBuilder
                r.returns(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier))
                Unit
            }
            10 -> {
                val r = builder as FunctionSignatureBuilder
                // These are the same calls as in selector 9.
                r.returns(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier))
                Unit
            }
            11 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier))
                Unit
            }
            12 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier))
                Unit
            }
            13 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.parameter(name, TypeQualifiers.defaultQualifier)
                // Unlike selectors 5 and 6, the return here uses returnQualifier instead of
                // defaultQualifier.
                r.returns(name, TypeQualifiers.returnQualifier)
                Unit
            }
            14 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.parameter(name, TypeQualifiers.defaultQualifier)
                // These are the same calls as in selector 13.
                r.returns(name, TypeQualifiers.returnQualifier)
                Unit
            }
            15 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.returnsPrimitive(PrimitiveKind.BOOLEAN)
                Unit
            }
            16 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier))
                Unit
            }
            17 -> {
                val r = builder as FunctionSignatureBuilder
                // This is the only return in this class that combines defaultQualifier with
                // otherQualifier.
                r.returns(name, *arrayOf(TypeQualifiers.defaultQualifier, TypeQualifiers.otherQualifier))
                Unit
            }
            18 -> {
                val r = builder as FunctionSignatureBuilder
                r.returns(name, TypeQualifiers.otherQualifier)
                Unit
            }
            19 -> {
                val r = builder as FunctionSignatureBuilder
                // The two qualifiers are passed as varargs to a single parameter call.
                r.parameter(name, TypeQualifiers.defaultQualifier, TypeQualifiers.otherQualifier)
                Unit
            }
            20 -> {
                val r = builder as FunctionSignatureBuilder
                r.returns(name, TypeQualifiers.returnQualifier)
                Unit
            }
            21 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.returnsPrimitive(PrimitiveKind.BOOLEAN)
                Unit
            }
            22 -> {
                val r = builder as FunctionSignatureBuilder
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.parameter(name, TypeQualifiers.defaultQualifier)
                r.returnsPrimitive(PrimitiveKind.BOOLEAN)
                Unit
            }
            23 -> {
                val receiver = builder as PropertyReceiver
                // This stores a one-element list holding name, in contrast to selector 0, which
                // stores name as a plain string.
                receiver.set(
                    PropertyKeys.stringListKey,
                    listOf(name)
                )
                Unit
            }
            else -> {
                // The argument is cast to g1, and its n() result is treated as a ManifestBuilder.
                // The pools map is handed to pj0, the collection returned by s() on the b field is
                // cleared, and name is added through b(name). The built result is then cast back
                // to g1 and returned.
                val manifest = builder as ads_mobile_sdk.g1
                val manifestBuilder = manifest.n() as ManifestBuilder
                val pools = manifestBuilder.getPoolsMap()
                ads_mobile_sdk.pj0(pools)
                // b() is called before each read of the b field, and these steps run in this
                // order.
                manifestBuilder.b()
                (manifestBuilder.b as ads_mobile_sdk.g1).s().clear()
                manifestBuilder.b()
                (manifestBuilder.b as ads_mobile_sdk.g1).b(name)
                manifestBuilder.a() as ads_mobile_sdk.g1
            }
        }
    }
}
