/*
 * Immutable pair of an integer code and its name.
 */
package unnamed

internal class NamedCode(
    val code: Int,
    val name: String,
)
