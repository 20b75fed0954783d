/*
 * One-argument function over a ViewState that ignores its input and returns null; callers share
 * INSTANCE.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ReturnNullLambda(arity: Int) : Lambda<Any?>(arity), Function1<ViewState<*, *>, Any?>
{
override fun invoke(viewState: ViewState<*, *>): Any?
{
return null
}

companion object
{
@JvmField
val INSTANCE = ReturnNullLambda(1)
}
}
