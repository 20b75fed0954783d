/*
 * Reads the wrapped Compose snapshot state's current value on each call and ignores the given
 * scope.
 */
package unnamed

import androidx.compose.runtime.ParcelableSnapshotMutableState

data class DynamicValueHolder(
    val state: ParcelableSnapshotMutableState<*>,
) : ValueSource {
    override fun read(scope: LocalsMap): Any? = state.value
}
