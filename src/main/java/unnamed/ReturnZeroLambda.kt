package unnamed

/**
 * Function object that ignores its ElementDescriptor and always returns 0.
 */
object ReturnZeroLambda : (ElementDescriptor) -> Int {
    override fun invoke(
        it: ElementDescriptor
    ): Int {
        return 0
    }
}
