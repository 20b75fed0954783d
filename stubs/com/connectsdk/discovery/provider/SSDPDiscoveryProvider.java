// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.discovery.provider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds TVs. Instead of an SSDP multicast search it asks each address of the setting "tv.hosts"
 * (a system property: comma-separated host or host:port, default 127.0.0.1 on port 3000) to
 * describe itself; whatever answers is a TV.
 */
public class SSDPDiscoveryProvider {
    public static final int DEFAULT_PORT = 3000;

    public static List<InetSocketAddress> targets() {
        List<InetSocketAddress> targets = new ArrayList<>();
        for (String entry : System.getProperty("tv.hosts", "127.0.0.1").split(",")) {
            String hostPort = entry.trim();
            if (hostPort.isEmpty()) {
                continue;
            }
            int colon = hostPort.lastIndexOf(':');
            if (colon > 0) {
                targets.add(InetSocketAddress.createUnresolved(hostPort.substring(0, colon),
                        Integer.parseInt(hostPort.substring(colon + 1))));
            } else {
                targets.add(InetSocketAddress.createUnresolved(hostPort, DEFAULT_PORT));
            }
        }
        return targets;
    }

    /** The TV's description (id, friendlyName, modelName, manufacturer), or null when nothing answers. */
    public JsonObject probe(InetSocketAddress target) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(target.getHostString(), target.getPort()), 1000);
            socket.setSoTimeout(2000);
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            out.write("{\"type\":\"describe\"}\n");
            out.flush();
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))
                    .readLine();
            return line == null ? null : JsonParser.parseString(line).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
