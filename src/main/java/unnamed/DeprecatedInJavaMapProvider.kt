/*
 * Supplies a one-entry map that sets the deprecation message argument to "Deprecated in Java";
 * each invoke builds a new map.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DeprecatedInJavaMapProvider : Lambda<Map<Name, StringConstantValue>>(0), Function0<Map<Name, StringConstantValue>> {
    override operator fun invoke(): Map<Name, StringConstantValue> =
        mapOf(DeprecationNames.message to StringConstantValue("Deprecated in Java"))
}
