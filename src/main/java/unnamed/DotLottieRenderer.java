/*
 * Holds the pieces of a running animation renderer (frame callback, coroutine scope, state holder,
 * bitmap state and native player) so that dispose can tear them down together. Teardown stops
 * frame delivery first, then cancels the scope, releases the native pixel lock on the current
 * bitmap, resets the state holder once, destroys the player and, below API 26, recycles the
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.Choreographer;

import com.dotlottie.dlplayer.DotLottiePlayer;

import kotlin.Result$Companion;
import kotlin.Unit;

public final class DotLottieRenderer implements RendererHandle
{
    public final ResultStateFlow bitmapState;
    public final ConfigHolder frameCallback;
    public final Choreographer choreographer;
    public final DotLottiePlayer player;
    public final AdsScope scope;
    public final PlayerStateHolder flow;
    
    public DotLottieRenderer(final ConfigHolder frameCallback, final Choreographer choreographer, final AdsScope scope, final PlayerStateHolder flow, final RenderListener listener, final ResultStateFlow bitmapState, final DotLottiePlayer player) {
        super();
        this.frameCallback = frameCallback;
        this.choreographer = choreographer;
        this.scope = scope;
        this.flow = flow;
        this.bitmapState = bitmapState;
        this.player = player;
    }
    
    @Override
    public final void dispose() {
        // The enabled flag is cleared as well as the callback being unregistered from the
        // Choreographer.
        this.frameCallback.enabled = false;
        this.choreographer.removeFrameCallback(this.frameCallback);
        ScopeUtils.cancel(this.scope, null);
        final AlphaState bitmapState = this.bitmapState;
        final Bitmap bitmap = (Bitmap)bitmapState.getValue();
        if (bitmap != null) {
            com.lottiefiles.dotlottie.core.jni.DotLottiePlayer.nativeUnlockBitmapPixels(bitmap);
        }
        final PlayerStateHolder flow = this.flow;
        // The disposed flag makes this reset run at most once even if dispose is called again.
        if (!flow.disposed) {
            flow.disposed = true;
            flow.state = null;
            flow.cache.clear();
            final MutableStateCell stateCell = flow.stateCell;
            final Boolean false1 = Boolean.FALSE;
            stateCell.set(null, false1);
        }
        // Any throwable from destroy is caught and wrapped, then dropped, so the bitmap step below
        // still runs.
        try {
            final Result$Companion companion = ResultHolder.companion;
            this.player.destroy();
            final Unit unit = Unit.INSTANCE;
        }
        catch (Throwable t) {
            final Result$Companion companion2 = ResultHolder.companion;
            ResultFailures.createFailure(t);
        }
        // The bitmap is recycled only below API 26; from API 26 on it is not recycled here.
        if (Build.VERSION.SDK_INT < 26) {
            final Bitmap bitmap2 = (Bitmap)this.bitmapState.getValue();
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
    }
}
