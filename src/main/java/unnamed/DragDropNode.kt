/*
 * Routes drag events through a two-slot tree of nodes. upperChild holds the descendant currently
 * under the pointer, and lowerChild is the other child slot. updateDragTarget chooses upperChild
 * on each move and sends enter and exit notices as it changes. Drop asks upperChild first. Enter
 * and move go to lowerChild and reach upperChild only when lowerChild is null. Exit goes to both
 * children. onReset clears both slots.
 */
package unnamed

class DragDropNode(
    val dropHandler: (DragEventWrapper) -> Any?,
) : DragTargetBase(), DragTarget, DragSource {
    var upperChild: DragDropNode? = null
    var lowerChild: DragDropNode? = null

    override fun createResult() = AnnotationValueFactory.TWELVE

    override fun onReset() {
        lowerChild = null
        upperChild = null
    }

    /**
     * Boolean results are never null, so lowerChild is asked only when upperChild is null; with
     * neither child the result is false.
     */
    fun dispatchDragDrop(event: DragEventWrapper): Boolean =
        upperChild?.dispatchDragDrop(event) ?: lowerChild?.dispatchDragDrop(event) ?: false

    fun dispatchDragEnter(event: DragEventWrapper) {
        lowerChild?.dispatchDragEnter(event) ?: upperChild?.dispatchDragEnter(event)
    }

    fun dispatchDragExit(event: DragEventWrapper) {
        lowerChild?.dispatchDragExit(event)
        upperChild?.dispatchDragExit(event)
        // Only the upper slot is cleared; lowerChild stays linked for later events.
        upperChild = null
    }

    /**
     * Recomputes upperChild for this event, sends enter or exit notices for the change, and then
     * recurses into whichever node should track the pointer next.
     */
    fun updateDragTarget(event: DragEventWrapper) {
        val oldTarget = upperChild
        // Keep the current target while the drag position is inside it, otherwise search the descendants
        val newTarget = oldTarget
            ?.takeIf { ContextCompatHelper.containsOffset(it, FunctionTypeUtilsKt.offsetOf(event.event.x, event.event.y)) }
            ?: if (node.isAttached) {
                // Whatever the descendant traversal leaves in the holder's value is used as the
                // new target, or null if nothing was found.
                AdsRequestHolder(0).also { result ->
                    DragSearch.traverseDescendants(this, ForkedCaseLambda(result, 6, this, event))
                }.value as DragDropNode?
            } else {
                null
            }
        // A target appears: enter it, let it choose its own target, then tell lowerChild the drag
        // has left it.
        if (newTarget != null && oldTarget == null) {
            newTarget.dispatchDragEnter(event)
            newTarget.updateDragTarget(event)
            lowerChild?.dispatchDragExit(event)
        } else if (newTarget == null && oldTarget != null) {
            // The target is lost: lowerChild is entered and updated again before the old target
            // gets its exit.
            oldTarget.let { child ->
                lowerChild?.let { lower ->
                    lower.dispatchDragEnter(event)
                    lower.updateDragTarget(event)
                }
                child.dispatchDragExit(event)
            }
        } else if (newTarget != oldTarget) {
            // The target has switched to another node: the new one is entered and updated before
            // the old one exits.
            newTarget?.let { target ->
                target.dispatchDragEnter(event)
                target.updateDragTarget(event)
            }
            oldTarget?.dispatchDragExit(event)
        } else if (newTarget != null) {
            // Same target as before: only its own inner target is refreshed.
            newTarget.updateDragTarget(event)
        } else {
            // No target before or now, so lowerChild keeps tracking the pointer.
            lowerChild?.updateDragTarget(event)
        }
        upperChild = newTarget
    }

    fun dispatchDragMove(event: DragEventWrapper) {
        lowerChild?.dispatchDragMove(event) ?: upperChild?.dispatchDragMove(event)
    }
}
