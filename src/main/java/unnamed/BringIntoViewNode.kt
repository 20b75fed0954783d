/*
 * Keeps requested content visible when the viewport shrinks along the scroll axis. onRemeasured
 * stores each new viewport size in targetOffset. If bounds that fit at the old size no longer fit
 * at the new one, it marks an animation pending and launches it. computeTargetOffset picks the
 * bounds to reach from boundsList, falling back to the node's own bounds while pending, and turns
 * them into a scroll distance through the ScrollSpec.
 */
package unnamed

class BringIntoViewNode(
    var orientation: Orientation,
    val spec: ScrollConfig,
    var reverse: Boolean,
) : DragTargetBase(), RemeasureListener, ViewportResponder {
    val boundsList: RequestQueue = RequestQueue(0)
    var layoutCoordinates: Coordinates? = null
    var lastBounds: ConnectionState? = null
    var animationPending: Boolean = false
    var isAnimating: Boolean = false
    var targetOffset: Long = 0L

    override fun onRemeasured(size: Long) {
        val prevSize = targetOffset
        targetOffset = size
        // Only react when the viewport shrank along the scroll axis
        if (when (orientation) {
                Orientation.Vertical -> (size and 0xFFFFFFFFL).toInt() < (prevSize and 0xFFFFFFFFL).toInt()
                Orientation.Horizontal -> (size shr 32).toInt() < (prevSize shr 32).toInt()
            }
        ) {
            val currentBounds = getLayoutBounds()
            if (currentBounds != null) {
                // Without earlier bounds the current ones stand in, so they must fit the old size
                // and not the new one.
                val prevBounds = lastBounds ?: currentBounds
                if (!isAnimating && !animationPending &&
                    isFullyVisible(prevBounds, prevSize) &&
                    !isFullyVisible(currentBounds, size)
                ) {
                    animationPending = true
                    launchAnimation()
                }
                // Updated on every shrink with known bounds, whether or not an animation starts.
                lastBounds = currentBounds
            }
        }
    }

    override fun isLookaheadPending(): Boolean = false

    fun getLayoutBounds(): ConnectionState? {
        // Null before attach or when the coordinates are missing or detached, which also skips
        // onRemeasured's check.
        if (!isAttached) return null
        val layoutNode = CoroutineLauncher.requireCoordinator(this)
        val coords = layoutCoordinates
        return if (coords != null && coords.isAttached()) {
            layoutNode.localBoundsOf(coords, false)
        } else null
    }

    fun isFullyVisible(ol: ConnectionState, l: Long): Boolean {
        val p0 = computeOffsetForBounds(ol, l)
        // Fully visible means the needed scroll is within half a pixel on both axes; the off-axis
        // part from computeOffsetForBounds is always 0.
        return Math.abs(OffsetBits.x(p0)) <= 0.5f && Math.abs(OffsetBits.y(p0)) <= 0.5f
    }

    fun launchAnimation() {
        val animation = NodeLocals.currentValueOf(this, ScrollSpecLocals.localSpec) as ScrollSpec
        if (isAnimating) {
            throw IllegalStateException("launchAnimation called when previous animation was running")
        }
        CoroutineLauncher.launch(
            coroutineScope,
            null,
            StartMode.UNDISPATCHED,
            LaunchedBlock(this, UpdatableAnimation(animation.animationSpec()), animation, null, 3),
            1
        )
    }

    fun computeOffsetForBounds(ol: ConnectionState, l: Long): Long {
        val size = SizeConversions.toSize(l)
        return when (orientation) {
            Orientation.Vertical -> {
                val animation = NodeLocals.currentValueOf(this, ScrollSpecLocals.localSpec) as ScrollSpec
                val start = ol.top
                val end = ol.bottom
                OffsetFactory.of(0.0f, animation.scrollDistance(start, end - start, SizeBits.height(size)))
            }
            Orientation.Horizontal -> {
                val animation = NodeLocals.currentValueOf(this, ScrollSpecLocals.localSpec) as ScrollSpec
                val start = ol.left
                val end = ol.right
                OffsetFactory.of(animation.scrollDistance(start, end - start, SizeBits.width(size)), 0.0f)
            }
        }
    }

    companion object {
        @JvmStatic
        fun computeTargetOffset(node: BringIntoViewNode, scrollSpec: ScrollSpec): Float {
            // A zero viewport size yields 0, meaning no scroll.
            if (!IntSizes.areEqual(node.targetOffset, 0L)) {
                var bestBounds: ConnectionState? = null
                val boundsAreas = node.boundsList.requests
                val items = boundsAreas.content
                // Walks from the last entry to the first, and each non-null bounds replaces
                // bestBounds. Bounds larger than the viewport along the axis end the walk, kept
                // only if nothing was chosen yet. With a 300 px tall viewport and entries [A 400,
                // B 100], B is picked, A stops the walk, and B is returned.
                var idx = boundsAreas.size - 1
                if (idx >= 0) {
                    while (true) {
                        val candidate = (items[idx] as BoundsRequest).currentBounds.invoke() as ConnectionState?
                        if (candidate != null) {
                            val newTarget = candidate
                            val size = SizeFactory.of(newTarget.width(), newTarget.height())
                            val targetSize = SizeConversions.toSize(node.targetOffset)
                            val larger = when (node.orientation) {
                                Orientation.Vertical -> SizeBits.height(size).compareTo(SizeBits.height(targetSize)) > 0
                                Orientation.Horizontal -> SizeBits.width(size).compareTo(SizeBits.width(targetSize)) > 0
                            }
                            if (larger) {
                                bestBounds = bestBounds ?: newTarget
                                break
                            }
                            bestBounds = newTarget
                        }
                        if (idx > 0) { idx-- } else break
                    }
                }
                // With no request bounds, the node's own bounds are used only while an animation
                // is pending; otherwise the result is 0.
                val bounds = bestBounds ?: (if (node.animationPending) {
                    node.getLayoutBounds()
                } else null) ?: return 0.0f

                val size1 = SizeConversions.toSize(node.targetOffset)
                return when (node.orientation) {
                    Orientation.Vertical -> {
                        val resolved = scrollSpec.scrollDistance(bounds.top, bounds.bottom - bounds.top, SizeBits.height(size1))
                        resolved
                    }
                    Orientation.Horizontal -> {
                        val resolved = scrollSpec.scrollDistance(bounds.left, bounds.right - bounds.left, SizeBits.width(size1))
                        resolved
                    }
                }
            }
            return 0.0f
        }
    }
}
