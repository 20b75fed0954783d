// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service.capability;

/** A capability type the app only asks the device for; the replacement offers none, so getCapability gives null. */
public interface WebAppLauncher {
}
