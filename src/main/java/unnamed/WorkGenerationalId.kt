package unnamed

/**
 * Combines a work spec id with its generation number.
 */
data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int,
)
