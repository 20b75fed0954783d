// Stand-in: a plain stand-in for the TV (no webOS TV is available here). A small server on
// 127.0.0.1 that the ConnectSDK replacement in stubs/com/connectsdk talks to: it asks for pairing,
// keeps its state (keys, text, volume, mute, channel, power, input, foreground app, media), lists
// and launches apps (each with its own icon, one solid colour, as a data URL in the list), fetches
// the media URLs it is given (refusing what is not served as a picture, video or song), and prints
// what happens.
// Run on its own (see README): standin.tv.TvStandIn [--port 3000] [--pairing pin|prompt|mixed]
package standin.tv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

public class TvStandIn {
    public enum Pairing { PIN, PROMPT, MIXED }

    static final String HOME_APP = "com.webos.app.home";
    static final String[] INPUTS = {"LIVE_TV", "HDMI_1", "HDMI_2", "HDMI_3"};

    private final int requestedPort;
    private final Pairing pairing;
    private final Random random = new Random();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final Set<String> pairedKeys = new HashSet<>();
    private final Map<String, String> apps = new LinkedHashMap<>();
    private final Map<String, String> icons = new LinkedHashMap<>();
    private ServerSocket server;

    // The TV's state; guarded by this.
    private final List<String> keys = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private final List<String> submitted = new ArrayList<>();
    private int volume = 10;
    private boolean muted;
    private int channel = 1;
    private boolean power = true;
    private int input;
    private String foregroundApp = HOME_APP;
    private boolean keyboardOpen;
    private String pin;
    private Client waitingForConfirmation;
    private String mediaUrl;
    private String mediaTitle;
    private String mediaState;
    private long mediaBytes;
    private long positionMs;
    private long playingSince;

    public TvStandIn(int port, Pairing pairing) {
        this.requestedPort = port;
        this.pairing = pairing;
        app("netflix", "Netflix", 0xD32F2F);
        app("youtube.leanback.v4", "YouTube", 0xF9A825);
        app("amazon", "Prime Video", 0x1976D2);
        app("com.webos.app.livetv", "Live TV", 0x388E3C);
        app("com.webos.app.browser", "Web Browser", 0x7B1FA2);
    }

