/*
 * Gives three fixed strategies for turning a type into a simple type through the state's type
 * operations.
 */
package unnamed

internal class StateTransformerKind(val mode: Int) : SdkUtils2() {

    override fun createResult(state: InputSequencer, type: TypeMarker): SimpleTypeMarker? =
        when (mode) {
            // LOOKUP (mode 0) takes the lower bound, CREATE (mode 2) takes the upper bound, and
            // UNSUPPORTED (mode 1) throws.
            0 -> (state.inputs as TypeOperations).lowerBound(type)
            1 -> throw UnsupportedOperationException("Should not be called")
            else -> (state.inputs as TypeOperations).upperBound(type)
        }

    companion object {
        val LOOKUP = StateTransformerKind(mode = 0)
        val UNSUPPORTED = StateTransformerKind(mode = 1)
        val CREATE = StateTransformerKind(mode = 2)
    }
}
