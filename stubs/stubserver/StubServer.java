// Stand-in for the app's backend server: HTTP plumbing, the code/message/data envelope and startup.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Serves the app's {@code wwyy/...} endpoints on 127.0.0.1. Every answer is the envelope the app's
 * parsers read: {@code {"code":"1","message":...,"data":...}}, where "1" is BaseResult.CODE_SUCCESS.
 */
public class StubServer {
    static final Logger LOG = Logger.getLogger("stubserver");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One call's reading of the request: path without "wwyy/", all params, body and session. */
    public static class Req {
        String path;
        String method;
        final Map<String, String> p = new HashMap<>();
        JsonElement body;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        String session;
        String baseUrl;

        /** The first non-empty value among the given parameter names. */
        String get(String... names) {
            for (String n : names) {
                String v = p.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        int num(int def, String... names) {
            try {
                String v = get(names);
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A reply with a code other than success. */
    public static class ApiError extends Exception {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    int mqttPort;
    private MqttClient mqtt;

    private StubServer(Store store, int port, int mqttPort) throws IOException {
        this.store = store;
        this.mqttPort = mqttPort;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Routes.register(this);
    }

    public static StubServer start(int port) throws IOException {
        return start(port, Integer.parseInt(env("STUB_MQTT_PORT", "1883")), null);
    }

    /** @param mqttPort the broker port handed to the app in the MQTT user config; seed null = default seed. */
    public static StubServer start(int port, int mqttPort, String seedPath) throws IOException {
        StubServer s = new StubServer(Store.load(seedPath), port, mqttPort);
        s.http.start();
        LOG.info("stub server at " + s.baseUrl());
        return s;
    }

    /** Points the MQTT user config at a broker on this machine that a test started (on a free port). */
    public void setMqttPort(int port) {
        mqttPort = port;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Hands a message on over the broker at mqttPort (QoS 1), as the backend does; with no broker there it is only logged. */
    synchronized void publish(String topic, JsonObject message) {
        try {
            if (mqtt == null || !mqtt.isConnected() || !mqtt.getServerURI().endsWith(":" + mqttPort)) {
                if (mqtt != null) mqtt.close(true);
                mqtt = new MqttClient("tcp://127.0.0.1:" + mqttPort, "stubserver-" + port(), new MemoryPersistence());
                mqtt.connect();
            }
            mqtt.publish(topic, GSON.toJson(message).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            LOG.warning("MQTT " + topic + ": " + e);
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Lets a test own an item (course, live room, ...): from then on that user's reads show it bought. */
    public void setPurchased(String userId, String itemId) {
        store.purchases.add(userId + "/" + itemId);
    }

    /** Ends a session as the backend's expiry does: its later requests are answered 988 until the app fetches a new one. */
    public void expireSession(String session) {
        store.sessions.remove(session);
    }

    /** Plays the backend's operator (a lottery drawn early or cancelled): sets one field of the first stored row of that table whose field has that value. */
    public void set(String table, String field, String value, String name, String newValue) {
        synchronized (store) {
            store.find(table, field, value).addProperty(name, newValue);
        }
    }

    /** The last SMS or e-mail code issued for that mobile number or address (also printed to the log). */
    public String lastCode(String mobileOrEmail) {
        return store.codes.get(mobileOrEmail);
    }

    /** A copy of the first stored row of that table whose field has that value, or null (what a post stored). */
    public JsonObject find(String table, String field, String value) {
        synchronized (store) {
            JsonObject row = store.find(table, field, value);
            return row == null ? null : row.deepCopy();
        }
    }

    void on(Handler h, String... paths) {
        for (String p : paths) routes.put(p, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/") && store.files.containsKey(path)) {
                byte[] b = store.files.get(path);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream o = ex.getResponseBody()) {
                    o.write(b);
                }
                return;
            }
            Req r = read(ex, path);
            JsonObject out = new JsonObject();
            Handler h = routes.get(r.path);
            if (h == null && r.path.endsWith("uploadFile")) h = routes.get("uploadFile");
            try {
                // A session cookie the server no longer knows (expired): the app must fetch a new one.
                if (r.session != null && !store.sessions.containsKey(r.session) && !r.path.endsWith("user/refreshToken")) {
                    throw new ApiError("988", "未初始化authToken");
                }
                if (h == null) {
                    // Fallback: an endpoint this stand-in does not serve yet. Plain success with no
                    // data, logged so that each part sees what it still needs.
                    LOG.warning("UNSERVED " + r.method + " " + path + " " + r.p);
                    out.addProperty("code", "1");
                    out.addProperty("message", "stub: unserved path");
                    out.add("data", null);
                } else {
                    // One call at a time reads and writes the stored rows, as a database's transactions would.
                    synchronized (store) {
                        Object data = h.handle(r);
                        out.addProperty("code", "1");
                        out.addProperty("message", "success");
                        out.add("data", GSON.toJsonTree(data));
                    }
                }
            } catch (ApiError e) {
                out.addProperty("code", e.code);
                out.addProperty("message", e.getMessage());
            }
            send(ex, 200, GSON.toJson(out).replace("{base}", baseUrl()));
        } catch (RuntimeException e) {
            LOG.severe(path + ": " + e);
            send(ex, 500, "{\"code\":\"523\",\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** Query, form fields, the top-level fields of a JSON body and multipart parts, all in one map. */
    private Req read(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path.startsWith("wwyy/") ? path.substring(5) : path;
        r.baseUrl = baseUrl();
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), r.p);
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(raw, type, r);
        } else if (raw.length > 0) {
            try {
                r.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (r.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonPrimitive()) r.p.putIfAbsent(e.getKey(), v.getAsString());
                    }
                }
            } catch (RuntimeException e) {
                LOG.fine("body is not JSON on " + path);
            }
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("kjxl_session") && !kv[1].isEmpty()) r.session = kv[1];
            }
        }
        if (r.session == null || !store.sessions.containsKey(r.session)) {
            String t = r.p.get("appToken");
            if (t != null && store.sessions.containsKey(t)) r.session = t;
        }
        return r;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            // The app's interceptor appends its common params, so a caller's own value comes first.
            into.putIfAbsent(k, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    static String env(String name, String def) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : env("STUB_PORT", "8089"));
        int mqtt = Integer.parseInt(args.length > 1 ? args[1] : env("STUB_MQTT_PORT", "1883"));
        StubServer s = start(port, mqtt, args.length > 2 ? args[2] : System.getenv("STUB_SEED"));
        System.out.println(s.baseUrl());
    }

    static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int size = r.num(20, "pageSize", "size", "count");
        int no = r.num(1, "pageNo", "pageNum", "page");
        int from = Math.max(0, (no - 1) * size);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
