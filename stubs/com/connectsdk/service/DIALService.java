// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service;

/** Keeps the name the app registers; the TV shows it when asked to pair. */
public class DIALService {
    private static volatile String appName = "Remote";

    public static void registerApp(String name) {
        appName = name;
    }

    public static String getRegisteredApp() {
        return appName;
    }
}
