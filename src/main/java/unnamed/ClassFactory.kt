/*
 * Mostly hands its argument straight back as the wider return type. It also builds class
 * references and type objects, copies a type with a nullable flag bit set, and derives short names
 * for function objects from their first generic interface.
 */
package unnamed

import kotlin.jvm.internal.Lambda

open class ClassFactory() {
    constructor(variant: Int) : this()

    open fun wrapKotlinType(function: FunctionReferenceBase2?): ReflectedFunction? {
        return function
    }

    open fun createClassifier(jClass: Class<*>): KClass<*>? {
        return ClassReferenceImpl(jClass)
    }

    open fun createTypeParameter(jClass: Class<*>, name: String): KClassOwner? {
        return ClassReference(jClass, name)
    }

    open fun markNullable(type: KTypeBase): KTypeBase? {
        val impl = type as KTypeImpl
        val classifier = type.classifier
        val arguments = type.arguments
        // Copies the type with bit 2 added to its flags and leaves the original untouched; the
        // cast above throws for any KTypeBase that is not a KTypeImpl.
        val flags = impl.flags or 2
        return KTypeImpl(classifier, arguments, flags)
    }

    open fun wrapFlexible(flexibleType: FlexibleType?): KType? {
        return flexibleType
    }

    open fun toKVariance(property: CallablePropertyBase?): KVariantBase? {
        return property
    }

    open fun toKTypeProjection(projection: TypeProjectionBase?): KTypeProjection? {
        return projection
    }

    open fun toKTypeVariance(variance: VarianceBase?): PropertyDelegate? {
        return variance
    }

    open fun getInterfaceName(function: FunctionWithArity): String? {
        // get(0) fails on a class that declares no interfaces.
        val s = function.javaClass.getGenericInterfaces().get(0).toString()
        // Drops the 21-character prefix, so "kotlin.jvm.functions.Function1<...>" becomes
        // "Function1<...>"; other names pass through whole.
        return if (s.startsWith("kotlin.jvm.functions.")) s.substring(21) else s
    }

    open fun getLambdaName(lambda: Lambda<*>): String? {
        return getInterfaceName(lambda)
    }

    open fun createType(classifier: KClass<*>, arguments: List<Any>): KTypeBase? {
        return KTypeImpl(classifier, arguments, 0)
    }
}
