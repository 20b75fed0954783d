// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service.capability;

import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.service.command.ServiceSubscription;

/** The TV's on-screen keyboard: subscribing opens it, unsubscribing closes it. */
public interface TextInputControl {
    interface TextInputStatusListener extends ResponseListener<TextInputStatusInfo> {
    }

    ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener);

    void sendText(String text);

    void sendDelete();

    void sendEnter();
}
