// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service.command;

/** A running subscription to a TV state (mute, keyboard); unsubscribe ends it on the TV too. */
public interface ServiceSubscription<T> {
    void unsubscribe();
}
