/*
 * A one-argument function that ignores its receiver scope and always returns null.
 */
package unnamed

object NullFunction1 : Function1<ReceiverScope, Any?> {
    override fun invoke(receiver: ReceiverScope): Any? {
        return null
    }
}
