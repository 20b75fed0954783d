/*
 * Gives each class its own holder, created on first lookup with an empty soft reference.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftClassValue : ClassValue<SoftValueHolder<Any>>() {
    public override fun computeValue(type: Class<*>): SoftValueHolder<Any> = SoftValueHolder<Any>().also {
        it.reference = SoftReference(null)
    }
}
