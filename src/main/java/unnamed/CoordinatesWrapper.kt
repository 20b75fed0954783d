/*
 * Exposes a lookahead delegate through the Coordinates interface and turns layout queries into
 * arithmetic on packed Long positions. Size and attachment come from the delegate and its layout
 * node, and the parent lookup walks the node chain outward. localPositionOf moves points through a
 * common lookahead ancestor when one exists, and through each side's lookahead root otherwise.
 * fromAncestorPosition and the non-wrapper branch both reuse it.
 */
package unnamed

class CoordinatesWrapper(
    val coordinator: LookaheadLayoutDelegate,
) : Coordinates {
    override val size: Long
        get() = DescriptorFactory.sizeOf(coordinator.width, coordinator.height)

    override val isAttached: Boolean
        get() = coordinator.layoutNode.attachedNode().isAttached

    override val parentCoordinates: Coordinates?
        get() {
            // The parent lookup requires an attached node; when it is detached,
            // Checks.illegalState is called with this message.
            if (!isAttached) {
                Checks.illegalState("LayoutCoordinate operations are only valid when isAttached is true")
            }
            val analyzer = coordinator.layoutNode
            val chain = analyzer.node
            // Returns null when the outermost coordinator has no parent, or when that parent has
            // no lookahead delegate.
            val next = (chain.nodes.outer as NodeCoordinator).parent ?: return null
            return next.findLookaheadDelegate()?.coordinates
        }

    override fun fromAncestorPosition(relativeToAncestor: Long): Long {
        val self = coordinator
        val innerCoordinator = self.layoutNode
        val lookaheadDelegate = Logger2.rootDelegate(self)
        val outerCoords = lookaheadDelegate.coordinates
        val ancestorToLocal = localPositionOf(outerCoords, 0L)
        val innerCoords = lookaheadDelegate.layoutNode
        val selfOffset = self.layoutNode.relativePositionOf(innerCoords, 0L)
        // The input is shifted by this root-to-self offset, and the inner layout node then
        // finishes the conversion.
        val containerToAncestor = AnimationSpec.minus(ancestorToLocal, selfOffset)
        val raw = AnimationSpec.plus(relativeToAncestor, containerToAncestor)
        return innerCoordinator.fromAncestorPosition(raw)
    }

    override fun localPositionOf(
        sourceCoordinates: Coordinates,
        relativeToSource: Long,
    ): Long {
        val selfCoordinators = coordinator
        if (sourceCoordinates is CoordinatesWrapper) {
            val lookAheadSource = sourceCoordinates.coordinator
            val sourceCoordinator = lookAheadSource.layoutNode
            sourceCoordinator.onCoordinatesUsed()
            val commonAncestor =
                selfCoordinators.layoutNode.findCommonAncestor(sourceCoordinator).findLookaheadDelegate()
            if (commonAncestor != null) {
                val toCommonAncestor = lookAheadSource.calculateSubtreeOffset(commonAncestor, false)
                // Rounded position packed as x in the high and y in the low 32 bits
                val roundedX = Math.round(AnimationSpec.xOf(relativeToSource))
                // Worked example: (3.6, -1.2) rounds to x 4 and y -1. Masking y with 0xFFFFFFFF
                // keeps its sign bits out of the high half, which gives 0x00000004FFFFFFFF.
                val roundedAnchor =
                    (Math.round(AnimationSpec.yOf(relativeToSource)).toLong() and 0xFFFFFFFF) or (roundedX.toLong() shl 32)
                val result = PositionMath.plus(toCommonAncestor, roundedAnchor)
                val fromCommonAncestor = selfCoordinators.calculateSubtreeOffset(commonAncestor, false)
                val finalResult = PositionMath.minus(result, fromCommonAncestor)
                // Unpacking reverses that layout: shr 32 gives x, and the low 32 bits taken as an
                // Int give y.
                return JobFactory.offsetOf((finalResult shr 32).toInt(), (finalResult and 0xFFFFFFFF).toInt())
            }
            val sourceRoot = Logger2.rootDelegate(lookAheadSource)
            val resultPoint = PositionMath.plus(lookAheadSource.calculateSubtreeOffset(sourceRoot, false), sourceRoot.position)
            val roundedX = Math.round(AnimationSpec.xOf(relativeToSource))
            val sourcePosAsPoint =
                (Math.round(AnimationSpec.yOf(relativeToSource)).toLong() and 0xFFFFFFFF) or (roundedX.toLong() shl 32)
            val totalPoint = PositionMath.plus(resultPoint, sourcePosAsPoint)
            val selfRoot = Logger2.rootDelegate(selfCoordinators)
            val resultPointOfWrapper =
                PositionMath.plus(selfCoordinators.calculateSubtreeOffset(selfRoot, false), selfRoot.position)
            val finalPoint = PositionMath.minus(totalPoint, resultPointOfWrapper)
            val offset = JobFactory.offsetOf((finalPoint shr 32).toInt(), (finalPoint and 0xFFFFFFFF).toInt())
            // With no common ancestor, the remaining distance is resolved between the two roots'
            // parent nodes. The !! throws if either root has no parent.
            val newSrc = selfRoot.layoutNode.parent!!
            val root = sourceRoot.layoutNode.parent!!
            return newSrc.relativePositionOf(root, offset)
        }
        val root = Logger2.rootDelegate(selfCoordinators)
        // Non-wrapper sources go through this wrapper's lookahead root: the recursive call takes
        // the wrapper branch, and the source origin relative to the root's layout node is added to
        // its result.
        val dist = localPositionOf(root.coordinates, relativeToSource)
        val nodeCoordinator = root.layoutNode
        return AnimationSpec.plus(dist, nodeCoordinator.relativePositionOf(sourceCoordinates, 0L))
    }

    override fun localBoundingBoxOf(
        sourceCoordinates: Coordinates,
        clipBounds: Boolean,
    ): ConnectionState = coordinator.layoutNode.localBoundingBoxOf(sourceCoordinates, clipBounds)
}
