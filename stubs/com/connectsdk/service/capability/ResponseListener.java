// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ServiceCommandError;

/** The answer to one TV command; both methods are called on the main thread. */
public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
