/*
 * Abstract dispatcher that is also a coroutine context element. Subclasses supply dispatchTask,
 * and this base class answers key lookup, key removal and whether dispatch is needed. get and
 * minusKey use the same matching rule, so any key for which get returns this element is a key that
 * minusKey removes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public abstract class ContextDispatcher : kotlin.coroutines.a(kotlin.coroutines.d.Cp), kotlin.coroutines.d {
    public abstract fun dispatchTask(context: CoroutineContext, block: Runnable)

    public open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Only UnconfinedDispatcher instances answer false; every other subclass answers true
        // unless it overrides this method.
        val dispatchNeeded = this !is UnconfinedDispatcher
        return dispatchNeeded
    }

    public open fun limitedParallelism(parallelism: Int, name: String?): ContextDispatcher {
        // Each call checks the level and then builds a new wrapper around this dispatcher; no
        // wrapper is cached.
        SharedHelpers.checkParallelismLevel(parallelism)
        return LimitedDispatcher(this, parallelism, name)
    }

    public open fun scheduleRunnable(context: CoroutineContext, runnable: Runnable): Unit = SerialKind2.dispatchOn(this, context, runnable)

    // A polymorphic key matches when it is this dispatcher's key or has it as its base key.
    public final override operator fun <E : CoroutineContext.Element> get(key: kotlin.coroutines.f<E>): E? {
        if (key is kotlin.coroutines.b<*, *>) {
            if (key !== this.key && key.b !== this.key) return null
            @Suppress("UNCHECKED_CAST")
            return key.a(this) as? E
        }
        @Suppress("UNCHECKED_CAST")
        return if (kotlin.coroutines.d.Cp === key) this as E else null
    }

    public final override fun minusKey(key: kotlin.coroutines.f<*>): CoroutineContext {
        if (key is kotlin.coroutines.b<*, *>) {
            // A polymorphic key removes this element, leaving g.a, only when it matches as in get
            // and key.a(this) is non-null; otherwise the context comes back unchanged.
            return if ((key === this.key || key.b === this.key) && key.a(this) != null) kotlin.coroutines.g.a else this
        }
        // A plain key matches only when it is identical to d.Cp.
        return if (kotlin.coroutines.d.Cp === key) kotlin.coroutines.g.a else this
    }

    public override fun toString(): String = "${javaClass.simpleName}@${CoroutineBuilders.hexAddress(this)}"

    public companion object {
        @JvmField
        public val KEY: DispatcherKey = DispatcherKey(kotlin.coroutines.d.Cp, CastLambda(3))
    }
}
