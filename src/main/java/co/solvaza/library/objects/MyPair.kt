/*
 * Mutable two-value holder that converts to Kotlin's Pair with types the caller picks.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import kotlin.Pair

@Keep
data class MyPair<T, R> constructor(
    var first: T,
    var second: R
) {
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> toPair(): Pair<X, Y> = Pair(first as X, second as Y)
}
