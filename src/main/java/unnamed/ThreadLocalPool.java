/*
 * ThreadLocal whose initial value per thread depends on mode: 0 makes a UI dispatcher for the
 * current Looper thread combined with its frame clock, 1 a PathMeasure, 2 and 3 a Path, 4 a
 * four-float array, and any other mode a CPU-time record. Each value is created once per thread,
 * on that thread's first get.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.WeakHashMap;

public final class ThreadLocalPool
extends ThreadLocal {
    public final int mode;

    public ThreadLocalPool(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object initialValue() {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0: {
                Object mainInstance = UiDispatcher.mainInstance;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // Mode 0 works only on threads with a Looper; on any other thread the first get
                // throws.
                if (looper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = HandlerFactory.create(looper);
                UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
                return dispatcher.plus(dispatcher.frameClock);
            }
            case 1: {
                return new PathMeasure();
            }
            case 2: {
                return new Path();
            }
            case 3: {
                return new Path();
            }
            case 4: {
                return new float[4];
            }
            default: {
                // Records this thread's CPU time in the shared per-thread map
                WeakHashMap registry = ads_mobile_sdk.ji3.a;
                // The record holds SystemClock.currentThreadTimeMillis, the CPU time this thread
                // had used when first queried.
                ads_mobile_sdk.ii3 threadTime = new ads_mobile_sdk.ii3(SystemClock.currentThreadTimeMillis());
                Thread thread = Thread.currentThread();
                WeakHashMap map = ads_mobile_sdk.ji3.a;
                // The map is shared by all threads, so writes lock on it; its weak keys let
                // entries for threads that are gone be collected.
                synchronized (map) {
                    map.put(thread, threadTime);
                }
                return threadTime;
            }
        }
    }
}
