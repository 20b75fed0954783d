package unnamed

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns the shared reverse-order comparator instance instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = java.util.Collections.reverseOrder()
}
