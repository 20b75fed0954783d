/*
 * Computes one of three reflection results about the owner, chosen by kind: enum-constant fields
 * keyed by name, a set of declared classes filtered and mapped by two helper objects, or the
 * owner's primary entries combined with its extra entries.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ClassInfoLambda(
    @JvmField val owner: ClassReflectionHolder,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Enum constant fields, keyed by their name
                val fields = owner.reflectClass.getFields() as Iterable<*>
                // If two enum fields shared a name, associateBy would keep the last one.
                return fields.filter { (it as ReflectField).field.isEnumConstant }
                    .associateBy { (it as ReflectField).getName() }
            }

            1 -> {
                val declaredClasses = owner.reflectClass.klass.declaredClasses
                // toSet removes duplicate mapped results.
                return (Sequences.toList(
                    Sequences.map(
                        Sequences.filter(declaredClasses.asSequence(), EnumConstantFilter.INSTANCE),
                        DeclaredClassMapper.INSTANCE
                    )
                ) as Collection<*>).toSet()
            }

            else -> {
                // Any kind other than 0 or 1 ends up here.
                return owner.primaryEntries() + (owner.extraEntries() as Iterable<Any?>)
            }
        }
    }
}
