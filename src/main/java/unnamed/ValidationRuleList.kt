/*
 * Declares a static table of nineteen CheckRule entries, each pairing an operator name group with
 * the checks a declaration under that name must pass. A rule combines a member kind, positional
 * checks, and an optional additionalChecks object. The table is built once when the companion
 * initialises and is exposed to Java as a static field.
 */
package unnamed

/**
 * Abstract and without members of its own; its content is the companion table, reached as
 * ValidationRuleList.checks.
 */
abstract class ValidationRuleList : PackageUtils() {

    /**
     * Only EQUALS is limited to members; every other rule also allows extensions. Fixed parameter
     * counts are GET 1, SET 2, GET_VALUE 2 and SET_VALUE 3, while PROVIDE_DELEGATE uses the
     * no-argument count check. CONTAINS and HAS_NEXT require a Boolean return, COMPARE_TO an Int
     * and ASSIGNMENT_OPERATIONS a Unit. INC and DEC share one rule, and INVOKE carries no check
     * beyond its member kind.
     */
    companion object {
        // Each rule pairs a name (or names) with the checks its declaration must pass.
        @JvmField
        val checks: List<CheckRule> =
            listOf(
                CheckRule(OperatorNames.GET, MemberKind.MEMBER_OR_EXTENSION, ParameterCountCheck(1)),
                CheckRule(OperatorNames.SET, MemberKind.MEMBER_OR_EXTENSION, ParameterCountCheck(2), additionalChecks = SetterParameterCheck),
                CheckRule(OperatorNames.GET_VALUE, MemberKind.MEMBER_OR_EXTENSION, SignatureCheck.NO_DEFAULTS_OR_VARARGS, ParameterCountCheck(2), SignatureCheck.PROPERTY_PARAMETER),
                CheckRule(OperatorNames.SET_VALUE, MemberKind.MEMBER_OR_EXTENSION, SignatureCheck.NO_DEFAULTS_OR_VARARGS, ParameterCountCheck(3), SignatureCheck.PROPERTY_PARAMETER),
                CheckRule(OperatorNames.PROVIDE_DELEGATE, MemberKind.MEMBER_OR_EXTENSION, SignatureCheck.NO_DEFAULTS_OR_VARARGS, ParameterCountCheck(), SignatureCheck.PROPERTY_PARAMETER),
                CheckRule(OperatorNames.INVOKE, MemberKind.MEMBER_OR_EXTENSION),
                CheckRule(OperatorNames.CONTAINS, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.SINGLE_PARAMETER, SignatureCheck.NO_DEFAULTS_OR_VARARGS, BooleanReturnCheck),
                CheckRule(OperatorNames.ITERATOR, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_PARAMETERS),
                CheckRule(OperatorNames.NEXT, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_PARAMETERS),
                CheckRule(OperatorNames.HAS_NEXT, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_PARAMETERS, BooleanReturnCheck),
                CheckRule(OperatorNames.RANGE_TO, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.SINGLE_PARAMETER, SignatureCheck.NO_DEFAULTS_OR_VARARGS),
                CheckRule(OperatorNames.RANGE_UNTIL, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.SINGLE_PARAMETER, SignatureCheck.NO_DEFAULTS_OR_VARARGS),
                CheckRule(OperatorNames.EQUALS, MemberKind.MEMBER, additionalChecks = EqualsOverrideCheck),
                CheckRule(OperatorNames.COMPARE_TO, MemberKind.MEMBER_OR_EXTENSION, IntReturnCheck, ParameterShapeCheck.SINGLE_PARAMETER, SignatureCheck.NO_DEFAULTS_OR_VARARGS),
                CheckRule(OperatorNames.BINARY_OPERATIONS, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.SINGLE_PARAMETER, SignatureCheck.NO_DEFAULTS_OR_VARARGS),
                CheckRule(OperatorNames.UNARY_OPERATIONS, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_PARAMETERS),
                CheckRule(listOf(OperatorNames.INC, OperatorNames.DEC), MemberKind.MEMBER_OR_EXTENSION, additionalChecks = IncDecReturnCheck),
                CheckRule(OperatorNames.ASSIGNMENT_OPERATIONS, MemberKind.MEMBER_OR_EXTENSION, UnitReturnCheck, ParameterShapeCheck.SINGLE_PARAMETER, SignatureCheck.NO_DEFAULTS_OR_VARARGS),
                CheckRule(OperatorNames.COMPONENT_REGEX, MemberKind.MEMBER_OR_EXTENSION, ParameterShapeCheck.NO_PARAMETERS, additionalChecks = ComponentCheck),
            )
    }
}
