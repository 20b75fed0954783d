/*
 * Executor that posts each task to a Handler, the main-thread one unless a Handler is passed in.
 * Modes 0 and 1 post and ignore the result, while mode 2 and any other value reject a task the
 * Handler refuses.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                this.handler.post(runnable);
                return;
            }
            case 1: {
                this.handler.post(runnable);
                return;
            }
        }
        // getClass() throws NullPointerException on a null task before anything is posted.
        runnable.getClass();
        Handler handler = this.handler;
        if (handler.post(runnable)) return;
        // Handler.post returns false when its looper is quitting, which surfaces here as
        // RejectedExecutionException.
        throw new RejectedExecutionException(handler + " is shutting down");
    }

    public MainThreadExecutor(Handler handler) {
        this.mode = 2;
        this.handler = handler;
    }

    public MainThreadExecutor(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0: 
            case 1: 
            case 2: 
        }
        this.handler = new Handler(Looper.getMainLooper());
    }
}
