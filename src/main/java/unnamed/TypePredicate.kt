/*
 * Tests whether a leaf type node's constructor node is a MatchedConstructor; INSTANCE is a shared
 * arity-1 instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TypePredicate(arity: Int) : Lambda<Boolean>(arity), Function1<LeafTypeNode, Boolean> {
  override operator fun invoke(it: LeafTypeNode): Boolean {
    val node: TypeNode = it
    return node.constructorNode() is MatchedConstructor
  }

  companion object {
    @JvmField val INSTANCE = TypePredicate(1)
  }
}
