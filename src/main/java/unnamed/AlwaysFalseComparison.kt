/*
 * A two-argument predicate that answers false for every pair of compared values, nulls included.
 */
package unnamed

object AlwaysFalseComparison : Function2<ComparedValue?, ComparedValue?, Boolean> {
    override fun invoke(first: ComparedValue?, second: ComparedValue?): Boolean {
        return false
    }
}
