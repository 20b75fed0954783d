/*
 * Wraps a one-argument function and forwards each accept call to it. Equality and hashCode depend
 * only on the wrapped function, so two wrappers around the same lambda are equal whatever their
 * variants.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ForwardingObserver(
    @JvmField val variant: Int,
    function: Function1<*, *>
) : BuilderChain<Any?>, FunctionAdapter {
    @JvmField
    val function: Lambda<*> = function as Lambda<*>

    override fun accept(p: Any?) {
        (this.function as Function1<Any?, Any?>).invoke(p)
    }

    override fun equals(other: Any?): Boolean {
        var equals: Boolean
        // Other must be both a BuilderChain and a FunctionAdapter, and its delegate is compared
        // with this wrapper's function.
        if (other is BuilderChain<*> && other is FunctionAdapter) {
            equals = this.function == (other as FunctionAdapter).functionDelegate
        } else {
            equals = false
        }
        return equals
    }

    override fun getFunctionDelegate(): FunctionDelegate = this.function
    override fun hashCode(): Int = this.function.hashCode()
}
