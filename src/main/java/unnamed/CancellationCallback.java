/*
 * Bridges an Android CancellationSignal to a job: when the signal is cancelled, onCancel completes
 * the stored job with a null value.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationCallback implements CancellationSignal.OnCancelListener
{
    public final CoroutineJob continuation;
    
    public CancellationCallback(final CoroutineJob continuation) {
        super();
        this.continuation = continuation;
    }
    
    @Override
    public final void onCancel() {
        this.continuation.complete((Object)null);
    }
}
