package unnamed

import kotlin.jvm.internal.Lambda

// Receiver lambda that ignores its receiver and yields null
final class NullReceiverLambda(arity: Int) : Lambda<Any?>(arity), Function1<ReceiverScope, Any?> {
    /**
     * The receiver is never read, so any scope gives the same null result.
     */
    override fun invoke(receiver: ReceiverScope): Any? {
        return null
    }

    companion object {
        /**
         * One shared instance serves every caller, since the lambda keeps no state.
         */
        @JvmField
        val INSTANCE = NullReceiverLambda(1)
    }
}
