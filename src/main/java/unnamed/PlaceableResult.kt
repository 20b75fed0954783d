package unnamed

/**
 * Pairs a measure result with its scope; it counts as valid only while the scope's coordinates are
 * attached.
 */
internal data class PlaceableResult(
    val result: MeasureResult,
    val placeable: MeasureScope,
) : OwnerScope {
    override val isValidOwnerScope: Boolean
        get() = placeable.coordinates.isAttached
}
