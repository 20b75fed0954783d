/*
 * Two traversal callbacks share one boolean flag: kind 0 sets it on every node it visits and
 * returns false, while other kinds clear it and cancel traversal at an active scroll node.
 */
package unnamed

class TraversalLambda(
    @JvmField val state: BooleanHolder,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val node = p1 as TraversableNode
                if (!state.value) {
                    // Before the flag is first set, a node that is not a scrollable container
                    // makes this cast throw.
                    node as ScrollableContainer
                }
                state.value = true
                return false
            }

            else -> {
                val result: TraversalAction
                if ((p1 as ScrollNode).isActive) {
                    state.value = false
                    result = TraversalAction.CancelTraversal
                } else {
                    result = TraversalAction.ContinueTraversal
                }
                return result
            }
        }
    }
}
