package unnamed

/**
 * Contains a class id of an enum and a name of a specific entry in that enum.
 */
class EnumValue(val enumClassId: ClassIdentifier, val enumEntryName: Name) : ValueHolder3(enumClassId to enumEntryName) {
    override fun resolve(module: ModuleDescriptor): AbstractCallableDescriptor {
        // This yields the default type only when the id names an enum class. Any other result
        // becomes an error type that names both the id and the entry.
        val type: SimpleType = module.resolveClassFound(enumClassId)
            ?.takeIf { DescriptorChecks.isKind(it, ClassKind.ENUM_CLASS) }
            ?.defaultType()
            ?: return ErrorTypes.createErrorClassType(ErrorTypeKind.ERROR_ENUM_TYPE, enumClassId.toString(), enumEntryName.toString())
        return type
    }

    override fun toString(): String =
        "${enumClassId.shortName()}.$enumEntryName"
}
