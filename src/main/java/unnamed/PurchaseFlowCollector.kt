package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen

/** How a verification request is retried: up to retries more times, delayMillis apart (none: at once). */
data class PurchaseCollectorParams(val retries: Int, val delayMillis: Long?, val mode: Int)

/**
 * Collects a verification request: a request that fails (no answer) is sent again as the params
 * allow, and when it still fails the collector gets VERIFY_FAIL.
 */
class PurchaseFlowCollector(private val request: Flow<VerifyState>, private val params: PurchaseCollectorParams) {
    suspend fun collect(collector: FlowCollector<VerifyState>) {
        request
            .retryWhen { _, attempt ->
                (attempt < params.retries).also { retry -> if (retry) params.delayMillis?.let { delay(it) } }
            }
            .catch { emit(VerifyState(VerifyStage.VERIFY_FAIL)) }
            .collect(collector)
    }
}
