package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Creates a disposable resource through the given function when subscribed and releases it when
 * disposed.
 */
public final class ScopedDisposable implements ScopeObserver {
  public final Function1 subscriber;
  public DisposableResource disposable;

  public ScopedDisposable(Function1 subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final void subscribe() {
    // Any earlier resource is replaced without being disposed, so call dispose before subscribing
    // again.
    this.disposable = (DisposableResource) subscriber.invoke(AdsHelper.SCOPE);
  }

  @Override
  public final void dispose() {
    // Safe to call repeatedly: the field is cleared after the first dispose.
    if (disposable != null) {
      disposable.dispose();
    }
    disposable = null;
  }

  @Override
  public final void onIdle() {}
}
