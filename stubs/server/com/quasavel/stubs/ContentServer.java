// Stand-in for the app's content server: a small local HTTP server (tests and the start
// command only) that serves the API ApiService calls, plus files and images, computed from
// the sample catalog in stubs/server/data/catalog.json. Binds to 127.0.0.1 on a free port.
package com.quasavel.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final byte[] NONE = "{}".getBytes(UTF_8);

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path dir;
    private final JsonArray apps;
    private final JsonArray resources;

    private ContentServer(Path dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(dataFile), UTF_8)).getAsJsonObject();
        apps = data.has("apps") ? data.getAsJsonArray("apps") : new JsonArray();
        resources = data.has("resources") ? data.getAsJsonArray("resources") : new JsonArray();
        dir = dataFile.toAbsolutePath().getParent();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Serves the catalog in {@code dataFile}; files and images come from files/ and images/ beside it. */
    public static ContentServer start(Path dataFile) throws IOException {
        return new ContentServer(dataFile, 0);
    }

    /** Serves stubs/server/data/catalog.json, resolved against the working directory. */
    public static ContentServer start() throws IOException {
        return start(Paths.get("stubs/server/data/catalog.json"));
    }

    /** {@code http://127.0.0.1:<port>/}, with the trailing slash Retrofit wants. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ContentServer s = new ContentServer(Paths.get("stubs/server/data/catalog.json"), port);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, JSON, NONE);
                return;
            }
            String[] raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/+");
            String[] p = new String[raw.length];
            for (int i = 0; i < raw.length; i++) p[i] = decode(raw[i]);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = String.join("/", p);
            if (p.length == 4 && path.startsWith("storage/upload/")
                    && (p[2].equals("files") || p[2].equals("images"))) {
                sendFile(ex, p[2], p[3]);
                return;
            }
            JsonElement out = route(p, q);
            if (out == null) send(ex, 404, JSON, NONE);
            else send(ex, 200, JSON, GSON.toJson(out).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, JSON, NONE);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String[] p, Map<String, String> q) {
        if (p.length < 2 || !p[0].equals("api")) return null;
        if (p[1].equals("apps") && p.length == 3) {
            JsonObject app = find("app_id", p[2]);
            if (app == null) return null;
            JsonObject o = new JsonObject();
            o.add("id", app.get("id"));
            o.add("name", app.get("name"));
            o.add("app_id", app.get("app_id"));
            return o;
        }
        if (p[1].equals("apps") && p.length == 4) {
            JsonObject app = find("id", p[2]);
            String key = p[3].equals("ad-rule") ? "ad_rule" : p[3];
            if (app == null || !(key.equals("config") || key.equals("ad_rule") || key.equals("ads"))) return null;
            return app.has(key) ? app.get(key) : null;
        }
        if (p[1].equals("resources") && p.length == 2) {
            String cat = q.getOrDefault("category", "");
            int page = Math.max(1, num(q.get("page"), 1));
            int per = num(q.get("per_page"), 10);
            if (per < 1) per = 10;
            long skip = (long) (page - 1) * per;
            JsonArray out = new JsonArray();
            for (JsonElement r : resources) {
                if (!str(r, "category").equalsIgnoreCase(cat)) continue;
                if (skip-- > 0) continue;
                if (out.size() < per) out.add(r);
            }
            return out;
        }
        if (p[1].equals("resources") && p.length == 3 && p[2].equals("search")) {
            String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            if (text.isEmpty()) return out;
            for (JsonElement r : resources) {
                if (str(r, "name").toLowerCase(Locale.ROOT).contains(text)) out.add(r);
            }
            return out;
        }
        return null;
    }

    private JsonObject find(String key, String value) {
        for (JsonElement a : apps) {
            if (str(a, key).equals(value)) return a.getAsJsonObject();
        }
        return null;
    }

    private void sendFile(HttpExchange ex, String folder, String name) throws IOException {
        Path f = dir.resolve(folder).resolve(name).normalize();
        if (name.contains("/") || name.contains("\\") || !f.getParent().equals(dir.resolve(folder))
                || !Files.isRegularFile(f)) {
            send(ex, 404, JSON, NONE);
            return;
        }
        send(ex, 200, folder.equals("images") ? "image/png" : "application/octet-stream", Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    /** Decodes a path segment, where '+' is a plain plus. */
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), UTF_8);
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
