/*
 * Wraps a KType, forwarding every property to the wrapped origin while supplying its own equality,
 * hash and text form.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class KTypeWrapper(val origin: KType) : KType {
    override val annotations: List<Annotation>
        get() = origin.annotations

    override val isMarkedNullable: Boolean
        get() = origin.isMarkedNullable

    override val classifier: KClassifier?
        get() = origin.classifier

    override val arguments: List<KTypeProjection>
        get() = origin.arguments

    /**
     * This is true only when other is a KTypeWrapper with an equal origin, and that origin's
     * classifier is a KClass with the same Java class. A classifier that is not a KClass, such as
     * a type parameter, always yields false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (origin != (other as? KTypeWrapper)?.origin) return false

        val cf = origin.classifier
        if (cf is KClass<*>) {
            val otherCf = (other as? KType)?.classifier
            if (otherCf != null && otherCf is KClass<*>) {
                return cf.java == otherCf.java
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $origin"
    }
}
