/*
 * Joins two ContextChain values into one, visiting first before second when folding or searching,
 * and comparing or hashing by both halves.
 */
package unnamed

class CombinedContext(val first: ContextChain, val second: ContextChain) : ContextChain {
    override fun fold(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        // Folding first yields the seed for folding second, keeping first's elements ahead.
        return second.fold(first.fold(initial, operation), operation)
    }

    /**
     * Stops at first when it matches, skipping second.
     */
    override fun any(predicate: (Any?) -> Boolean): Boolean = first.any(predicate) || second.any(predicate)

    override fun equals(other: Any?): Boolean {
        if (other is CombinedContext) {
            val that = other
            if (this.first != that.first || second != that.second) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode() = second.hashCode() * 31 + first.hashCode()

    override fun toString(): String {
        return StringBuilders.appendAndBuild(StringBuilder("["), fold("", SharedLambdas.FOLD_TO_STRING) as String, ']')
    }
}
