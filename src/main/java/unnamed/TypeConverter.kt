/*
 * Base converter whose only abstract step is convert(). The other hooks return their input
 * unchanged, or false.
 */
package unnamed

abstract class TypeConverter {
    open fun adjustTopLevel(topLevelType: TypeNode, position: TypePosition): TypeNode {
        return topLevelType
    }

    fun asTypeReference(): TypeReference = TypeReference.create(this)

    abstract fun convert(type: TypeNode): TypeArgument?

    open fun filterAnnotations(annotations: Annotations): Annotations = annotations

    open fun isCaptured(): Boolean = false

    /**
     * This is true only for DefaultNone instances, such as the shared DEFAULT.
     */
    open fun isDefault(): Boolean = this is DefaultNone

    open fun isRecursive(): Boolean = false

    companion object {
        @JvmField
        val DEFAULT: DefaultNone = DefaultNone()
    }
}
