/*
 * Abstract call wrapper whose overrides each forward their arguments unchanged to the object
 * returned by delegate(), so a subclass overrides only the methods it needs to change.
 */
package unnamed;

public abstract class DelegatingClientCall
extends ForwardingServerCall {
    @Override
    public void cancel(String message, Throwable cause) {
        this.delegate().cancel(message, cause);
    }

    @Override
    public CallAttributes getAttributes() {
        return this.delegate().getAttributes();
    }

    @Override
    public boolean isReady() {
        return this.delegate().isReady();
    }

    @Override
    public void request(int count) {
        // The count is passed through as given; any range check is left to the delegate.
        this.delegate().request(count);
    }

    @Override
    public void sendMessage(Object message) {
        this.delegate().sendMessage(message);
    }

    @Override
    public void setMessageCompression(boolean enabled) {
        this.delegate().setMessageCompression(enabled);
    }

    @Override
    public void start(CallListener listener, CallMetadata headers) {
        this.delegate().start(listener, headers);
    }
}
