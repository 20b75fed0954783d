/*
 * A positive delayValue emits START and returns. Otherwise it emits STOP after a zero delay, and
 * emits STOP_AND_RESET_REPLAY_CACHE only after an unbounded wait.
 */
package unnamed

class StartStopCollector(private val owner: SubscriptionStrategy) {

    suspend operator fun invoke(collector: FlowEmitter, delayValue: Int) {
        if (delayValue > 0) {
            collector.emit(SharingSignal.START)
            return
        }
        Delays.delay(0L)
        collector.emit(SharingSignal.STOP)
        Delays.delay(Long.MAX_VALUE)
        collector.emit(SharingSignal.STOP_AND_RESET_REPLAY_CACHE)
    }
}
