// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

public final class Util {
    private Util() {
    }

    /** Listeners of the replacement are called on the main thread, where the app updates its views. */
    public static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
