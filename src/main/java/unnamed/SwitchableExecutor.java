/*
 * Executor whose fixed mode decides where each runnable runs: 0 on a new thread per task, 1 posted
 * to the main looper through a fresh Handler, and any other value synchronously on the caller's
 * thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchableExecutor implements Executor {
    public final int mode;

    public SwitchableExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                new Thread(runnable).start();
                break;
            case 1:
                new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
                break;
            case 2:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
