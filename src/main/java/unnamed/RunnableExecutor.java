package unnamed;

/** Executes {@link Runnable runnables} on a backing executor. */
public interface RunnableExecutor {

  /** Runs the given {@code runnable} on the backing executor. */
  default void execute(Runnable runnable) {
    // Only ExecutorHolder implementations may rely on this default; others throw
    // ClassCastException.
    ExecutorHolder delegate = (ExecutorHolder) this;
    delegate.executor.execute(runnable);
  }
}
