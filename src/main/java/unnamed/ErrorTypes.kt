/*
 * Builds shared placeholder types, scopes and constructors that stand for unresolved or broken
 * entities, and tells whether a declaration is one of them. The class-type factories chain
 * together: createErrorClassType makes a constructor, then createErrorTypeWithArguments wraps it
 * with an empty argument list and a member scope. That scope comes from createErrorType, which
 * goes through errorTypeWithMode with the flag off.
 */
package unnamed

import java.util.Arrays

object ErrorTypes {
    @JvmField
    public final val placeholderType: ErrorModule = ErrorModule.instance
    /**
     * The name comes from formatting the debug text of ERROR_CLASS with the single argument
     * "unknown class"; the copy of length 1 leaves that array as it is.
     */
    @JvmField
    public final val unknownClassType: UnresolvedClass =
            UnresolvedClass(
                    Identifier.special(
                            java.lang.String.format(
                                    ErrorEntityKind.ERROR_CLASS.getDebugText(),
                                    *Arrays.copyOf(
                                            arrayOf<Any>("unknown class"),
                                            1
                                    )
                            )
                    )
            )
    @JvmField
    public final val cyclicSupertypesError: BrokenType =
            createErrorClassType(BrokenTypeKind.CYCLIC_SUPERTYPES)
    @JvmField
    public final val errorPropertyTypeError: BrokenType =
            createErrorClassType(BrokenTypeKind.ERROR_PROPERTY_TYPE)
    @JvmField
    public final val errorTypeSet: Set<ErrorProperty> = setOf(ErrorProperty())

    /**
     * When the flag is true this returns a FailingScope, otherwise a plain BrokenScope, both built
     * with the given kind and format parameters.
     */
    @JvmStatic
    public final fun errorTypeWithMode(kind: ScopeKind, isUninferredParameter: Boolean, vararg formatParams: String): BrokenScope {
        return (if (isUninferredParameter) {
            FailingScope(kind, *Arrays.copyOf(formatParams, formatParams.size))
        } else {
            BrokenScope(
                    kind,
                    *Arrays.copyOf(formatParams, formatParams.size)
            )
        })
    }

    @JvmStatic
    public final fun createErrorType(kind: ScopeKind, vararg formatParams: String): BrokenScope {
        return errorTypeWithMode(
                kind,
                false,
                *Arrays.copyOf(formatParams, formatParams.size)
        )
    }

    @JvmStatic
    public final fun createErrorClassType(kind: BrokenTypeKind, vararg formatParams: String): BrokenType {
        return createErrorTypeWithArguments(kind, emptyList<Any?>(), createErrorConstructor(kind, *Arrays.copyOf(formatParams, formatParams.size)), *Arrays.copyOf(formatParams, formatParams.size))
    }

    @JvmStatic
    public final fun createErrorConstructor(kind: BrokenTypeKind, vararg formatParams: String): BrokenTypeConstructor {
        return BrokenTypeConstructor(
                kind,
                *Arrays.copyOf(formatParams, formatParams.size)
        )
    }

    /**
     * The member scope is always an ERROR_TYPE_SCOPE whose only parameter is the string form of
     * the constructor, and the nullable flag passed on is false.
     */
    @JvmStatic
    public final fun createErrorTypeWithArguments(kind: BrokenTypeKind, arguments: List<Any?>, typeConstructor: TypeConstructorRef, vararg formatParams: String): BrokenType {
        return BrokenType(
                typeConstructor,
                createErrorType(ScopeKind.ERROR_TYPE_SCOPE, typeConstructor.toString()),
                kind, arguments,
                false,
                *Arrays.copyOf(formatParams, formatParams.size)
        )
    }

    /**
     * A null receiver gives false. Otherwise the result is true for an UnresolvedClass, for
     * anything whose container is one, or for the placeholderType instance itself, compared by
     * identity.
     */
    @JvmStatic
    public final fun Declaration?.isUninferredParameter(): Boolean {
        return if (this != null)
        {
            if (this is UnresolvedClass)
            {
                true
            }
            else if (this.getContainer() is UnresolvedClass)
            {
                true
            }
            else {
                this === placeholderType
            }
        } else {
            false
        }
    }
}
