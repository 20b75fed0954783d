/*
 * A channel failure with an optional cause: two instances are equal when their causes are equal,
 * and a null cause hashes to 0.
 */
package unnamed

class ClosedWithCause(
    val cause: Throwable?,
) : ChannelFailure() {
    override fun equals(other: Any?): Boolean =
        other is ClosedWithCause && cause == other.cause

    override fun hashCode(): Int =
        cause.hashCode()

    override fun toString(): String =
        "Closed($cause)"
}
