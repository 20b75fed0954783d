/*
 * Lazily computes reflection data for one parameter: case 0 returns its annotations, and any other
 * case resolves its Java Type. The type is taken from the declaring class for an inherited
 * instance receiver, and otherwise from the callable's caller.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda

class ReceiverTypeLambda(val receiverHolder: ReflectParameter, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        val receiverHolder = this.receiverHolder
        when (caseIndex) {
            0 -> {
                return ReflectUtils.computeAnnotations(receiverHolder.descriptor())
            }
            else -> {}
        }
        val descriptor = receiverHolder.descriptor()
        val index = receiverHolder.index
        val callable = receiverHolder.callable
        val type: Type
        // A fake-override instance receiver takes the Java class of its containing declaration,
        // and the code throws when that class cannot be found.
        if (descriptor is ReceiverDescriptor &&
            ReflectUtils.instanceReceiverOf(callable.callableDescriptor()) == descriptor &&
            callable.callableDescriptor().kind == CallableKind.FAKE_OVERRIDE
        ) {
            val containing = callable.callableDescriptor().containingDeclaration()
            type = ReflectUtils.toJavaClass(containing as ClassDescriptorRef)
                ?: throw ReflectionInternalError("Cannot determine receiver Java type of inherited declaration: $descriptor")
        } else {
            val caller = callable.caller()
            if (caller is ValueClassCaller) {
                val slices = caller.slices
                // Maps the parameter index to its range of real (unboxed) parameters.
                val range = if (index >= 0 && index < slices.size) {
                    slices[index]
                } else if (slices.isEmpty()) {
                    IntRange(index, index)
                } else {
                    // An index past the last slice continues after it. For example, slices [0..0,
                    // 1..2] with index 3 give start 2 + 1 + (3 − 2) = 4, so the range is 4..4.
                    // With no slices at all, the range is the index itself.
                    val start = slices.last().last + 1 + (index - slices.size)
                    IntRange(start, start)
                }
                val types = caller.innerCaller.parameterTypes().slice(range).toTypedArray()
                type = ReflectParameter.compoundType(receiverHolder, *types)
            } else if (caller is MultiFieldCaller) {
                // All classes recorded for that parameter are combined into one compound type.
                val classes = (caller.parameterClasses[index] as Collection<Class<*>>).toTypedArray()
                type = ReflectParameter.compoundType(receiverHolder, *classes)
            } else {
                // Plain callers take the parameter type directly by index.
                type = caller.parameterTypes()[index] as Type
            }
        }
        return type
    }
}
