/*
 * A worker that runs tasks on one of two backends chosen by its constructor: mode 0 posts them to
 * an Android Handler, and mode 1 submits them to a single-thread scheduled executor. The volatile
 * disposed flag is shared by both paths. Once it is set, schedule returns the shared disposed
 * handle instead of queuing work, and dispose either removes this worker's Handler messages or
 * shuts the executor down.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SchedulerWorker extends WorkerBase
{
    public final int mode;
    public final Object executor;
    public volatile boolean disposed;
    
    public SchedulerWorker(final Handler executor) {
        super();
        this.mode = 0;
        this.executor = executor;
    }

    public SchedulerWorker(final ThreadFactory threadFactory) {
        super();
        this.mode = 1;
        final boolean registryEnabled = ExecutorRegistry.enabled;
        final ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        // When the registry is enabled, the new pool is recorded in the shared executor map, keyed
        // by itself.
        if (ExecutorRegistry.enabled && service instanceof ScheduledThreadPoolExecutor) {
            final ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor)service;
            ExecutorRegistry.executors.put(poolExecutor, service);
        }
        this.executor = service;
    }
    
    @Override
    public final TaskHandle schedule(final Runnable runnable, final TimeUnit timeUnit) {
        switch (this.mode) {
            default: {
                return this.disposed ? DisposedHandle.INSTANCE : this.scheduleTask(runnable, timeUnit, null);
            }
            case 0: {
                // The Handler path does not use the given unit and posts with zero delay, since
                // toMillis(0) is 0.
                final TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                if (nanoseconds == null) {
                    throw new NullPointerException("unit == null");
                }
                if (this.disposed) {
                    return DisposedHandle.INSTANCE;
                }
                final HandlerTask task = new HandlerTask((Handler)this.executor, runnable);
                final Message message = Message.obtain((Handler)this.executor, (Runnable)task);
                // Tagging the message with this worker lets dispose remove all of this worker's
                // pending messages in one call.
                message.obj = this;
                // Asynchronous messages are not held back by synchronization barriers in the
                // Looper queue.
                message.setAsynchronous(true);
                ((Handler)this.executor).sendMessageDelayed(message, nanoseconds.toMillis(0L));
                // Rechecks after posting because dispose may run on another thread between the
                // first check and the send; in that case the posted task is pulled back.
                if (this.disposed) {
                    ((Handler)this.executor).removeCallbacks((Runnable)task);
                    return DisposedHandle.INSTANCE;
                }
                return task;
            }
        }
    }
    
    @Override
    public void execute(final Runnable runnable) {
        switch (this.mode) {
            default: {
                super.execute(runnable);
                return;
            }
            case 1: {
                // Mode 1 goes through schedule, so a disposed worker drops the task.
                this.schedule(runnable, null);
                return;
            }
        }
    }

    public ScheduledTask scheduleTask(final Runnable runnable, final TimeUnit timeUnit, final TaskContainer container) {
        final ScheduledExecutorService executor = (ScheduledExecutorService)this.executor;
        final ScheduledTask task = new ScheduledTask(runnable, container);
        // With a container, the task is submitted only if the container accepts it; a null
        // container means the task is not tracked.
        if (container == null || container.add(task)) {
            try {
                task.setFuture(executor.submit((Callable)task));
            }
            catch (RejectedExecutionException ex) {
                // On rejection the task is removed from its container and the error goes to the
                // global handler; the unsubmitted task is still returned.
                if (container != null) {
                    container.delete(task);
                }
                DescriptorFactory.onError((Throwable)ex);
            }
        }
        return task;
    }
    
    @Override
    public final void dispose() {
        switch (this.mode) {
            default: {
                // The check makes shutdownNow run at most once, even if dispose is called again.
                if (!this.disposed) {
                    this.disposed = true;
                    ((ScheduledExecutorService)this.executor).shutdownNow();
                    break;
                }
                break;
            }
            case 0: {
                // In Handler mode the flag is set and the messages are cleared on every call, with
                // no guard.
                this.disposed = true;
                ((Handler)this.executor).removeCallbacksAndMessages((Object)this);
                break;
            }
        }
    }
}
