/*
 * On cancellation, disposes every handle in the array in order; disposeAll can also be called
 * directly.
 */
package unnamed

class DisposeHandlersOnCancel(
    private val handles: Array<HandleNode>,
) : CancelListener {
    override fun onCancel(cause: Throwable?) {
        disposeAll()
    }

    fun disposeAll() {
        handles.forEach { it.handle.dispose() }
    }

    override fun toString(): String = "DisposeHandlersOnCancel[" + handles + "]"
}
