/*
 * Controller callback that asks its host to refresh when playback ends or is stopped; the prepared
 * callback does nothing.
 */
package unnamed;

public final class ControllerListener implements ControllerCallbacks {
    public final ControllerHost  owner;
    public ControllerListener(ControllerHost host) {
        owner = host;
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onEnded() {
       owner.refresh();
    }

    @Override
    public final void onStopped() {
        owner.refresh();
    }
}
