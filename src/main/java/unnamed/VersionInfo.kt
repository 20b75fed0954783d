/*
 * Compares versions by field equality, not by order: a matching major adds 2 and a matching minor
 * adds 1.
 */
package unnamed

class VersionInfo: Comparable<VersionInfo> {
    var major: String? = null
    var minor: String? = null

    /**
     * The result ranges from 0 to 3. For example, the same major with a different minor gives 2,
     * and both fields equal gives 3.
     */
    override fun compareTo(other: VersionInfo): Int {
        var c = 0
        if(major == other.major)
            c = 2
        if (minor == other.minor)
            c++

        return c
    }
}
