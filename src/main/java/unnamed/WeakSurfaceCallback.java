/*
 * SurfaceHolder callback that forwards each surface event to a target held only weakly, so
 * registering this callback does not keep the target alive. Once the target is collected, events
 * are dropped without error.
 */
package unnamed;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public final class WeakSurfaceCallback
implements SurfaceHolder.Callback {
    public final WeakReference targetRef;

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // get() can return null at any point after the target becomes unreachable, so each method
        // reads and checks it afresh.
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback)this.targetRef.get();
        if (callback == null) return;
        callback.surfaceChanged(surfaceHolder, format, width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback)this.targetRef.get();
        if (callback == null) return;
        callback.surfaceCreated(surfaceHolder);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback)this.targetRef.get();
        if (callback == null) return;
        callback.surfaceDestroyed(surfaceHolder);
    }

    public WeakSurfaceCallback(SurfaceCallbackTarget target) {
        this.targetRef = new WeakReference(target);
    }
}
