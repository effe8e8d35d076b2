// Stand-in for the app's own servers (push registration at fitpix.example, feedback at feedback.example): one small HTTP server on 127.0.0.1 that stores what the app sends. Point the settings fitpix.push.server and fitpix.feedback.server at address().
package com.caltefen.fitpix.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServers implements AutoCloseable {
    /** Each push registration received: its query (regId, ver, bundle). */
    public final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    /** Each feedback text received, decoded. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    private AppServers(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/reg_gcm", exchange -> {
            Map<String, String> query = query(exchange);
            if (query.get("regId") == null || query.get("regId").isEmpty()) {
                answer(exchange, 400, "regId missing");
                return;
            }
            registrations.add(Collections.unmodifiableMap(query));
            System.out.println("push registration: " + query);
            answer(exchange, 200, "OK");
        });
        server.createContext("/feed-b.php", exchange -> {
            String text = query(exchange).get("feedback");
            if (text == null) {
                answer(exchange, 400, "feedback missing");
                return;
            }
            feedback.add(text);
            System.out.println("feedback: " + text);
            answer(exchange, 200, "OK");
        });
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the port (0: any free one). */
    public static AppServers start(int port) throws IOException {
        return new AppServers(port);
    }

    /** The address to give both settings, e.g. http://127.0.0.1:8089. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
