/*
 * Wraps a reflected constructor as a ReflectMember, exposing it as the Member and turning its type
 * variables, in declaration order, into ReflectTypeVariable wrappers.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Member

class ConstructorMember(@JvmField val constructor: Constructor<*>) : ReflectMember(), MemberHolder {

    override fun getMember(): Member {
        return constructor
    }

    override fun getTypeParameters(): ArrayList<ReflectTypeVariable> {
        val typeParameters = constructor.typeParameters
        // Sized to the array up front.
        val list = ArrayList<ReflectTypeVariable>(typeParameters.size)
        for (variable in typeParameters) {
            list.add(ReflectTypeVariable(variable))
        }
        return list
    }
}
