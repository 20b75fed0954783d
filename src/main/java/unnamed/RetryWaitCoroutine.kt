package unnamed

suspend fun awaitRetryWait(
    source: TimedValue,
    scope: AwaitEventScope
): TimedValue {
    // The scope's configuration is read; the wait offset itself is a fixed 40.
    scope.config()
    // Waits until an event at least 40 time units after the source arrives; earlier events are
    // dropped.
    val target = source.timestamp + 40L
    lateinit var result: TimedValue
    do {
        result = awaitEvent(scope)
    } while (result.timestamp < target)
    return result
}
