/*
 * Views the range from startIndex up to but excluding endIndex of another sequence, checks the
 * bounds when built, and iterates through SubSequenceIterator. Slices build new views over the
 * same base sequence with shifted offsets.
 */
package unnamed

class SubSequence<T>(
    val sequence: Sequence<T>,
    val startIndex: Int,
    val endIndex: Int) : Sequence<T>, SliceableSequence<T>
{
    init
    {
        if (startIndex < 0)
        {
            throw IllegalArgumentException(
                "startIndex should be non-negative, but is $startIndex".toString())
        }
        if (endIndex < 0)
        {
            throw IllegalArgumentException(
                "endIndex should be non-negative, but is $endIndex".toString())
        }
        if (endIndex < startIndex)
        {
            throw IllegalArgumentException("endIndex should be not less than startIndex, but " +
                "was $endIndex < $startIndex".toString())
        }
    }

    private val count: Int
        get() = endIndex - startIndex

    override fun iterator(): Iterator<T>
    {
        return SubSequenceIterator(this)


    }

    /**
     * With start 2 and end 10 (count 8), drop(3) gives 5 until 10. drop(8) or more gives an empty
     * sequence.
     */
    override fun drop(startIndex: Int): Sequence<T>
    {
        return if (startIndex >= count) emptySequence() else SubSequence(sequence,
            this.startIndex + startIndex,
            endIndex)
    }

    /**
     * On that same view, take(4) gives 2 until 6, while take(8) or more returns this view.
     */
    override fun take(endIndex: Int): Sequence<T>
    {
        return if (endIndex >= count) this else SubSequence(sequence,
            startIndex,
            startIndex + endIndex)
    }
}
