/*
 * Computes the erased upper bound of a type parameter when invoked, after two copies of the given
 * attributes. The first copy passes the declaration's default type, or null when there is no
 * descriptor. The second passes the usage from usageInfo. The cast throws ClassCastException if
 * the context's eraser is another type.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ConfigUpdateLambda(
    val context: ErasureContext,
    val typeParameter: TypeParameterInfo,
    val attributes: TypeAttributes,
    val typeConstructor: TypeConstructorInfo,
    val usageInfo: TypeUsageInfo,
) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? =
        (context.upperBoundEraser as UpperBoundEraser).getErasedUpperBound(
            typeParameter,
            TypeAttributes.copy(
                TypeAttributes.copy(
                    attributes,
                    null,
                    false,
                    null,
                    typeConstructor.declarationDescriptor()?.defaultType(),
                    31
                ),
                null,
                usageInfo
                    .usage(),
                null,
                null,
                59
            )
        )
}
