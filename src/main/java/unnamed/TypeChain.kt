/*
 * A singly linked chain of reflected types, where next is null at the last link.
 */
package unnamed

class TypeChain(
    val type: ReflectedType,
    val next: TypeChain?,
)
