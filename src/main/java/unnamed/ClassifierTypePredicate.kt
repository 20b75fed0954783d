/*
 * Returns true only for a type whose classifier is a type parameter declared by a function-like
 * descriptor.
 */
package unnamed

object ClassifierTypePredicate : (UnwrappedType) -> Boolean {

    override fun invoke(it: UnwrappedType): Boolean {
        val descriptor = it.constructor.declarationDescriptor
        descriptor?.let { decl ->
            if (decl is TypeParameterDescriptor) {
                return decl.containingDeclaration is FunctionLikeDescriptor
            }
        }
        return false
    }
}
