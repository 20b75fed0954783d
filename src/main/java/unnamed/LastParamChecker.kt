package unnamed

import kotlin.jvm.internal.Lambda

// Rejects a function whose last parameter is missing, has a default value or is a vararg.
class LastParamChecker(arity: Int) : Lambda<String?>(arity), Function1<KotlinFunction, String?> {
    companion object {
        @JvmField
        val INSTANCE = LastParamChecker(1)
    }

    /**
     * Returns null when the function is acceptable, otherwise the error message. A function with
     * no parameters fails as well.
     */
    override fun invoke(function: KotlinFunction): String? {
        val list = function.getValueParameters()
        val lastParameter = list.lastOrNull() as ValueParameter?
        val valid = if (lastParameter != null && !ParamUtils.hasDefaultValue(lastParameter) && lastParameter.varargElementType == null) 1 else 0
        val rules = ValidatorConstants.rules
        if (valid == 0) {
            return "last parameter should not have a default value or be a vararg"
        }
        return null
    }
}
