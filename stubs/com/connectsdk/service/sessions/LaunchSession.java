// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service.sessions;

/** An app (or media player) the TV started on request. */
public class LaunchSession {
    private final String appId;

    public LaunchSession(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
