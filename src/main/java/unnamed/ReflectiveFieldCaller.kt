/*
 * Reads the reflected field from the receiver fixed at construction, after checking the passed
 * arguments.
 */
package unnamed

import java.lang.reflect.Field

class ReflectiveFieldCaller(field: Field, @JvmField val receiver: Any?) : FieldGetterCaller(field, false), BoundReflectionCaller {
    override fun call(args: Array<Any?>): Any? {
        CallerChecks.checkArguments(this, args)
        return (member as Field).get(receiver)
    }
}
