/*
 * Lets Android's platform UploadDataSink be used where Cronet's org.chromium.net UploadDataSink is
 * expected. Each read or rewind result or error is passed straight to the wrapped sink, unchanged.
 */
package unnamed;

import org.chromium.net.UploadDataSink;

public final class UploadSinkAdapter extends UploadDataSink {
	public final android.net.http.UploadDataSink delegate;

	public UploadSinkAdapter(android.net.http.UploadDataSink uploadDataSink) {
		this.delegate = uploadDataSink;
	}

	@Override
	public final void onReadError(Exception exc) {
		this.delegate.onReadError(exc);
	}

	@Override
	public final void onReadSucceeded(boolean z) {
		this.delegate.onReadSucceeded(z);
	}

	@Override
	public final void onRewindError(Exception exc) {
		this.delegate.onRewindError(exc);
	}

	@Override
	public final void onRewindSucceeded() {
		this.delegate.onRewindSucceeded();
	}
}
