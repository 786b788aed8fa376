package com.sg.tallero.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server, which can't be had: a REST server on the base_url port
 * (18080), seeded from stubs/backend/seed.json and keeping everything else in memory. Replies use
 * the envelope the app reads ({code, status, errormessage, data}; status 1 is success, 0 comes
 * with a message). Media is stored and served under /media/. The live room's Socket.IO server
 * (LiveSocket) runs beside it on the socket_url port (18081).
 *
 * <p>Tests call {@link #start()} once per JVM; {@link #main} runs it on its own.
 */
public final class BackendServer {

    public static final int REST_PORT = 18080;
    public static final int SOCKET_PORT = 18081;

    interface Handler {
        /** Returns the reply to send as JSON: an envelope made with ok or fail, or a whole body. */
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean signedIn;
        final Handler handler;

        Route(String method, String path, boolean signedIn, Handler handler) {
            this.method = method;
            this.signedIn = signedIn;
            this.handler = handler;
            Matcher names = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (names.find()) {
                this.names.add(names.group(1));
            }
            pattern = Pattern.compile("/" + path.replaceAll("\\{\\w+}", "([^/]+)"));
        }
    }

    private static BackendServer running;

    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final LiveSocket socket;

    private BackendServer(Path seed, int port) throws IOException {
        store = new Store(seed, "http://localhost:" + port + "/media/");
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        AccountApi.register(this);
        SharedApi.register(this);
        FeedApi.register(this);
        CourseApi.register(this);
        PaymentApi.register(this);
        CelebrityApi.register(this);
        CelebyteApi.register(this);
        DirectLineApi.register(this);
        VideoCallApi.register(this);
        LiveApi.register(this);
        http.start();
        socket = new LiveSocket(store, SOCKET_PORT);
    }

    /** Starts the stand-in once per JVM, from the repository's seed. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer(Paths.get("stubs", "backend", "seed.json"), REST_PORT);
        }
        return running;
    }

    /** Stops the running stand-in; the next start begins again from the seed. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.socket.stop();
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend stand-in on http://localhost:" + REST_PORT + "/, live rooms on port " + SOCKET_PORT);
    }

    /** A route that needs a signed-in user unless signedIn is false. */
    void route(String method, String path, boolean signedIn, Handler handler) {
        routes.add(new Route(method, path, signedIn, handler));
    }

    static JsonObject ok(Object data) {
        JsonObject reply = envelope(200, 1, "");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data));
        return reply;
    }

    static JsonObject fail(String message) {
        return envelope(200, 0, message);
    }

    static JsonObject envelope(int code, int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("status", status);
        reply.addProperty("errormessage", message);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(exchange, path.substring(7));
                return;
            }
            byte[] content = exchange.getRequestBody().readAllBytes();
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches()) {
                    continue;
                }
                Object reply;
                synchronized (store) {
                    JsonObject user = store.userByToken(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (route.signedIn && user == null) {
                        // the app takes code 500 as an ended session
                        reply = envelope(500, 0, "Your session has ended, please sign in again.");
                    } else {
                        Request request = new Request(exchange.getRequestURI().getRawQuery(),
                                exchange.getRequestHeaders().getFirst("Content-Type"), content, user);
                        for (int i = 0; i < route.names.size(); i++) {
                            request.path.put(route.names.get(i), matcher.group(i + 1));
                        }
                        reply = route.handler.handle(request);
                    }
                }
                send(exchange, 200, "application/json", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 404, "text/plain", "No such endpoint".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        Path file = store.uploads.resolve(name).normalize();
        if (!file.startsWith(store.uploads) || !Files.exists(file)) {
            file = store.seedMedia.resolve(name).normalize();
        }
        if (name.contains("/") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
