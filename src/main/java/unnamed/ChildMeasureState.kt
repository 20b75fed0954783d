/*
 * Holds per-node layout bookkeeping for an owner LayoutNode: pending flags, depths, lookahead
 * constraints and two dirty counters. The dirty setters pair flags (measuredFlag with
 * lookaheadFlag, placementFlagOld with placementFlag). A counter moves only when its pair as a
 * whole turns on or off. The propagate methods push each zero/non-zero change up the parent chain,
 * so a node's count covers its own flags plus each child whose count is non-zero.
 */
package unnamed

class ChildMeasureState(val owner: LayoutNode) {
    var measurePending: Boolean = false
    var lookaheadPending: Boolean = false
    var placementPending: Boolean = false
    var placementRequested: Boolean = false
    var lookaheadRequested: Boolean = false
    var forceRemeasure: Boolean = false
    var measureDepth: Int = 0
    var placementDepth: Int = 0
    var measuredFlag: Boolean = false
    var lookaheadFlag: Boolean = false
    var measureCount: Int = 0
    var placementFlag: Boolean = false
    var placementFlagOld: Boolean = false
    var placementCount: Int = 0
    var lookaheadDelegate: LookaheadDelegate? = null
    var state: LayoutState = LayoutState.Idle
    var lookaheadConstraints: Long = Analytics.createConstraints(0, 0, 15)
    val measureScope: ChildMeasureScope
    /**
     * Resolved on every read from the owner's node chain; the cast throws ClassCastException if
     * the outer delegate is another type.
     */
    val snapshotDelegate: SnapshotDelegate
        get() {
            return owner.nodeChain.outerDelegate as SnapshotDelegate
        }

    val onPositionedCallback: SwitchLambda3

    /**
     * Only a crossing between zero and non-zero reaches the parent. Example: a child going 0→1
     * lifts a parent at 0 to 1, which in turn bumps the grandparent. Had the parent been at 2, it
     * would go to 3 and the walk would stop.
     */
    fun propagateMeasureCount(measureCount: Int) {
        val old = this.measureCount
        this.measureCount = measureCount
        if ((old == 0) != (measureCount == 0)) {
            val parent = owner.getParent()
            val childMeasureState: ChildMeasureState?
            if (parent != null) {
                childMeasureState = parent.childMeasureState
            } else {
                childMeasureState = null
            }
            // A node without a parent state ends the upward walk.
            if (childMeasureState != null) {
                if (measureCount == 0) {
                    childMeasureState.propagateMeasureCount(childMeasureState.measureCount - 1)
                } else {
                    childMeasureState.propagateMeasureCount(childMeasureState.measureCount + 1)
                }
            }
        }
    }

    /**
     * Same zero-crossing walk as propagateMeasureCount, applied to placementCount.
     */
    fun propagatePlacementCount(placementCount: Int) {
        val old = this.placementCount
        this.placementCount = placementCount
        if ((old == 0) != (placementCount == 0)) {
            val parent = owner.getParent()
            val childMeasureState: ChildMeasureState?
            if (parent != null) {
                childMeasureState = parent.childMeasureState
            } else {
                childMeasureState = null
            }
            if (childMeasureState != null) {
                if (placementCount == 0) {
                    childMeasureState.propagatePlacementCount(childMeasureState.placementCount - 1)
                } else {
                    childMeasureState.propagatePlacementCount(childMeasureState.placementCount + 1)
                }
            }
        }
    }

    /**
     * lookaheadFlag and measuredFlag share one unit of measureCount, which rises when the first of
     * them turns on and falls when the last turns off. Example: with measuredFlag already true,
     * setLookaheadDirty(true) changes only the flag.
     */
    fun setLookaheadDirty(value: Boolean) {
        if (lookaheadFlag != value) {
            lookaheadFlag = value

            if (value && !measuredFlag) {
                propagateMeasureCount(measureCount + 1)
            } else if (!value && !measuredFlag) {
                propagateMeasureCount(measureCount - 1)
            }

        }
    }

    fun setMeasureDirty(value: Boolean) {
        if (measuredFlag != value) {
            measuredFlag = value

            if (value && !lookaheadFlag) {
                propagateMeasureCount(measureCount + 1)
            } else if (!value && !lookaheadFlag) {
                propagateMeasureCount(measureCount - 1)
            }

        }
    }

    /**
     * placementFlagOld here and placementFlag in setPlacementRequested share one unit of
     * placementCount in the same way.
     */
    fun setPlacementDirty(value: Boolean) {
        if (placementFlagOld != value) {
            placementFlagOld = value

            if (value && !placementFlag) {
                propagatePlacementCount(placementCount + 1)
            } else if (!value && !placementFlag) {
                propagatePlacementCount(placementCount - 1)
            }

        }
    }

    fun setPlacementRequested(value: Boolean) {
        if (placementFlag != value) {
            placementFlag = value

            if (value && !placementFlagOld) {
                propagatePlacementCount(placementCount + 1)
            } else if (!value && !placementFlagOld) {
                propagatePlacementCount(placementCount - 1)
            }

        }
    }

    /**
     * Checks the measure-side cache, then the lookahead one. Each is refreshed only when dirty and
     * when a cached or current value exists; a refresh invalidates the parent.
     */
    fun refreshSnapshot() {
        val lhc = measureScope
        val lhc2 = lhc.childState
        if (lhc.cachedValue != null || lhc2.snapshotDelegate.getValue() != null) {
            if (lhc.dirty) {
                lhc.dirty = false
                lhc.cachedValue = lhc2.snapshotDelegate.getValue()
                val parent = owner.getParent()
                if (parent != null) {
                    LayoutNode.invalidateMeasure(
                        parent,
                        false,
                        7
                    )
                }
            }
        }
        val delegate = lookaheadDelegate
        if (delegate != null) {
            val childState2 = delegate.childState
            // The !! throws if the snapshot delegate has no lookahead delegate at this point.
            if (delegate.cachedResult != null || childState2.snapshotDelegate.getLookaheadDelegate()!!.layoutNode.getValue() != null) {
                if (delegate.dirty) {
                    delegate.dirty = false
                    delegate.cachedResult = childState2.snapshotDelegate.getLookaheadDelegate()!!.layoutNode.getValue()
                    // When attached to lookahead, the parent is remeasured and the method returns;
                    // otherwise the parent's placement is invalidated instead.
                    if (LayoutNodeChecks.isLookaheadAttached(owner)) {
                        val parent = owner.getParent()
                        if (parent != null) {
                            LayoutNode.invalidateMeasure(
                                parent,
                                false,
                                7
                            )
                            return
                        }
                        return
                    }
                    val parent = owner.getParent()
                    if (parent != null) {
                        LayoutNode.invalidatePlacement(
                            parent,
                            false,
                            7
                        )
                    }
                }
            }
        }
    }

    /**
     * Placed after every property initializer, so the scope and callback receive a fully
     * initialised instance.
     */
    init {
        val childMeasureState = this
        measureScope = ChildMeasureScope(childMeasureState)
        onPositionedCallback = SwitchLambda3(childMeasureState, 9)
    }
}
