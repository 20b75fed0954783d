/*
 * Represents a captured type projection as an immutable simple type. Each modifier (refine, the
 * two nullability methods, withAttributes) returns a new CapturedType built from the current
 * fields instead of changing this one. refineType routes through refine, so both refinement entry
 * points give the same kind of result.
 */
package unnamed

/**
 * A type obtained by capturing a type projection; its constructor holds the captured projection.
 */
class CapturedType(
    val captureStatus: CaptureStatus,
    override val constructor: NewCapturedTypeConstructor,
    val lowerType: KotlinType?,
    override val attributes: TypeAttributes = TypeAttributes.Empty,
    override val isMarkedNullable: Boolean = false,
    val isErrorType: Boolean = false
) : SimpleType(), NewCapturedType {
    override fun refine(kotlinTypeRefiner: TypeCaster): CapturedType {
        return CapturedType(
            captureStatus,
            constructor.refine(kotlinTypeRefiner),
            lowerType,
            attributes,
            isMarkedNullable
        )
    }

    /**
     * Captured types carry no type arguments of their own because the projection lives in the
     * constructor, so this is always empty.
     */
    override val arguments: List<TypeProjection>
        get() = emptyList()

    /**
     * Member lookup goes to an error scope of the captured-type kind, which is built anew on each
     * access.
     */
    override val innerScope: MemberScope2
        get() = ErrorTypes.errorTypeWithMode(ScopeKind.CAPTURED_TYPE_SCOPE, debugMessage = true);

    override fun withNullabilityInternal(newNullability: Boolean): SimpleType {
        return CapturedType(captureStatus, constructor, lowerType, attributes, newNullability)
    }

    /**
     * Delegates to refine so callers using either entry point receive a CapturedType with a
     * refined constructor.
     */
    override fun refineType(typeCaster: TypeCaster): KotlinType {
        return refine(typeCaster)
    }

    override fun withMarkedNullability(newNullability: Boolean): KotlinType {
        return CapturedType(captureStatus, constructor, lowerType, attributes, newNullability)
    }

    /**
     * Keeps the capture status, constructor, lower type, nullability and error flag, and replaces
     * only the attributes.
     */
    override fun withAttributes(newAttributes: TypeAttributes): SimpleType {
        return CapturedType(
            captureStatus,
            constructor,
            lowerType,
            newAttributes,
            isMarkedNullable,
            isErrorType
        )
    }
}
