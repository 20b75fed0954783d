/*
 * Walks the input of a RangeSplitSequence and yields the ranges between successive matches. Each
 * range is computed lazily on the first hasNext or next call and cached until next hands it out.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.ranges.IntRange

internal class MatchRangeIterator(val sequence: RangeSplitSequence) : Iterator<IntRange> {
    // -1: next range not computed yet, 0: no more ranges, 1: nextItem holds the next range
    private var nextState = -1
    private var nextItem: IntRange? = null
    private var currentStartIndex = RangeUtils.coerceIn(0, 0, sequence.input.length)
    private var nextSearchIndex = currentStartIndex
    private var counter = 0

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // Once limit is positive and this is the limit-th range, or the search has passed the
            // end, the rest of the input becomes the final range. This caps the output at limit
            // ranges.
            if (sequence.limit > 0 && ++counter >= sequence.limit || nextSearchIndex > sequence.input.length) {
                nextItem = IntRange(currentStartIndex, sequence.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val match = sequence.nextMatch.invoke(sequence.input, nextSearchIndex)
                if (match == null) {
                    nextItem = IntRange(currentStartIndex, sequence.input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // For example, a match at index 3 of length 2 yields the range 0 until 3, and
                    // the next range starts at 5. A zero-length match advances the search by one
                    // so it cannot match the same spot forever.
                    nextItem = RangeUtils.until(currentStartIndex, index)
                    currentStartIndex = index + length
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem!!
        nextItem = null
        nextState = -1
        return result
    }
}
