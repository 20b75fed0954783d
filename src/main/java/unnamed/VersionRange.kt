/*
 * Orders ranges by major number, then by minor number, and ignores the from and to strings.
 */
package unnamed

class VersionRange(val major: Int, val minor: Int, val from: String, val to: String) : Comparable<VersionRange> {

    override fun compareTo(other: VersionRange): Int = if ((major - other.major) != 0) {
        major - other.major
    } else {
        minor - other.minor
    }
}
