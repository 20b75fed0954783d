// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service;

import com.connectsdk.device.ConnectableDevice;

/** One connection to one TV, made for its ConnectableDevice. */
public abstract class DeviceService {
    /** How the TV wants a new client confirmed: on its screen, by a PIN it shows, or either. */
    public enum PairingType { FIRST_SCREEN, PIN_CODE, MIXED }

    protected final ConnectableDevice device;

    protected DeviceService(ConnectableDevice device) {
        this.device = device;
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    public abstract void sendPairingKey(String pairingKey);
}
