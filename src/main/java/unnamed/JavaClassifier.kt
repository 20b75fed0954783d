/*
 * Reads a record-component object through reflection. On first use, getAccessor and
 * getComponentType look up its getType and getAccessor methods and store them in the shared
 * RecordComponentReflection.methodCache. They then invoke those methods on the wrapped component.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method

class JavaClassifier(private val recordComponent: Any) : ReflectMember() {
    override fun getAccessor(): Member {
        // the record component methods are looked up reflectively once and cached
        var methods = RecordComponentReflection.methodCache
        if (methods == null) {
            val componentClass = recordComponent.javaClass
            // If either lookup fails, both methods are cached as null, so this and every later
            // call on either getter throw NoSuchMethodError without retrying.
            methods = try {
                RecordComponentMethods(componentClass.getMethod("getType"), componentClass.getMethod("getAccessor"))
            } catch (e: NoSuchMethodException) {
                RecordComponentMethods(null, null)
            }
            RecordComponentReflection.methodCache = methods
        }
        val accessorMethod = methods.accessorMethod
        val method = if (accessorMethod != null) accessorMethod.invoke(recordComponent) as Method else null
        if (method == null) {
            throw NoSuchMethodError("Can't find `getAccessor` method")
        }
        return method
    }

    fun getComponentType(): ReflectClassifier {
        var methods = RecordComponentReflection.methodCache
        if (methods == null) {
            val componentClass = recordComponent.javaClass
            methods = try {
                RecordComponentMethods(componentClass.getMethod("getType"), componentClass.getMethod("getAccessor"))
            } catch (e: NoSuchMethodException) {
                RecordComponentMethods(null, null)
            }
            RecordComponentReflection.methodCache = methods
        }
        val typeMethod = methods.typeMethod
        // The raw Class returned is wrapped in JavaClassType before being returned.
        val type = if (typeMethod != null) typeMethod.invoke(recordComponent) as Class<*> else null
        if (type == null) {
            throw NoSuchMethodError("Can't find `getType` method")
        }
        return JavaClassType(type)
    }

}
