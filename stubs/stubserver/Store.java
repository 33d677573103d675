// Stand-in for the app's backend server: the in-memory store, loaded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/** Tables of JSON rows (seed arrays), the seed's single objects, and the server's own state. */
public class Store {
    final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    final JsonObject seed;
    /** authToken (kjxl_session) to user id; "" while no one is logged in on that session. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** mobile or e-mail to the last code issued for it. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Set<String> purchases = ConcurrentHashMap.newKeySet();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        object("assets").entrySet().forEach(a -> files.put(a.getKey(), Base64.getDecoder().decode(a.getValue().getAsString())));
        // Each meditation period's audio, and each course period's at the address the seed gives it: silence of the period's length (seconds).
        for (JsonObject p : table("meditationPeriods")) files.put("files/meditation/" + str(p, "periodId") + ".wav", silentWav(p.get("duration").getAsInt(), 8));
        for (JsonObject p : table("periods")) if (p.has("playUrl")) files.put(str(p, "playUrl").replace("{base}", ""), silentWav(p.get("duration").getAsInt(), 8));
        // Each video's at its playUrl, at a rate ExoPlayer's audio track plays (it refuses 8 Hz and stays idle).
        for (JsonObject v : table("videos")) files.put(str(v, "playUrl").replace("{base}", ""), silentWav(v.get("duration").getAsInt(), 8000));
    }

    /** A silent 8-bit mono WAV file of that many seconds at that many samples a second (the period players only read its length). */
    static byte[] silentWav(int seconds, int rate) {
        int size = seconds * rate;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** Reads seed.json from the given path, else stubs/stubserver/seed.json, else the classpath. */
    static Store load(String path) throws IOException {
        Path p = Path.of(path != null ? path : "stubs/stubserver/seed.json");
        if (Files.exists(p)) {
            try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found at " + p + " nor on the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    JsonObject object(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) if (value.equals(str(row, field))) return row;
        return null;
    }

    List<JsonObject> filter(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (keep.test(row)) out.add(row);
        return out;
    }

    /** Adds a row with a new id (in the given id field) and a creation time, and returns it. */
    JsonObject add(String table, String idField, JsonObject row) {
        if (!row.has(idField)) row.addProperty(idField, newId());
        long now = System.currentTimeMillis();
        if (!row.has("createTime")) row.addProperty("createTime", String.valueOf(now));
        table(table).add(0, row);
        return row;
    }

    boolean isPurchased(String userId, String itemId) {
        return userId != null && itemId != null && purchases.contains(userId + "/" + itemId);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
