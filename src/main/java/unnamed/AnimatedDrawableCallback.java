/*
 * Abstract animation callback that lazily creates one platform Animatable2.AnimationCallback
 * bridge wrapping itself and caches it for later calls.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableCallback {
    Animatable2.AnimationCallback mPlatformCallback;

    public abstract void onAnimationEnd(Drawable drawable);

    public void onAnimationStart(Drawable drawable) {
    }

    public Animatable2.AnimationCallback getPlatformCallback() {
        // Returning the cached bridge makes repeated calls yield the same instance.
        if (this.mPlatformCallback != null) return this.mPlatformCallback;
        this.mPlatformCallback = new PlatformCallbackBridge(this);
        return this.mPlatformCallback;
    }
}
