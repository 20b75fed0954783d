/*
 * Lazily builds a fully qualified name under the built-ins package: kind 0 appends the owner's
 * array type name, and any other kind appends its plain type name.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BuiltInsChildNameLambda(val owner: BuiltInPrimitive, val kind : Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when(kind){
            0 -> BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME.child(owner.getArrayTypeName())
            else -> BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME.child(owner.getTypeName())
        }
}
