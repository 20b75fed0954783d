/*
 * Pairs one background job with a shared thread pool and a main-thread result channel. The static
 * block builds a ThreadPoolExecutor of 5 core and up to 128 threads, a one-second keep-alive and a
 * queue of 10, and installs it as the volatile executor. Each runner wraps itself in a
 * CallableTask and a TaskFuture, tracks cancel and finish flags and a one-shot latch, and
 * postResult sends a TaskResult to a lazily created ResultHandler on the main looper. run clears
 * scheduled before asking the TaskHost to execute its pending task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Runnable {

  static final int CORE_POOL_SIZE = 5;
  static final int MAXIMUM_POOL_SIZE = 128;
  static final int KEEP_ALIVE = 1;

  public static final ThreadPoolExecutor DEFAULT_EXECUTOR;
  public static volatile ThreadPoolExecutor executor;

  static {
    ExecutorCallbacks poolCallbacks = new ExecutorCallbacks(1);
    // Threads beyond the 5 core ones start only once all 10 queue slots are full.
    LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>(10);

    DEFAULT_EXECUTOR =
        new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE,
            TimeUnit.SECONDS,
            linkedBlockingQueue,
            poolCallbacks);

    executor = DEFAULT_EXECUTOR;
  }

  private static final int MESSAGE_POST_RESULT = 0x1;

  public static ResultHandler mainHandler;

  public final TaskFuture future;
  public final CallableTask callable;
  public final TaskHost task;
  public volatile TaskState status;
  public final AtomicBoolean cancelled;
  public final AtomicBoolean finished;
  public final CountDownLatch latch;
  public boolean scheduled;

  public TaskRunner(TaskHost task) {
    this.task = task;
    this.status = TaskState.PENDING;
    this.cancelled = new AtomicBoolean();
    this.finished = new AtomicBoolean();
    this.callable = new CallableTask(this, 3);
    this.future = new TaskFuture(this, this.callable, 1);
    this.latch = new CountDownLatch(1);
  }

  /**
   * Acquires the main handler creating one if needed.
   *
   * @return The {@link Handler} to the main looper.
   */
  private static Handler getHandler() {
    synchronized (TaskRunner.class) {
      if (mainHandler == null) {
        mainHandler = new ResultHandler(Looper.getMainLooper());
      }
      return mainHandler;
    }
  }

  public final void postResult(Object result) {
    getHandler()
        .obtainMessage(MESSAGE_POST_RESULT, new TaskResult(this, result))
        .sendToTarget();
  }

  @Override
  public final void run() {
    scheduled = false;

    task.executePendingTask();
  }
}
