/*
 * Bridges the ad SDK's adapter-initialization callback into a suspended coroutine: on completion
 * it logs the elapsed time, sets the shared AdsManager flags, signals its events flow, clears ads
 * if a request is pending, and resumes the waiting continuation with true.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AdInitListener(
    val continuation: CancellableContinuation<Boolean>,
    val startTimeMillis: Long,
    val state: AdsManager,
) : OnAdapterInitializationCompleteListener {
    override fun onAdapterInitializationComplete(status: InitializationStatus) {
        // Skips all of this once the continuation was cancelled or already resumed, so a late
        // callback never resumes it a second time.
        if (continuation.isActive) {
            Log.i("AcmeAdsMetric", "sdk_init_ms=${SystemClock.elapsedRealtime() - startTimeMillis}")
            state.initialized.set(true)
            state.loading.set(true)
            state.events.tryEmit(Unit)
            if (state.pendingRequest != null) {
                state.destroyAllAds()
            }
            continuation.resume(true)
        }
    }
}
