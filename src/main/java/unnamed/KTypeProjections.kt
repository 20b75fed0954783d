/*
 * Wraps a KType in an invariant projection, meaning a type argument with neither in nor out
 * variance.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

object KTypeProjections {
    fun invariantProjection(type: KType): KTypeProjection {
        return KTypeProjection(KVariance.INVARIANT, type)
    }
}
