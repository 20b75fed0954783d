package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A {@link CompletableFuture} that also cancels the underlying {@link CancellableTask} when it is
 * cancelled with interruption allowed.
 */
public final class CancellableFuture<T> extends CompletableFuture<T> {

  public final CancellableTask task;

  public CancellableFuture(CancellableTask task) {
    this.task = task;
  }

  /**
   * Cancels the task only when interruption is allowed; either way the future itself is cancelled
   * afterwards.
   */
  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    if (mayInterruptIfRunning) {
      task.cancel();
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
