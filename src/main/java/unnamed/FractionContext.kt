/*
 * Exposes a fraction backed by snapshot float state that starts at 1.
 */
package unnamed

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

class FractionContext : DurationScale {
    @JvmField
    val state = ParcelableSnapshotMutableFloatState(1f)

    override val fraction: Float
        get() = state.floatValue
}
