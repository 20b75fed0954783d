/*
 * Wraps a non-null StateHandle in a CloseableHolder subclass.
 */
package unnamed

import org.jetbrains.annotations.NotNull

class ObjectHandle(
    @NotNull
    val handle: StateHandle,
) : CloseableHolder()
