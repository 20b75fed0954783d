package unnamed

/**
 * Function object that maps a KotlinType to its toString() text.
 */
object ObjectToStringLambda : (KotlinType) -> String {
    override fun invoke(
        it: KotlinType
    ): String {
        return it.toString()
    }
}
