/*
 * Wraps a ManagedChannelHandle as a ForwardableChannel. describe and createStream go to the
 * handle's innerChannel, while await, reset, getHandle and start go to the handle itself.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import java.util.concurrent.TimeUnit;

/**
 * Forwards every call to the wrapped channel.
 */
public abstract class ForwardingCall extends ForwardableChannel {

  public final ManagedChannelHandle delegate;

  public ForwardingCall(ManagedChannelHandle delegate) {
    this.delegate = delegate;
  }

  @Override
  public final String describe() {
    return delegate.innerChannel.describe();
  }

  @Override
  public final CallHandle createStream(CallDescriptor descriptor, CallSettings settings) {
    return this.delegate.innerChannel.createStream(descriptor, settings);
  }

  @Override
  public final boolean await(long timeout) throws InterruptedException {
    TimeUnit unit = TimeUnit.SECONDS;
    return delegate.await(timeout);
  }

  @Override
  public final void reset() {
    delegate.reset();
  }

  @Override
  public final ConnectivityValue getHandle() {
    return delegate.getHandle();
  }

  @Override
  public final void start(ConnectivityValue state, StateChangeCallback callback) {
    delegate.start(state, callback);
  }

  @Override
  public final String toString() {
    // Uses Guava's MoreObjects helper to print the runtime class's simple name along with the
    // delegate.
    return MoreObjects.toStringHelper(this).add("delegate", delegate).toString();
  }
}
