/*
 * Annotation descriptor for a Java annotation whose value arguments are computed lazily. The
 * constructor builds a lazy value from the context's storage manager, and the allValueArguments
 * getter reads it through StorageUtils.getValue with a reflected property reference.
 */
package unnamed

class LazyAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: ResolverContext
) :
    JavaAnnotationDescriptor(c, annotation, BuiltInFqNames.descriptorFqName) {
    private val allValueArgumentsValue: NotNullLazyValue

    init {
        // Both casts throw ClassCastException if the context holds other component or
        // storage-manager types.
        val storageManager: StorageManager = (c.components as ResolverComponents).storageManager
        allValueArgumentsValue = (storageManager as LockBasedStorageManager)
            .createLazyValue(AllValueArgumentsInitializer.INSTANCE)
    }

    override val allValueArguments: Map<*, *>
        get() {
            // Index 0 is the only entry, and it is the reference for allValueArguments.
            val property = delegatedProperties[0]
            return StorageUtils.getValue(allValueArgumentsValue, property) as Map<*, *>
        }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty>

        /**
         * Built once, when the class loads, and shared by every instance as the property metadata
         * for StorageUtils.getValue.
         */
        init {
            val factory: ReflectionFactory = Reflection.factory
            val owner = factory.getOrCreateKotlinClass(LazyAnnotationDescriptor::class.java)
            delegatedProperties = arrayOf(
                factory.property1(
                    PropertyReference1Impl(
                        owner,
                        "allValueArguments",
                        "getAllValueArguments()Ljava/util/Map;"
                    )
                )
            )
        }
    }
}
