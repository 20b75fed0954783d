/*
 * Checks a function descriptor and returns null when its return type is a subtype of its
 * receiver's type, and an error message otherwise. The receiver is the dispatch receiver, or the
 * extension receiver when there is no dispatch receiver. A function with no receiver or no return
 * type always fails. When the receiver is an implicit receiver of an expect class, it also passes
 * if the return type is a subtype of the expanded type of a type alias found under that class id
 * across module dependencies.
 */
package unnamed

object ReceiverTypeChecker : (FunctionDescriptor) -> String? {
    override fun invoke(function: FunctionDescriptor): String? {
        val receiver = function.dispatchReceiverParameter ?: function.extensionReceiverParameter
        var isValid = false
        if (receiver != null) {
            val isSubtype = function.returnType?.isSubtypeOf(receiver.type) ?: false
            if (!isSubtype) {
                // An expect class receiver also matches the expansion of a type alias found under its class id
                val value = receiver.value
                val matchesTypeAlias = if (value is ImplicitClassReceiver) {
                    val classDescriptor = value.classDescriptor
                    if (classDescriptor.isExpect) {
                        val classId = classDescriptor.classId
                        if (classId != null) {
                            val typeAlias = classDescriptor.module
                                .findClassifierAcrossModuleDependencies(classId) as? TypeAliasDescriptor
                            val returnType = function.returnType
                            if (typeAlias != null && returnType != null) {
                                returnType.isSubtypeOf(typeAlias.expandedType)
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (matchesTypeAlias) {
                    isValid = true
                }
            } else {
                isValid = true
            }
        }
        return if (!isValid) "receiver must be a supertype of the return type" else null
    }
}
