/*
 * Wraps a nullable value so that equality, hashing and text all follow getValue(), which
 * subclasses may override.
 */
package unnamed

abstract class ValueHolder3(@JvmField val value: Any?) {

    open fun getValue(): Any? = value

    // Override equality and hashcode to defer to the value
    final override fun equals(other: Any?): Boolean =
        this === other || (other is ValueHolder3 && getValue() == other.getValue())

    /**
     * A null value hashes to 0 through Kotlin's nullable hashCode extension.
     */
    final override fun hashCode(): Int = getValue().hashCode()

    override fun toString(): String = "${getValue()}"

    abstract fun resolve(key: ModuleContext): AbstractCallableDescriptor
}
