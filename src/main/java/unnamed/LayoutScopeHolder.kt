/*
 * Measures its single child with a relaxed minimum, then reports a size clamped back into the
 * incoming constraints and places the child through PlaceChildBlock.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LayoutScopeHolder : DragTargetBase(), MeasuringNode {
    var orientation: Direction? = null
    var content: Lambda<*>? = null

    override fun measure(measureScope: MeasureContext, measurable: MeasurableChild, constraints: Long): MeasureOutcome {
        // Only the minimum of the direction being wrapped is relaxed
        val minWidth = if (orientation != Direction.Vertical) 0 else ConstraintBits.minWidth(constraints)
        val minHeight = if (orientation == Direction.Horizontal) ConstraintBits.minHeight(constraints) else 0
        val constraintsForChild = ConstraintsFactory.create(minWidth, ConstraintBits.maxWidth(constraints), minHeight, ConstraintBits.maxHeight(constraints))
        val placeable = measurable.measure(constraintsForChild)
        // With a minimum width of 100, a maximum of 300 and a child 40 wide, the node is 100 wide,
        // so the original minimum still holds.
        val measuredWidth = RangeUtil.clampInt(placeable.width, ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints))
        val measuredHeight = RangeUtil.clampInt(placeable.height, ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
        return LayoutResults.layout(measureScope, measuredWidth, measuredHeight, PlaceChildBlock(this, measuredWidth, placeable, measuredHeight, measureScope))
    }
}
