package unnamed

/**
 * Lookahead counterpart of a [NodeCoordinator]: tracks the position at which it was placed and
 * the result of its lookahead measurement.
 */
abstract class LookaheadLayoutDelegate(
    private val layoutNode: NodeCoordinator
) : MeasureScope(), Measurable {
    /**
     * Delegate of the wrapped coordinator, or null when there is none or it has no lookahead
     * delegate.
     */
    override val child: MeasureScope?
        get() {
            layoutNode.wrapped?.let { wrapper ->
                return wrapper.lookaheadDelegate
            }
            return null
        }

    override val parent: MeasureScope?
        get() {
            layoutNode.wrappedBy?.let { wrapper ->
                return wrapper.lookaheadDelegate
            }
            return null
        }

    override val fontScale: Float
        get() = layoutNode.fontScale

    override val layoutDirection: LayoutDirection
        get() = layoutNode.layoutNode.layoutDirection

    override val owningLayoutNode: LayoutNode
        get() = layoutNode.layoutNode

    override val parentData: Any?
        get() = layoutNode.parentData

    override val coordinates: LayoutCoordinates = CoordinatesWrapper(this)

    /**
     * Alignment lines of the last measure result, used to detect when they change.
     */
    var alignmentLines: MutableMap<AlignmentLine, Int>? = null

    /**
     * Cached alignment line values.
     */
    val measuredCache: MutableMap<AlignmentLine, Int> = mutableMapOf()

    /**
     * The last measure result, or null before the first measurement.
     */
    var measureResult: MeasureResult? = null

    /**
     * The position at which this delegate was last placed.
     */
    override var position: Long = 0

    override fun measureResultOrThrow(): MeasureResult {
        return measureResult ?: error(
            "LookaheadDelegate has not been measured yet when" +
                " measureResult is requested."
        )
    }

    override val hasMeasureResult: Boolean
        get() = measureResult != null

    override val density: Float
        get() = layoutNode.density

    /**
     * Always true, since this delegate serves only the lookahead pass.
     */
    override fun isLookingAhead(): Boolean = true

    /**
     * Places again at the last position, with zero z-index and no layer.
     */
    override fun replace() {
        placeAt(position, 0f, null)
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope) -> Unit)?) {
        placeSelf(position)
        // Shallow placing updates only this delegate's position and leaves children unplaced.
        if (!isShallowPlacing) {
            placeChildren()
        }
    }

    open fun placeChildren() {
        measureResultOrThrow().placeChildren()
    }

    fun placeSelf(position: Long) {
        // Notifications run only on a real move; placing again at the same position skips them.
        if (this.position != position) {
            this.position = position
            layoutNode.layoutNode.layoutDelegate.lookaheadPassDelegate?.notifyChildrenUsingCoordinatesWhilePlacing()
            invalidateAlignmentLinesFromPositionChange(layoutNode)
        }
        // Rulers are not captured while placing only to read alignment lines.
        if (!isPlacingForAlignment) {
            captureRulers(PlaceableResult(measureResultOrThrow(), this))
        }
    }

    /**
     * Returns the sum of the positions of the delegates from this one up to, but not including,
     * [ancestor].
     *
     * @param ancestor The delegate at which to stop.
     * @param clipBounds When true, the positions of delegates placed under a motion frame of
     * reference are left out.
     */
    fun positionIn(ancestor: LookaheadLayoutDelegate, clipBounds: Boolean): Long {
        var position = 0L
        var coordinator: LookaheadLayoutDelegate = this

        // Sum the positions up to the ancestor
        while (coordinator != ancestor) {
            // With clipBounds, positions under a motion frame of reference are skipped; without
            // it, every position counts.
            if (!coordinator.isPlacedUnderMotionFrameOfReference || !clipBounds) {
                position = IntOffsets.plus(position, coordinator.position)
            }
            // Walks outward through wrappedBy. The ancestor must lie on that chain, or the !!
            // throws past the outermost coordinator.
            coordinator = coordinator.layoutNode.wrappedBy!!.lookaheadDelegate!!
        }
        return position
    }

    companion object {
        internal fun updateMeasureResult(
            delegate: LookaheadLayoutDelegate,
            measureResult: MeasureResult?
        ) {
            // A null result sets the measured size to 0.
            measureResult?.let { result ->
                delegate.setMeasuredSize(
                    DescriptorFactory.intSize(result.width, result.height)
                )
            } ?: delegate.setMeasuredSize(0L)
            // Alignment lines are compared only when a different, non-null result replaces the
            // stored one.
            if (delegate.measureResult != measureResult && measureResult != null) {
                // Measure result changed; refresh the cached alignment lines if they differ.
                val alignmentLines = delegate.alignmentLines
                // Skips when old and new lines are both empty, so delegates without lines never
                // allocate a map.
                if ((!alignmentLines.isNullOrEmpty() || measureResult.alignmentLines.isNotEmpty()) &&
                    measureResult.alignmentLines != delegate.alignmentLines
                ) {
                    delegate.layoutNode.layoutNode.layoutDelegate.lookaheadPassDelegate!!
                        .alignmentLines.onAlignmentsChanged()

                    val newAlignmentLines =
                        delegate.alignmentLines ?: mutableMapOf<AlignmentLine, Int>().also {
                            delegate.alignmentLines = it
                        }
                    // The existing map is reused and refilled in place.
                    newAlignmentLines.clear()
                    newAlignmentLines.putAll(measureResult.alignmentLines)
                }
            }
            // Stored last so the comparisons above still see the previous result.
            delegate.measureResult = measureResult
        }
    }
}