    /** An installed app with its icon: a PNG of one colour, given as a data URL. */
    private void app(String id, String title, int rgb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        apps.put(id, title);
        icons.put(id, "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    public static void main(String[] args) throws IOException {
        int port = 3000;
        Pairing pairing = Pairing.PIN;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--pairing")) pairing = Pairing.valueOf(args[i + 1].toUpperCase());
        }
        TvStandIn tv = new TvStandIn(port, pairing);
        tv.start();
        System.out.println("[TV] commands: y / n (answer a pairing prompt), state, on (power on)");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null) {
            switch (line.trim()) {
                case "y": tv.confirmPairing(true); break;
                case "n": tv.confirmPairing(false); break;
                case "on": tv.powerOn(); break;
                default: System.out.println("[TV] " + tv.state()); break;
            }
        }
    }

    /** Starts listening on 127.0.0.1; returns the port (the one asked for, or a free one for 0). */
    public int start() throws IOException {
        // Binds only the loopback address, so only this machine can connect, unlike a webOS TV,
        // which is reached over the local network.
        server = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Client c = new Client(server.accept());
                    Thread t = new Thread(c::run, "tv-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "tv-accept");
        accept.setDaemon(true);
        accept.start();
        log("on at 127.0.0.1:" + server.getLocalPort() + ", pairing by " + pairing);
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        for (Client c : clients) c.close();
    }

    private static void log(String what) {
        System.out.println("[TV] " + what);
    }

    // ---- state, as a person or a test reads it ----

    public synchronized List<String> keys() { return new ArrayList<>(keys); }
    public synchronized String text() { return text.toString(); }
    public synchronized List<String> submittedText() { return new ArrayList<>(submitted); }
    public synchronized int volume() { return volume; }
    public synchronized boolean muted() { return muted; }
    public synchronized int channel() { return channel; }
    public synchronized boolean power() { return power; }
    public synchronized String input() { return INPUTS[input]; }
    public synchronized String foregroundApp() { return foregroundApp; }
    public synchronized boolean keyboardOpen() { return keyboardOpen; }
    /** The PIN the TV shows while a client pairs, else null. */
    public synchronized String pin() { return pin; }
    public synchronized String mediaUrl() { return mediaUrl; }
    public synchronized String mediaState() { return mediaState; }
    public synchronized long mediaBytes() { return mediaBytes; }

    public synchronized long positionMs() {
        return "PLAYING".equals(mediaState) ? positionMs + System.currentTimeMillis() - playingSince : positionMs;
    }

    public synchronized String state() {
        return "power=" + power + " input=" + input() + " app=" + foregroundApp + " volume=" + volume
                + " muted=" + muted + " channel=" + channel + " keys=" + keys + " text=\"" + text + "\" media="
                + mediaState + " " + mediaUrl + " at " + positionMs() + " ms (" + mediaBytes + " bytes fetched)";
    }

    /** The person at the TV answers the pairing prompt. */
    public void confirmPairing(boolean accept) {
        Client c;
        synchronized (this) {
            c = waitingForConfirmation;
            waitingForConfirmation = null;
            pin = null;
        }
        if (c == null) {
            log("no pairing prompt is open");
        } else if (accept) {
            c.register();
        } else {
            c.refuse("The pairing was refused on the TV");
        }
    }

    public synchronized void powerOn() {
        power = true;
        log("power on");
    }

    private void broadcast(String topic, JsonObject event) {
        for (Client c : clients) {
            if (c.registered && (topic == null || c.topics.contains(topic))) c.send(event);
        }
    }

    private static JsonObject event(String name) {
        JsonObject e = new JsonObject();
        e.addProperty("event", name);
        return e;
    }

    private JsonObject muteEvent() {
        JsonObject e = event("mute");
        e.addProperty("muted", muted);
        return e;
    }

    private static JsonObject keyboardStatus(boolean focused) {
        JsonObject s = new JsonObject();
        s.addProperty("type", "DEFAULT");
        s.addProperty("focused", focused);
        s.addProperty("focusChanged", true);
        s.addProperty("predictionEnabled", false);
        s.addProperty("correctionEnabled", false);
        s.addProperty("autoCapitalization", false);
        s.addProperty("hiddenText", false);
        return s;
    }

    private synchronized void setMediaState(String state) {
        positionMs = positionMs();
        playingSince = System.currentTimeMillis();
        mediaState = state;
        log("media " + state.toLowerCase() + ": " + mediaTitle + " at " + positionMs + " ms");
        JsonObject e = event("media");
        e.addProperty("state", state);
        broadcast(null, e);
    }

    // ---- one connection ----

    private final class Client {
        final Socket socket;
        final Set<String> topics = new HashSet<>();
        volatile boolean registered;
        String name = "a client";

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            clients.add(this);
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    // Each message is one JSON object per text line over a plain socket, unlike a
                    // webOS TV, which exchanges JSON messages over a WebSocket.
                    JsonObject msg = JsonParser.parseString(line).getAsJsonObject();
                    if (msg.has("id")) {
                        answer(msg);
                    } else {
                        greeting(msg);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // the client went away
            } finally {
                close();
                if (registered) log(name + " disconnected");
            }
        }

        synchronized void send(JsonObject msg) {
            try {
                Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                out.write(msg + "\n");
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void register() {
            String key = UUID.randomUUID().toString();
            synchronized (TvStandIn.this) {
                pairedKeys.add(key);
            }
            registered = true;
            log(name + " is paired");
            JsonObject e = event("registered");
            e.addProperty("key", key);
            send(e);
        }

        void refuse(String why) {
            log("refused " + name + ": " + why);
            JsonObject e = event("refused");
            e.addProperty("message", why);
            send(e);
            close();
        }

        private void greeting(JsonObject msg) {
            String type = msg.get("type").getAsString();
            if (type.equals("describe")) {
                if (!power()) {
                    close();
                    return;
                }
                JsonObject d = new JsonObject();
                d.addProperty("id", "tv-standin-" + server.getLocalPort());
                d.addProperty("friendlyName", "Stand-in TV");
                d.addProperty("modelName", "LG webOS TV stand-in");
                d.addProperty("manufacturer", "LG Electronics");
                send(d);
                close();
            } else if (type.equals("hello")) {
                name = msg.has("client") ? msg.get("client").getAsString() : name;
                String key = msg.has("key") && !msg.get("key").isJsonNull() ? msg.get("key").getAsString() : null;
                boolean known;
                synchronized (TvStandIn.this) {
                    known = key != null && pairedKeys.contains(key);
                }
                if (known) {
                    registered = true;
                    log(name + " connected with its key");
                    JsonObject e = event("registered");
                    e.addProperty("key", key);
                    send(e);
                } else if ("OFF".equals(msg.get("pairing").getAsString())) {
                    refuse("This TV only takes paired clients");
                } else {
                    askPairing();
                }
            } else if (type.equals("pin")) {
                String given = msg.get("pin").getAsString();
                boolean right;
                synchronized (TvStandIn.this) {
                    right = pairing != Pairing.PROMPT && pin != null && pin.equals(given);
                    if (waitingForConfirmation == this) {
                        waitingForConfirmation = null;
                        pin = null;
                    }
                }
                if (right) register(); else refuse("Wrong PIN " + given);
            }
        }

        private void askPairing() {
            synchronized (TvStandIn.this) {
                waitingForConfirmation = this;
                pin = pairing == Pairing.PROMPT ? null : String.format("%04d", random.nextInt(10000));
            }
            JsonObject e = event("pairing");
            if (pairing == Pairing.PIN) {
                log(name + " asks to pair. The screen shows PIN " + pin());
                e.addProperty("pairingType", "PIN_CODE");
            } else if (pairing == Pairing.PROMPT) {
                log(name + " asks to pair. Accept on the TV? (y/n)");
                e.addProperty("pairingType", "FIRST_SCREEN");
            } else {
                log(name + " asks to pair. The screen shows PIN " + pin() + ", or accept (y/n)");
                e.addProperty("pairingType", "MIXED");
            }
            send(e);
        }

        private void answer(JsonObject msg) {
            int id = msg.get("id").getAsInt();
            JsonObject reply = new JsonObject();
            reply.addProperty("id", id);
            try {
                if (!registered) throw new Refusal(401, "Not paired");
                JsonElement payload = command(msg.get("type").getAsString(), msg, id);
                if (payload == null) return; // answered later
                reply.add("payload", payload);
            } catch (Refusal r) {
                JsonObject error = new JsonObject();
                error.addProperty("code", r.code);
                error.addProperty("message", r.getMessage());
                reply.add("error", error);
                log("refused " + msg.get("type").getAsString() + ": " + r.getMessage());
            }
            send(reply);
            if (!power()) {
                for (Client c : clients) c.close();
            }
        }

        private JsonElement command(String type, JsonObject msg, int id) {
            JsonObject ok = new JsonObject();
            synchronized (TvStandIn.this) {
                switch (type) {
                    case "button": {
                        String button = msg.get("name").getAsString();
                        keys.add(button);
                        if (button.equals("HOME")) foregroundApp = HOME_APP;
                        if (button.equals("INPUT")) input = (input + 1) % INPUTS.length;
                        log("key " + button + (button.equals("INPUT") ? ", input " + input() : ""));
                        if ((button.equals("PAUSE") || button.equals("PLAY")) && mediaState != null) {
                            setMediaState(button.equals("PLAY") ? "PLAYING" : "PAUSED");
                        }
                        return ok;
                    }
                    case "volumeUp":
                    case "volumeDown":
                        volume = Math.max(0, Math.min(100, volume + (type.equals("volumeUp") ? 1 : -1)));
                        log("volume " + volume);
                        return ok;
                    case "setMute":
                        muted = msg.get("mute").getAsBoolean();
                        log(muted ? "muted" : "sound on");
                        broadcast("mute", muteEvent());
                        return ok;
                    case "channelUp":
                    case "channelDown":
                        channel = Math.max(1, channel + (type.equals("channelUp") ? 1 : -1));
                        log("channel " + channel);
                        return ok;
                    case "powerOff":
                        power = false;
                        log("power off (type 'on' to turn it on again)");
                        return ok;
                    case "connectMouse":
                        log("pointer connected");
                        return ok;
                    case "disconnectMouse":
                        log("pointer disconnected");
                        return ok;
                    case "subscribe": {
                        String topic = msg.get("topic").getAsString();
                        topics.add(topic);
                        if (topic.equals("mute")) {
                            ok.addProperty("muted", muted);
                            return ok;
                        }
                        keyboardOpen = true;
                        log("keyboard open");
                        return keyboardStatus(true);
                    }
                    case "unsubscribe": {
                        String topic = msg.get("topic").getAsString();
                        topics.remove(topic);
                        if (topic.equals("keyboard")) {
                            keyboardOpen = false;
                            log("keyboard closed");
                        }
                        return ok;
                    }
                    case "insertText":
                        text.append(msg.get("text").getAsString());
                        log("text \"" + text + "\"");
                        return ok;
                    case "deleteCharacters":
                        text.setLength(Math.max(0, text.length() - msg.get("count").getAsInt()));
                        log("text \"" + text + "\"");
                        return ok;
                    case "sendEnter":
                        submitted.add(text.toString());
                        log("entered \"" + text + "\"");
                        text.setLength(0);
                        return ok;
                    case "listApps":
                    case "listLaunchPoints": {
                        JsonArray list = new JsonArray();
                        for (Map.Entry<String, String> app : apps.entrySet()) {
                            JsonObject a = new JsonObject();
                            a.addProperty("id", app.getKey());
                            a.addProperty("title", app.getValue());
                            a.addProperty("icon", icons.get(app.getKey()));
                            list.add(a);
                        }
                        return list;
                    }
                    case "launch": {
                        String app = msg.get("appId").getAsString();
                        if (!apps.containsKey(app)) throw new Refusal(404, "No app " + app);
                        foregroundApp = app;
                        log("launched " + apps.get(app));
                        ok.addProperty("appId", app);
                        return ok;
                    }
                    case "play":
                    case "pause":
                        if (mediaState == null) throw new Refusal(409, "Nothing is playing");
                        setMediaState(type.equals("play") ? "PLAYING" : "PAUSED");
                        return ok;
                    case "seek":
                        if (mediaState == null) throw new Refusal(409, "Nothing is playing");
                        positionMs = msg.get("position").getAsLong();
                        playingSince = System.currentTimeMillis();
                        log("media at " + positionMs + " ms");
                        return ok;
                    case "getPosition":
                        if (mediaState == null) throw new Refusal(409, "Nothing is playing");
                        ok.addProperty("position", positionMs());
                        return ok;
                    case "displayImage":
                    case "playMedia":
                        break;
                    default:
                        throw new Refusal(400, "Unknown command " + type);
                }
            }
            Thread fetch = new Thread(() -> fetch(msg, id), "tv-fetch");
            fetch.setDaemon(true);
            fetch.start();
            return null;
        }

        /** Fetches the media like the TV's player would: answers once the server answered, then reads it all. */
        private void fetch(JsonObject msg, int id) {
            String url = msg.get("url").getAsString();
            boolean image = msg.get("type").getAsString().equals("displayImage");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", id);
            HttpURLConnection http = null;
            try {
                http = (HttpURLConnection) new URL(url).openConnection();
                http.setConnectTimeout(5000);
                http.setReadTimeout(10000);
                if (http.getResponseCode() != 200) {
                    throw new IOException("HTTP " + http.getResponseCode());
                }
                // its players take pictures, videos and songs; anything else it cannot play
                String type = String.valueOf(http.getContentType());
                boolean playable = image ? type.startsWith("image/") : type.startsWith("video/") || type.startsWith("audio/");
                if (!playable) throw new IOException("the TV cannot play " + type);
                String app = image ? "com.webos.app.photoviewer" : "com.webos.app.mediaviewer";
                synchronized (TvStandIn.this) {
                    foregroundApp = app;
                    mediaUrl = url;
                    mediaTitle = msg.has("title") && !msg.get("title").isJsonNull() ? msg.get("title").getAsString() : url;
                    mediaBytes = 0;
                    positionMs = 0;
                    mediaState = null;
                    log((image ? "showing " : "playing ") + mediaTitle + " (" + http.getContentType() + ") from " + url);
                    if (!image) setMediaState("PLAYING");
                }
                JsonObject ok = new JsonObject();
                ok.addProperty("appId", app);
                reply.add("payload", ok);
                send(reply);
                byte[] buffer = new byte[8192];
                try (InputStream body = http.getInputStream()) {
                    for (int n; (n = body.read(buffer)) > 0; ) {
                        synchronized (TvStandIn.this) {
                            mediaBytes += n;
                        }
                    }
                }
                log("fetched " + mediaBytes() + " bytes of " + url);
            } catch (IOException | RuntimeException e) {
                if (!reply.has("payload")) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", 502);
                    error.addProperty("message", "Could not fetch " + url + ": " + e.getMessage());
                    reply.add("error", error);
                    log("could not fetch " + url + ": " + e.getMessage());
                    send(reply);
                }
            } finally {
                if (http != null) http.disconnect();
            }
        }
    }

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
