/*
 * Wraps a Java Class as a reflection reference; equality, hashing and the string form depend only
 * on that class, never on moduleName.
 */
package unnamed

class ClassReference(
    private val jClass: Class<*>,
    moduleName: String,
) : KotlinReflectionHelper {
    override fun getJClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean = other is ClassReference && this.jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
