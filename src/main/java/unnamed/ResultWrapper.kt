package unnamed

import java.io.Serializable

/**
 * Holds either a success value or a [Failure].
 */
class ResultWrapper(
    val value: Any?
) : Serializable {

    companion object {

        /**
         * Checks if the given [result] object represents a successful result.
         */
        @JvmStatic
        fun isSuccess(result: Any?): Boolean = result !is Failure

        /**
         * Returns the stored exception for a Failure, otherwise null.
         */
        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? =
            if (result is Failure) result.exception else null

        /**
         * Factory for the [ResultWrapper] type
         */
        @JvmStatic
        fun <T> box(
            value: T
        ): ResultWrapper = ResultWrapper(value)
    }

    /**
     * Equality and hash depend only on the wrapped value.
     */
    override fun equals(other: Any?): Boolean =
        other is ResultWrapper && this.value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String =
        if (value is Failure) value.toString() else "Success($value)"

    /** The failed outcome: the exception it ended with. */
    class Failure(@JvmField val exception: Throwable) : Serializable {
        override fun toString(): String = "Failure($exception)"
    }
}
