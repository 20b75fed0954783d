/*
 * Abstract host base that stores one FragmentActivity as both activity and context, alongside a
 * new FragmentDispatcher and Handler.
 */
package unnamed;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public abstract class FragmentHostBase
extends FragmentHostCore {
    public final FragmentActivity hostActivity;
    public final FragmentActivity hostContext;
    public final FragmentDispatcher dispatcher;
    public final Handler mainHandler;

    public FragmentHostBase(FragmentActivity fragmentActivity) {
        // The no-argument Handler binds to the constructing thread's Looper, so construction needs
        // a thread that has one.
        Handler handler = new Handler();
        this.dispatcher = new FragmentDispatcher();
        this.hostActivity = fragmentActivity;
        this.hostContext = fragmentActivity;
        this.mainHandler = handler;
    }
}
