// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.ResponseListener;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * The connection to a TV: one socket, one JSON object a line. The client says hello with its key;
 * the TV either registers it or asks for pairing first. Then each command carries an id and gets
 * one answer (payload or error) with that id; the TV also sends events (mute, keyboard, media).
 * Reading runs on its own thread, writing on another; listeners are called on the main thread.
 */
public class WebOSTVService extends DeviceService implements KeyControl, VolumeControl, TVControl, PowerControl,
        MouseControl, TextInputControl, Launcher, MediaPlayer, MediaControl {

    /** The TV's launcher entries: objects with id, title and icon. */
    public interface LaunchPointsListener extends ResponseListener<JsonArray> {
    }

    private final AtomicInteger nextId = new AtomicInteger();
    private final Map<Integer, Pending<?>> pending = new ConcurrentHashMap<>();
    private final List<MuteListener> muteListeners = new CopyOnWriteArrayList<>();
    private final List<TextInputStatusListener> keyboardListeners = new CopyOnWriteArrayList<>();
    private volatile Socket socket;
    private volatile ExecutorService writer;
    private volatile boolean connecting;
    private volatile boolean connected;
    private volatile boolean closing;
    private volatile ServiceCommandError refusal;
    private volatile PlayStatus playStatus;

    public WebOSTVService(ConnectableDevice device) {
        super(device);
    }

    // ---- connection and pairing ----

    @Override
    public synchronized void connect() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        closing = false;
        refusal = null;
        Thread reader = new Thread(this::readLoop, "tv-connection");
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    public void disconnect() {
        Socket s = socket;
        if (s == null) {
            return;
        }
        closing = true;
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "pin");
        msg.addProperty("pin", pairingKey);
        write(msg);
    }

    private void readLoop() {
        Socket s = new Socket();
        try {
            // Unlike the ConnectSDK service, which talks to the TV over a WebSocket with SSAP
            // requests, this stub opens a plain TCP socket with a 3-second connect timeout. It
            // exchanges newline-ended JSON objects using its own message types, starting with this
            // hello.
            s.connect(new InetSocketAddress(device.getIpAddress(), device.getPort()), 3000);
            socket = s;
            writer = Executors.newSingleThreadExecutor();
            JsonObject hello = new JsonObject();
            hello.addProperty("type", "hello");
            hello.addProperty("client", DIALService.getRegisteredApp());
            hello.addProperty("key", DiscoveryManager.getInstance().getClientKey(device.getId()));
            hello.addProperty("pairing", DiscoveryManager.getInstance().getPairingLevel().name());
            write(hello);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                handle(JsonParser.parseString(line).getAsJsonObject());
            }
        } catch (IOException | RuntimeException e) {
            if (refusal == null) {
                refusal = new ServiceCommandError(503, "Connection to the TV failed: " + e.getMessage());
            }
        } finally {
            closed(s);
        }
    }

    private void closed(Socket s) {
        boolean wasConnected = connected;
        connected = false;
        connecting = false;
        socket = null;
        try {
            s.close();
        } catch (IOException ignored) {
        }
        ExecutorService w = writer;
        if (w != null) {
            w.shutdown();
        }
        ServiceCommandError gone = new ServiceCommandError(503, "The connection to the TV was closed");
        for (Integer id : new ArrayList<>(pending.keySet())) {
            Pending<?> p = pending.remove(id);
            if (p != null) {
                p.fail(gone);
            }
        }
        ServiceCommandError error = refusal != null ? refusal : gone;
        Util.runOnMain(() -> {
            for (ConnectableDeviceListener l : device.getListeners()) {
                if (wasConnected || closing) {
                    l.onDeviceDisconnected(device);
                } else {
                    l.onConnectionFailed(device, error);
                }
            }
        });
    }

    private void handle(JsonObject msg) {
        if (msg.has("id")) {
            Pending<?> p = pending.remove(msg.get("id").getAsInt());
            if (p == null) {
                return;
            }
            if (msg.has("error")) {
                JsonObject e = msg.getAsJsonObject("error");
                p.fail(new ServiceCommandError(e.get("code").getAsInt(), e.get("message").getAsString()));
            } else {
                p.succeed(msg.get("payload"));
            }
            return;
        }
        switch (msg.get("event").getAsString()) {
            case "pairing": {
                PairingType type = PairingType.valueOf(msg.get("pairingType").getAsString());
                Util.runOnMain(() -> {
                    for (ConnectableDeviceListener l : device.getListeners()) l.onPairingRequired(device, this, type);
                });
                break;
            }
            case "registered":
                DiscoveryManager.getInstance().setClientKey(device.getId(), msg.get("key").getAsString());
                connected = true;
                connecting = false;
                Util.runOnMain(() -> {
                    for (ConnectableDeviceListener l : device.getListeners()) l.onDeviceReady(device);
                });
                break;
            case "refused":
                refusal = new ServiceCommandError(401, msg.get("message").getAsString());
                break;
            case "mute": {
                boolean muted = msg.get("muted").getAsBoolean();
                Util.runOnMain(() -> {
                    for (MuteListener l : muteListeners) l.onSuccess(muted);
                });
                break;
            }
            case "keyboard": {
                TextInputStatusInfo info = keyboardStatus(msg.getAsJsonObject("status"));
                Util.runOnMain(() -> {
                    for (TextInputStatusListener l : keyboardListeners) l.onSuccess(info);
                });
                break;
            }
            case "media":
                playStatus = new PlayStatus("PLAYING".equals(msg.get("state").getAsString()));
                break;
            default:
                break;
        }
    }

    // ---- commands ----

    private static final class Pending<T> {
        final ResponseListener<T> listener;
        final Function<JsonElement, T> map;

        Pending(ResponseListener<T> listener, Function<JsonElement, T> map) {
            this.listener = listener;
            this.map = map;
        }

        void succeed(JsonElement payload) {
            T value = map.apply(payload);
            Util.runOnMain(() -> listener.onSuccess(value));
        }

        void fail(ServiceCommandError error) {
            Util.runOnMain(() -> listener.onError(error));
        }
    }

    private void write(JsonObject msg) {
        ExecutorService w = writer;
        Socket s = socket;
        if (w == null || s == null || w.isShutdown()) {
            return;
        }
        try {
            w.execute(() -> {
                try {
                    Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                    out.write(msg + "\n");
                    out.flush();
                } catch (IOException e) {
                    disconnect();
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException e) {
            // the connection's reader shut the writer down meanwhile (the socket closed): dropped as above
        }
    }

    /** Sends one command; without a connection to a paired TV the listener gets a 503 error. */
    private <T> void request(String type, JsonObject params, ResponseListener<T> listener,
            Function<JsonElement, T> map) {
        if (!connected) {
            if (listener != null) {
                Util.runOnMain(() -> listener.onError(new ServiceCommandError(503, "Not connected to the TV")));
            }
            return;
        }
        JsonObject msg = params != null ? params : new JsonObject();
        int id = nextId.incrementAndGet();
        msg.addProperty("id", id);
        msg.addProperty("type", type);
        if (listener != null) {
            pending.put(id, new Pending<>(listener, map));
        }
        write(msg);
    }

    private void command(String type, JsonObject params, ResponseListener<Object> listener) {
        request(type, params, listener, payload -> payload);
    }

    private static JsonObject params(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) {
            o.addProperty(name, (Boolean) value);
        } else if (value instanceof Number) {
            o.addProperty(name, (Number) value);
        } else {
            o.addProperty(name, (String) value);
        }
        return o;
    }

    /** Presses a button of the TV's remote by its name (ENTER, INFO, HOME, 1...). */
    public void sendSpecialKey(String key, ResponseListener<Object> listener) {
        command("button", params("name", key), listener);
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        sendSpecialKey("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        sendSpecialKey("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        sendSpecialKey("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        sendSpecialKey("RIGHT", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        sendSpecialKey("BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        sendSpecialKey("HOME", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        sendSpecialKey(keyCode.buttonName(), listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        command("volumeUp", null, listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        command("volumeDown", null, listener);
    }

    @Override
    public void setMute(boolean mute, ResponseListener<Object> listener) {
        command("setMute", params("mute", mute), listener);
    }

    @Override
    public ServiceSubscription<MuteListener> subscribeMute(MuteListener listener) {
        muteListeners.add(listener);
        request("subscribe", params("topic", "mute"), listener,
                payload -> payload.getAsJsonObject().get("muted").getAsBoolean());
        return () -> {
            muteListeners.remove(listener);
            if (muteListeners.isEmpty()) {
                command("unsubscribe", params("topic", "mute"), null);
            }
        };
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        command("channelUp", null, listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        command("channelDown", null, listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        command("powerOff", null, listener);
    }

    @Override
    public void connectMouse() {
        // Here connecting the pointer is one more message on the same socket. The ConnectSDK
        // service instead opens a separate pointer-input socket whose address the TV hands out.
        command("connectMouse", null, null);
    }

    @Override
    public void disconnectMouse() {
        command("disconnectMouse", null, null);
    }

    private static TextInputStatusInfo keyboardStatus(JsonObject s) {
        return new TextInputStatusInfo(TextInputStatusInfo.TextInputType.valueOf(s.get("type").getAsString()),
                s.get("focused").getAsBoolean(), s.get("focusChanged").getAsBoolean(),
                s.get("predictionEnabled").getAsBoolean(), s.get("correctionEnabled").getAsBoolean(),
                s.get("autoCapitalization").getAsBoolean(), s.get("hiddenText").getAsBoolean());
    }

    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener) {
        keyboardListeners.add(listener);
        request("subscribe", params("topic", "keyboard"), listener,
                payload -> keyboardStatus(payload.getAsJsonObject()));
        return () -> {
            keyboardListeners.remove(listener);
            if (keyboardListeners.isEmpty()) {
                command("unsubscribe", params("topic", "keyboard"), null);
            }
        };
    }

    @Override
    public void sendText(String text) {
        command("insertText", params("text", text), null);
    }

    @Override
    public void sendDelete() {
        command("deleteCharacters", params("count", 1), null);
    }

    @Override
    public void sendEnter() {
        command("sendEnter", null, null);
    }

    @Override
    public void getAppList(AppListListener listener) {
        request("listApps", null, listener, payload -> {
            List<AppInfo> apps = new ArrayList<>();
            for (JsonElement e : payload.getAsJsonArray()) {
                JsonObject app = e.getAsJsonObject();
                apps.add(new AppInfo(app.get("id").getAsString(), app.get("title").getAsString()));
            }
            return apps;
        });
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        request("launch", params("appId", appId), listener, payload -> new LaunchSession(appId));
    }

    public void getLaunchPoints(LaunchPointsListener listener) {
        request("listLaunchPoints", null, listener, JsonElement::getAsJsonArray);
    }

    private void media(String type, MediaInfo info, boolean loop, LaunchListener listener) {
        JsonObject msg = new JsonObject();
        msg.addProperty("url", info.getUrl());
        msg.addProperty("mimeType", info.getMimeType());
        msg.addProperty("title", info.getTitle());
        msg.addProperty("description", info.getDescription());
        msg.addProperty("iconUrl", info.getIconUrl());
        msg.addProperty("loop", loop);
        request(type, msg, listener, payload -> new MediaLaunchObject(
                new LaunchSession(payload.getAsJsonObject().get("appId").getAsString()), this));
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        media("displayImage", mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        media("playMedia", mediaInfo, shouldLoop, listener);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        command("play", null, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        command("pause", null, listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        request("getPosition", null, listener, payload -> payload.getAsJsonObject().get("position").getAsLong());
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        command("seek", params("position", position), listener);
    }

    @Override
    public PlayStatus getPlayStatus() {
        return playStatus;
    }
}
