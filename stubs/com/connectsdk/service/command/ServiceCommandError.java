// Stand-in: part of the small replacement of ConnectSDK (not served by the registry), written from
// the app's callers. See README "Stand-ins".
package com.connectsdk.service.command;

/** An error a TV command (or the connection itself) ended with; code follows HTTP status codes. */
public class ServiceCommandError extends Error {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
