/*
 * Turns each connection callback into a ConnectTvEvent for the wrapped fragment and hands it to
 * OBConnectTvFragment.postEvent, marking the outcome with a code: idle 0, connected 1, failed 2,
 * timeout 3, cancelled 4.
 */
package co.solvaza.lgremote.views.onboard.connect;

import unnamed.ConnectTvCallback;
import unnamed.ConnectTvEvent;

public final class ConnectTvListener implements ConnectTvCallback {
    /**
     * The fragment given at construction is both the target of postEvent and the first argument of
     * every event built here.
     */
    public final OBConnectTvFragment fragment;

    public ConnectTvListener(OBConnectTvFragment obConnectTvFragment) {
        this.fragment = obConnectTvFragment;
    }

    @Override
    public final void onTimeout() {
        OBConnectTvFragment.postEvent(this.fragment, new ConnectTvEvent(this.fragment, 3));
    }

    @Override
    public final void onCancelled() {
        OBConnectTvFragment.postEvent(this.fragment, new ConnectTvEvent(this.fragment, 4));
    }

    @Override
    public final void onFailed() {
        OBConnectTvFragment.postEvent(this.fragment, new ConnectTvEvent(this.fragment, 2));
    }

    @Override
    public final void onIdle() {
        OBConnectTvFragment.postEvent(this.fragment, new ConnectTvEvent(this.fragment, 0));
    }

    @Override
    public final void onConnected() {
        OBConnectTvFragment.postEvent(this.fragment, new ConnectTvEvent(this.fragment, 1));
    }
}
