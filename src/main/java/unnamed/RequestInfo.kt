/*
 * Pairs a bounds provider with a waiting continuation; toString shows the coroutine's RequestTitle
 * name when present and the bounds computed at the time of the call.
 */
package unnamed

class RequestInfo(
    val request: RequestBounds,
    val continuation: CancellableContinuation<*>,
) {
    override fun toString(): String {
        val name = (continuation.context[RequestTitle.Key] as RequestTitle?)?.name
        return "Request@${hashCode().toString(16)}" +
            (name?.let { "[$name](" } ?: "(") +
            "currentBounds()=${request.invoke()}, continuation=$continuation" +
            ")"
    }
}
