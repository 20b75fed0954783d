package unnamed;

import com.dotlottie.dlplayer.DotLottiePlayer;
import com.dotlottie.dlplayer.Event;
import com.lottiefiles.dotlottie.core.widget.DotLottieGLAnimation;

/**
 * A Runnable task that posts a pointer event (down, move, up) to the DotLottiePlayer state machine.
 */
public final class PointerEventTask implements Runnable {
    public final int kind;
    public final DotLottiePlayer player;
    public final float x;
    public final float y;

    /**
     * Creates a new PointerEventTask.
     *
     * @param player The DotLottiePlayer instance to send the event to
     * @param x The x-coordinate of the pointer event
     * @param y The y-coordinate of the pointer event
     * @param kind The type of pointer event: 0 down, 1 move, otherwise up
     */
    public PointerEventTask(DotLottiePlayer player, float x, float y, int kind) {
        super();
        this.kind = kind;
        this.player = player;
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final void run() {
        // The event type is picked by kind: 0 posts down, 1 posts move, and 2 or any other value
        // posts up.
        switch (this.kind) {
            case 0:
                // DotLottieGLAnimation.L is read but its value is not used; only the event post
                // matters.
                int downFlag = DotLottieGLAnimation.L;
                // Coordinates are passed as given, with no conversion.
                player.stateMachinePostEvent(new Event.PointerDown(x, y));
                return;
            case 1:
                int moveFlag = DotLottieGLAnimation.L;
                player.stateMachinePostEvent(new Event.PointerMove(x, y));
                return;
            case 2:
                int upFlag = DotLottieGLAnimation.L;
                player.stateMachinePostEvent(new Event.PointerUp(x, y));
                return;
            default:
                // Unknown kinds are handled as pointer up, so the state machine still receives a
                // release.
                int defaultFlag = DotLottieGLAnimation.L;
                player.stateMachinePostEvent(new Event.PointerUp(x, y));
                return;
        }
    }
}
