package unnamed;

import androidx.annotation.Nullable;

public abstract class ListenerRequest extends NetworkRequest {
    @Nullable
    private ResponseListener mListener;
    private final Object mLock;

    public ListenerRequest(int method, String url, ResponseListener listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mLock = new Object();
        this.mListener = listener;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (this.mLock) {
            this.mListener = null;
        }
    }

    @Override
    public void deliverResponse(Object response) {
        deliverResponse((String) response);
    }

    public void deliverResponse(String response) {
        ResponseListener listener;
        synchronized (this.mLock) {
            listener = this.mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
