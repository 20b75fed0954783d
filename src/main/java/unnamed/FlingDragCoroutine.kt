/*
 * Runs one drag gesture as a suspending pointer-input routine: it waits for a down, detects when
 * movement passes the touch slop, reports the drag start, then streams each movement to
 * scrollController until the pointer lifts or the drag is cancelled. offsetHolder is shared state:
 * it is reset to zero per gesture, receives the packed offset left over after the slop, and is
 * read back when the drag start is reported. When canDragProvider returns false, the first down is
 * consumed and used as the drag itself, so slop detection is skipped. A lift ends in onFling; any
 * other end after a drag started calls onComplete.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

class FlingDragCoroutine(
    val canDragProvider: () -> Boolean,
    val offsetHolder: LongRef,
    val orientation: Orientation?,
    val onScroll: ScrollCallback,
    val scrollController: ScrollController,
    val onComplete: () -> Unit,
    val onFling: MultiLambda
) {

    suspend operator fun invoke(scope: ScopeOwner) {
        val firstDown = scope.awaitFirstDown(false, PointerEventPass.Initial)
        val canDrag = canDragProvider()
        if (!canDrag) {
            firstDown.consume()
        }
        // requireUnconsumed is false, so a down already consumed above still arrives here.
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        var drag: TimedValue?
        offsetHolder.value = 0L
        if (canDrag) {
            // Detection repeats only while a candidate drag exists but is still unconsumed; a
            // vanished pointer, a change consumed elsewhere or a lift with no other pressed
            // pointer leaves drag null.
            do {
                drag = null
                // Waits until the pointer has moved past the touch slop, or the gesture ends
                if (!isPointerUp(scope.node.currentEvent, down.id)) {
                    val viewConfiguration = scope.viewConfiguration
                    // A down of type 2 uses the slop scaled by mouseSlopMultiplier; every other
                    // type uses the plain touch slop.
                    val touchSlop = if (down.type == 2) {
                        viewConfiguration.touchSlop * mouseSlopMultiplier
                    } else {
                        viewConfiguration.touchSlop
                    }
                    // Holds the id being tracked, which changes when the tracked pointer lifts
                    // while another is still pressed.
                    val pointer = LongRef(0)
                    pointer.value = down.id
                    val velocityTracker = TrackedSource(orientation)
                    while (true) {
                        val event = scope.awaitPointerEvent(PointerEventPass.Main)
                        val item = event.changes.firstOrNull { it.id == pointer.value }
                        if (item == null || item.isConsumed) {
                            break
                        }
                        if (item.changedToUpIgnoreConsumed()) {
                            // The tracked pointer went up: follow another pressed pointer, if any
                            val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                            pointer.value = otherDown.id
                            continue
                        }
                        // Movement accumulates across events; with a locked orientation only that
                        // axis is measured against the slop, otherwise the full distance is.
                        val lockedOrientation = velocityTracker.orientation
                        velocityTracker.totalOffset =
                            velocityTracker.totalOffset + (item.position - item.previousPosition)
                        val total = velocityTracker.totalOffset
                        val distanceInDirection = if (lockedOrientation == null) {
                            total.getDistance()
                        } else {
                            abs(if (lockedOrientation == Orientation.Horizontal) total.x else total.y)
                        }
                        // The slop is removed along the movement: free movement of (6, 8) with
                        // slop 8 has length 10, giving (1.2, 1.6); horizontal movement of (-30, 5)
                        // gives (-22, 5), leaving the cross axis untouched.
                        val postSlopOffset = if (distanceInDirection >= touchSlop) {
                            if (lockedOrientation == null) {
                                val distance = total.getDistance()
                                val direction = Offset(total.x / distance, total.y / distance)
                                total - direction * touchSlop
                            } else {
                                val main = if (lockedOrientation == Orientation.Horizontal) total.x else total.y
                                val mainAfterSlop = main - sign(main) * touchSlop
                                val cross = if (lockedOrientation == Orientation.Horizontal) total.y else total.x
                                if (lockedOrientation == Orientation.Horizontal) {
                                    Offset(mainAfterSlop, cross)
                                } else {
                                    Offset(cross, mainAfterSlop)
                                }
                            }
                        } else {
                            null
                        }
                        if (postSlopOffset != null) {
                            item.consume()
                            offsetHolder.value = postSlopOffset.packedValue
                            // If the change is consumed it becomes the drag; otherwise the
                            // accumulated offset restarts from zero and detection goes on.
                            if (item.isConsumed) {
                                drag = item
                                break
                            }
                            velocityTracker.totalOffset = Offset(0L)
                        } else {
                            // Below the slop, the Final pass is awaited so a change consumed by
                            // another handler ends detection with no drag.
                            scope.awaitPointerEvent(PointerEventPass.Final)
                            if (item.isConsumed) {
                                break
                            }
                        }
                    }
                }
            } while (drag != null && !drag.isConsumed)
        } else {
            drag = firstDown
        }
        // A gesture that ended before passing the slop returns here without calling onComplete or
        // onFling.
        if (drag == null) {
            return
        }
        computeAndApplyFlingVelocity(down, drag)

        // Follows the dragging pointer until it is lifted or the drag is cancelled
        var pointerId = drag.id
        var end: TimedValue? = null
        if (!isPointerUp(scope.node.currentEvent, pointerId)) {
            while (true) {
                val pointer = LongRef(0)
                pointer.value = pointerId
                var change: TimedValue?
                while (true) {
                    val event = scope.awaitPointerEvent(PointerEventPass.Main)
                    change = event.changes.firstOrNull { it.id == pointer.value }
                    if (change == null) {
                        break
                    }
                    if (change.changedToUpIgnoreConsumed()) {
                        val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                        pointer.value = otherDown.id
                    } else {
                        val motion = change.positionChangeInternal(true)
                        val moved = if (orientation == null) {
                            motion.getDistance()
                        } else if (orientation == Orientation.Vertical) {
                            motion.y
                        } else {
                            motion.x
                        }
                        if (moved != 0f) {
                            break
                        }
                    }
                }
                // A vanished or already consumed change cancels the drag, leaving end null; an up
                // change ends it as a fling.
                if (change == null || change.isConsumed) {
                    break
                }
                if (change.changedToUpIgnoreConsumed()) {
                    end = change
                    break
                }
                // Each movement goes to scrollController and is consumed, and tracking follows the
                // pointer id that produced it.
                scrollController(change, change.positionChangeInternal(false))
                change.consume()
                pointerId = change.id
            }
        }
        if (end == null) {
            onComplete()
        } else {
            onFling(end)
        }
    }

    /**
     * Reports the drag start with the post-slop offset, reads offsetHolder again after onScroll
     * returns, adds the starting change to the tracker in scrollController.pager, and forwards
     * that value as a DragDelta; pager must be a VelocityTracker or the cast throws.
     */
    private fun computeAndApplyFlingVelocity(down: TimedValue, input: TimedValue) {
        onScroll(down, input, Offset(offsetHolder.value))
        val delta = offsetHolder.value
        addPointerInputChange(scrollController.pager as VelocityTracker, input)
        cancelFling(delta)
    }

    /**
     * scrollController.lifecycle must be a DragEventSource or the cast throws; nothing is sent
     * when its job is null.
     */
    private fun cancelFling(delta: Long) {
        val mJumpRunnable = (scrollController.lifecycle as DragEventSource).job
        mJumpRunnable?.send(DragDelta(delta))
    }
}
