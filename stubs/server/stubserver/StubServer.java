// Stand-in server for the app's backend (the endpoints of network/Api.java), on the JDK's HttpServer, for tests and local runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers the app's API with {code, msg, data} (200 success, 401 not logged in, anything else a failure whose msg the app
 * shows), serves generated files under files/ and takes OBS uploads (path style: PUT /bucket/key) at its own address.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler { Object handle(Req r) throws Exception; }

    /** A reply with another msg or code than the plain success. */
    static final class Reply {
        final int code; final String msg; final Object data;
        Reply(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** Fails the request with msg (code 500) unless ok. */
    static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(500, msg);
    }

    /** One API request: query and form parameters, the JSON body, the logged-in user and the server's own base URL. */
    static final class Req {
        String last, base;
        final Map<String, String> params = new HashMap<>();
        JsonElement json;
        Store.User user;

        String q(String k) { return params.get(k); }
        int i(String k, int def) {
            String v = params.containsKey(k) ? params.get(k) : s(k);
            try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }
        JsonObject obj() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
        JsonArray arr() { return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray(); }
        /** A body member as a string ("" is kept, JSON null gives null). */
        String s(String k) {
            JsonElement e = obj().get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = obj().get(k);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            return out;
        }
        /** The URL of a stored file name (served under files/); full URLs stay as they are. */
        String url(String v) { return v == null || v.isEmpty() || v.startsWith("http") ? v : base + "files/" + v; }
        String html(String v) { return v == null ? "" : v.replace("{files}", base + "files/"); }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    /** Starts a server with the seed data on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        store = Store.seeded();
        new AccountApi(this, store);
        new ContentApi(this, store);
        new ExamApi(this, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public Store store() { return store; }
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server on the port of the system property stub.port (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    /** Registers a handler; open handlers need no login. A path ending in "*" takes any last segment (Req.last). */
    void on(String method, String path, boolean needsLogin, Handler h) {
        routes.put(method + " " + path, h);
        open.put(method + " " + path, !needsLogin);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            String[] segments = raw.substring(1).split("/", 2);
            if (method.equals("GET") && segments[0].equals("files") && segments.length == 2) {
                serveFile(ex, URLDecoder.decode(segments[1], StandardCharsets.UTF_8));
                return;
            }
            synchronized (store) {
                if (store.buckets.contains(segments[0])) objectStore(ex, method, raw, body);
                else api(ex, method, raw.substring(1), body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        String key = method + " " + path;
        store.requests.add(key);
        if (!routes.containsKey(key)) key = method + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*";
        Handler h = routes.get(key);
        if (h == null) {
            json(ex, 404, "接口不存在: " + path, null);
            return;
        }
        Req r = new Req();
        r.last = path.substring(path.lastIndexOf('/') + 1);
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        parseParams(ex.getRequestURI().getRawQuery(), r.params);
        String text = new String(body, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) parseParams(text, r.params);
        else if (!text.isBlank()) r.json = JsonParser.parseString(text);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            String userId = store.tokens.get(auth.substring(7).trim());
            r.user = userId == null ? null : store.user(userId);
        }
        if (!open.get(key) && r.user == null) {
            json(ex, 401, "登录已失效，请重新登录", null);
            return;
        }
        try {
            Object data = h.handle(r);
            if (data instanceof Reply) json(ex, ((Reply) data).code, ((Reply) data).msg, ((Reply) data).data);
            else json(ex, 200, "操作成功", data);
        } catch (Fail f) {
            json(ex, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, "服务器错误: " + e, null);
        }
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The OBS object API, path style as the SDK uses it for an IP endpoint: PUT stores the object, GET serves it. */
    private void objectStore(HttpExchange ex, String method, String raw, byte[] body) throws IOException {
        // Uploads are kept without checking the signature or Authorization header, which OBS
        // itself checks unless the bucket allows anonymous writes; the quoted MD5 hex of the body
        // given as ETag matches what OBS returns for a single-part upload.
        if (method.equals("PUT")) {
            Store.StoredObject o = new Store.StoredObject();
            o.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            o.bytes = body;
            store.objects.put(raw, o);
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02x", b));
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            send(ex, 200, null, new byte[0]);
        } else if (method.equals("GET") && store.objects.containsKey(raw)) {
            Store.StoredObject o = store.objects.get(raw);
            send(ex, 200, o.contentType == null ? "application/octet-stream" : o.contentType, o.bytes);
        } else {
            // Any other method, or a GET of a key never stored, gets this bare NoSuchKey 404; real
            // OBS answers a missing key with a fuller XML error (message, key, request id) and
            // serves methods such as DELETE and HEAD instead of refusing them.
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Files the store names are made on request: a one-colour PNG, a second of silent WAV, a tiny MP4 header, an APK-like zip. */
    private static void serveFile(HttpExchange ex, String name) throws IOException {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": send(ex, 200, "image/png", png(name.hashCode())); break;
            case "wav": send(ex, 200, "audio/wav", wav()); break;
            case "mp4": send(ex, 200, "video/mp4", mp4()); break;
            case "apk": send(ex, 200, "application/vnd.android.package-archive", apk(name)); break;
            default: send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] png(int colour) throws IOException {
        int size = 16;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels, new Deflater())) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (colour >> 16), (byte) (colour >> 8), (byte) colour});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static byte[] wav() {
        int rate = 8000, samples = rate;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    static byte[] mp4() {
        return ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).array();
    }

    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<!-- " + name + " from the stand-in server -->").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // Helpers of the handlers.

    /** A JSON object from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** One page of a list in the shape of the app's page beans (records, total, size, current, pages). */
    static Map<String, Object> page(List<?> all, int current, int size) {
        current = Math.max(1, current);
        size = size <= 0 ? 10 : size;
        int from = Math.min(all.size(), (current - 1) * size), to = Math.min(all.size(), from + size);
        return m("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }

    /** A number as the app shows it: 2.0 gives "2", 0.50 gives "0.5". */
    static String num(double d) {
        return BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
