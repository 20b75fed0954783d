/*
 * Returns the shared, lazily created DefaultInstance each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object DefaultInstanceProvider : Lambda<DefaultInstance>(0), Function0<DefaultInstance> {
    override fun invoke(): DefaultInstance = DefaultInstance.lazyInstance.value
}
