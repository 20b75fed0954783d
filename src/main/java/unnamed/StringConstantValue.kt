/*
 * String constant printed in double quotes and typed as the module's built-in String type.
 */
package unnamed

class StringConstantValue(value: String) : ConstantValue<String>(value) {
    override fun toString(): String = "\"$value\""
    override fun getType(module: ModuleDescriptor): KotlinType {
        val stringType = module.builtIns.stringType
        return stringType
    }
}
