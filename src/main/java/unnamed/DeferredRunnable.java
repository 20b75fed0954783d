/*
 * Runnable that defers a static call on He with a Context, an Ae and a ye captured at
 * construction. Kind 0 runs He.g and every other kind runs He.e, both with the same three values.
 * The call happens on whatever thread executes run.
 */
package unnamed;

import android.content.Context;

import com.ironsource.Ae;
import com.ironsource.He;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final Ae request;
    public final com.ironsource.ye listener;

    public DeferredRunnable(Context context, Ae request, com.ironsource.ye listener, int kind) {
        this.kind = kind;
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                He.g(this.context, this.request, this.listener);
                return;
            default:
                He.e(this.context, this.request, this.listener);
                return;
        }
    }
}
