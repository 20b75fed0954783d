package unnamed

/**
 * Holds the state of alignment lines for an owner. A [kind] of 0 takes positions from the
 * coordinators themselves, any other kind from their delegates.
 */
class LayoutAlignmentState(owner: AlignmentLinesOwner, @JvmField val kind: Int) {

    /**
     * Declared as OwnerNode, but every use below casts it back to AlignmentLinesOwner to reach the
     * parent, children or inner coordinator.
     */
    @JvmField
    val owner: OwnerNode = owner

    /** Cached alignment line positions for this owner. */
    @JvmField
    val alignmentLines: HashMap<AlignmentLine, Int> = HashMap()

    /** Indicates that this [LayoutAlignmentState]'s cached values may have changed. */
    @JvmField
    var dirty: Boolean = true

    /**
     * When set, onAlignmentsChanged requests layout on the parent owner.
     */
    @JvmField
    var parentLayoutNeeded: Boolean = false

    /**
     * When set, onAlignmentsChanged calls requestSelfLayout on this owner.
     */
    @JvmField
    var selfLayoutNeeded: Boolean = false

    /**
     * When set, onAlignmentsChanged calls requestLayout on this owner.
     */
    @JvmField
    var drawNeeded: Boolean = false

    /**
     * Written only by updateAlignmentParent; null until that runs, or when no owner with pending
     * changes is found.
     */
    @JvmField
    var alignmentParent: AlignmentLinesOwner? = null


    /**
     * Any one set flag makes this owner a candidate that updateAlignmentParent picks for itself.
     */
    val hasPendingChanges: Boolean
        get() = parentLayoutNeeded || selfLayoutNeeded || drawNeeded

    val hasAlignmentParent: Boolean
        get() {
            // Refreshes `alignmentParent` before it is read.
            updateAlignmentParent()
            return alignmentParent != null
        }

    /**
     * For a nonzero kind the coordinator must have a delegate, otherwise the !! throws a
     * NullPointerException.
     */
    fun alignmentLinesOf(coordinator: LayoutCoordinator): Map<AlignmentLine, Int> {
        return when (kind) {
            0 -> coordinator.measureResult().alignmentLines()
            else -> {
                val delegate = coordinator.delegate()!!
                delegate.measureResult().alignmentLines()
            }
        }
    }

    fun positionOf(coordinator: LayoutCoordinator, line: AlignmentLine): Int {
        return when (kind) {
            0 -> coordinator.alignmentPosition(line)
            else -> {
                val delegate = coordinator.delegate()!!
                delegate.alignmentPosition(line)
            }
        }
    }

    /**
     * Recurses up the owner chain, marking each level dirty. At the root, parentOwner is null, so
     * it returns right after marking dirty, even if flags are set.
     */
    fun onAlignmentsChanged() {
        dirty = true
        val node = owner
        val parent = (node as AlignmentLinesOwner).parentOwner() ?: return
        if (parentLayoutNeeded) {
            parent.requestLayout()
        }
        if (selfLayoutNeeded) {
            node.requestSelfLayout()
        }
        if (drawNeeded) {
            node.requestLayout()
        }
        parent.alignmentState().onAlignmentsChanged()
    }

    /**
     * Child lines are gathered first. The inner coordinator's own lines are then added by putAll,
     * which replaces any child entry with the same key without applying the line's merger.
     */
    fun recalculate() {
        val lines = alignmentLines
        lines.clear()
        val collector = ChildAlignmentCollector(this, 4)
        val node = owner
        (node as AlignmentLinesOwner).forEachChildOwner(collector)
        lines.putAll(alignmentLinesOf(node.innerCoordinator()))
        dirty = false
    }

    // Chooses the owner whose pending changes this state follows: the owner itself,
    // the parent's choice, or the choice made from the current one's parent.
    fun updateAlignmentParent() {
        // With pending changes the owner picks itself. A root without them keeps its old choice.
        // Otherwise it takes the parent's choice if that still has pending changes. If not, it
        // keeps a current choice that is null or still pending, or else replaces it with the
        // refreshed choice of that choice's parent.
        var candidate: Any? = owner
        if (!hasPendingChanges) {
            val parent = (owner as AlignmentLinesOwner).parentOwner() ?: return
            val parentChoice = parent.alignmentState().alignmentParent
            candidate = parentChoice
            if (parentChoice == null || !parentChoice.alignmentState().hasPendingChanges) {
                val current = alignmentParent
                if (current == null || current.alignmentState().hasPendingChanges) {
                    return
                }
                current.parentOwner()?.alignmentState()?.updateAlignmentParent()
                candidate = current.parentOwner()?.alignmentState()?.alignmentParent
            }
        }
        alignmentParent = candidate as AlignmentLinesOwner?
    }

    companion object {
        @JvmStatic
        fun addAlignmentLine(
            state: LayoutAlignmentState,
            line: AlignmentLine,
            position: Int,
            coordinator: LayoutCoordinator
        ) {
            val lines = state.alignmentLines
            val start = position.toFloat()
            // The same number goes on both axes, so the axis read at the end is correct for
            // vertical and horizontal lines.
            var offset = PackedValues.ofFloats(start, start)
            var current = coordinator
            // Translate the offset through each coordinator until the owner's inner coordinator is reached.
            while (true) {
                offset = when (state.kind) {
                    0 -> current.toParentPosition(offset)
                    else -> {
                        val delegate = current.delegate()!!
                        // The packed Long holds x in the high 32 bits and y in the low 32. For
                        // example, 0x0000000A00000014 gives (10, 20).
                        val delegatePosition = delegate.position
                        OffsetMath.plus(
                            PackedValues.ofInts(
                                (delegatePosition shr 32).toInt(),
                                (delegatePosition and 0xffffffffL).toInt()
                            ),
                            offset
                        )
                    }
                }
                // The next chain must reach the inner coordinator. If it ends first, the !!
                // throws.
                current = current.next!!
                if (current == (state.owner as AlignmentLinesOwner).innerCoordinator()) {
                    break
                }
                // A coordinator that defines the line itself restarts the offset from its own
                // position.
                if (state.alignmentLinesOf(current).containsKey(line)) {
                    val linePosition = state.positionOf(current, line).toFloat()
                    offset = PackedValues.ofFloats(linePosition, linePosition)
                }
            }
            // Vertical lines read x and all others read y. For example, 12.5 rounds to 13.
            var rounded = Math.round(if (line is VerticalAlignmentLine) OffsetMath.xOf(offset) else OffsetMath.yOf(offset))
            // A line already present is combined with the new value through its merger rather than
            // overwritten.
            if (lines.containsKey(line)) {
                val existing = lines.getValue(line)
                rounded = (line.merger as Function2<Int, Int, Int>).invoke(existing, rounded)
            }
            lines[line] = rounded
        }
    }

}
