// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.discovery;

import android.content.Context;
import android.content.SharedPreferences;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.gson.JsonObject;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Looks for TVs every few seconds with the registered providers and keeps the ones that answer.
 * Also keeps the client keys the TVs gave on pairing, so a paired TV does not ask again.
 */
public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    static final long RESCAN_MS = 5000;
    private static DiscoveryManager instance;

    private final SharedPreferences keys;
    private final Map<Class<? extends DeviceService>, Class<? extends SSDPDiscoveryProvider>> services =
            new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private volatile PairingLevel pairingLevel = PairingLevel.OFF;
    private Thread scanner;

    private DiscoveryManager(Context context) {
        keys = context.getSharedPreferences("connectsdk_client_keys", Context.MODE_PRIVATE);
    }

    /** A new manager for this context; the previous one stops looking. */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.stop();
        }
        instance = new DiscoveryManager(context.getApplicationContext());
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init(Context) was not called");
        }
        return instance;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    /** Merges the services one TV offers into one device; each TV here has one service, so nothing changes. */
    public void setServiceIntegration(boolean serviceIntegration) {
    }

    public synchronized void registerDeviceService(Class<? extends DeviceService> serviceClass,
            Class<? extends SSDPDiscoveryProvider> providerClass) {
        services.put(serviceClass, providerClass);
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return new HashMap<>(devices);
    }

    public synchronized void start() {
        if (scanner != null) {
            return;
        }
        // The library finds devices with SSDP multicast searches; this stub instead polls on one
        // daemon thread, probing the targets of every registered provider and then sleeping
        // RESCAN_MS (5000 ms), until stop() interrupts it.
        scanner = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                scan();
                try {
                    Thread.sleep(RESCAN_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "tv-discovery");
        scanner.setDaemon(true);
        scanner.start();
    }

    public synchronized void stop() {
        if (scanner != null) {
            scanner.interrupt();
            scanner = null;
        }
    }

    public String getClientKey(String deviceId) {
        return keys.getString(deviceId, null);
    }

    public void setClientKey(String deviceId, String key) {
        keys.edit().putString(deviceId, key).apply();
    }

    private void scan() {
        Map<Class<? extends DeviceService>, Class<? extends SSDPDiscoveryProvider>> registered;
        synchronized (this) {
            registered = new LinkedHashMap<>(services);
        }
        if (registered.isEmpty()) {
            ServiceCommandError error = new ServiceCommandError(500, "No device service is registered");
            Util.runOnMain(() -> {
                for (DiscoveryManagerListener l : listeners) l.onDiscoveryFailed(this, error);
            });
            return;
        }
        Set<String> found = new HashSet<>();
        for (Map.Entry<Class<? extends DeviceService>, Class<? extends SSDPDiscoveryProvider>> entry : registered.entrySet()) {
            SSDPDiscoveryProvider provider;
            try {
                provider = entry.getValue().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                continue;
            }
            for (InetSocketAddress target : SSDPDiscoveryProvider.targets()) {
                JsonObject description = provider.probe(target);
                if (description == null) {
                    continue;
                }
                String key = target.getHostString() + ":" + target.getPort();
                found.add(key);
                if (!devices.containsKey(key)) {
                    // Only a target seen for the first time becomes a device; a known one keeps
                    // its object, so a changed description is never picked up, and this stub never
                    // calls onDeviceUpdated as the library does when a device changes.
                    added(key, target, description, entry.getKey());
                }
            }
        }
        for (Map.Entry<String, ConnectableDevice> known : devices.entrySet()) {
            ConnectableDevice device = known.getValue();
            if (!found.contains(known.getKey()) && !device.isConnected() && !device.isConnecting()) {
                devices.remove(known.getKey());
                Util.runOnMain(() -> {
                    for (DiscoveryManagerListener l : listeners) l.onDeviceRemoved(this, device);
                });
            }
        }
    }

    private void added(String key, InetSocketAddress target, JsonObject d,
            Class<? extends DeviceService> serviceClass) {
        ConnectableDevice device = new ConnectableDevice(target.getHostString(), target.getPort(),
                text(d, "id", key), text(d, "friendlyName", key), text(d, "modelName", null),
                text(d, "manufacturer", null));
        try {
            device.setService(serviceClass.getConstructor(ConnectableDevice.class).newInstance(device));
        } catch (ReflectiveOperationException e) {
            return;
        }
        devices.put(key, device);
        Util.runOnMain(() -> {
            for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, device);
        });
    }

    private static String text(JsonObject o, String name, String fallback) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : fallback;
    }
}
