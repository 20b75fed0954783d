/*
 * Serializes enum entries by storing only the enum class, taken from the array's component type.
 * readResolve rebuilds the entries from that class's constants through JobFactory.
 */
package unnamed

import java.io.Serializable

class EnumEntriesHolder(
    enumEntries: Array<out Enum<*>>,
) : Serializable {
    val holderType: Class<*> = enumEntries::class.java.componentType!!

    @Suppress("unused")
    private fun readResolve(): Any {
        val enums = holderType.enumConstants
        @Suppress("UNCHECKED_CAST")
        return JobFactory.enumEntries(enums as Array<out Enum<*>>)
    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
