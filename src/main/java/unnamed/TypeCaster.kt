package unnamed

/**
 * Casts a type marker to a concrete type; other markers fail with a ClassCastException.
 */
object TypeCaster {

    fun castToSimpleType(type: KotlinTypeMarker): KotlinType {
        // Any other marker implementation throws ClassCastException.
        return type as KotlinType
    }
}
