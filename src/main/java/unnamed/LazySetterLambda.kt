/*
 * Lazily yields accessor parts: kind 0 builds a caller, and other kinds return the descriptor's
 * setter or, when it has none, a default setter with empty annotations.
 */
package unnamed

class LazySetterLambda(
    @JvmField val source: MutablePropertyAccessor,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> CallerFactory.createCaller(source, false)
        else -> {
            val accessor: PropertyAccessor = source
            accessor.getProperty().getDescriptor().getSetter()
                ?: DefaultAccessors.createSetter(accessor.getProperty().getDescriptor(), AnnotationSet.EMPTY)
        }
    }
}
