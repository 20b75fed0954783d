// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service.capability;

public interface MouseControl {
    /** Opens the TV's pointer (touch-pad) channel. */
    void connectMouse();

    /** Closes the pointer channel. */
    void disconnectMouse();
}
