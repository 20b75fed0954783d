// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A TV that discovery found: its address, what it said about itself, and its service. */
public class ConnectableDevice {
    private final String ipAddress;
    private final int port;
    private final String id;
    private final String friendlyName;
    private final String modelName;
    private final String manufacturer;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService service;

    public ConnectableDevice(String ipAddress, int port, String id, String friendlyName, String modelName,
            String manufacturer) {
        this.ipAddress = ipAddress;
        this.port = port;
        this.id = id;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
    }

    public void setService(DeviceService service) {
        this.service = service;
    }

    /** The service itself when it offers that capability, else null. */
    public <T> T getCapability(Class<T> capability) {
        // This stub checks only the single service set through setService. ConnectSDK instead
        // chooses among all of a device's services by capability priority.
        return capability.isInstance(service) ? capability.cast(service) : null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public List<ConnectableDeviceListener> getListeners() {
        return listeners;
    }

    public void connect() {
        service.connect();
    }

    public void disconnect() {
        service.disconnect();
    }

    public boolean isConnected() {
        return service.isConnected();
    }

    public boolean isConnecting() {
        return service.isConnecting();
    }

    public void sendPairingKey(String pairingKey) {
        service.sendPairingKey(pairingKey);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
