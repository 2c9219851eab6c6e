/*
 * Stand-in for the app's backend (the API behind HttpAddress.getURL(), see shared notes api.md), which cannot be
 * had here. One com.sun.net.httpserver server on 127.0.0.1 holding its data in memory, seeded from
 * stubs/server/seed.json on the class path (else the file named by system property zhuchengjiaoyu.seed, by default
 * stubs/src/main/resources/stubs/server/seed.json under the working directory). It speaks both wire forms: the AES
 * envelope of RequestUtil and MyHttpUtil.getHomeData ({"data": AES(...)} in and out) and the plain JSON of
 * getDataNotSame/getDataSame. The AES key is the setting the libproject stand-in returns (system property
 * zhuchengjiaoyu.key, else env ZHUCHENGJIAOYU_KEY); the IV is its first 16 characters. It also keeps any PUT (the
 * file uploads, also when sent through it as an HTTP proxy) and serves kept files under /files/.
 * The endpoints are in Api.java.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    static final int OK = 1001, RELOGIN = 1005, FAIL = 1002;

    /** A handler's answer when it is not the plain 1001 with data. */
    static class Res {
        final int code;
        final String msg;
        final Object data;

        Res(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** Thrown by a handler to answer with an error code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object run(Req r);
    }

    /** One request as the handlers see it. */
    static class Req {
        String path, permission, base, token;
        JsonObject p = new JsonObject();
        JsonObject user;
        boolean encrypted;

        String s(String k) {
            return str(p, k);
        }

        int i(String k) {
            return num(p, k);
        }

        JsonObject user() {
            if (user == null) {
                throw new Fail(RELOGIN, "登录失效，请重新登录");
            }
            return user;
        }

        int uid() {
            return num(user(), "id");
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> userRoutes = new HashMap<>();
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final JsonObject singles = new JsonObject();
    final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private BackendServer(int port) throws IOException {
        JsonObject seed;
        InputStream found = BackendServer.class.getResourceAsStream("seed.json");
        try (InputStream in = found != null ? found : new java.io.FileInputStream(
                System.getProperty("zhuchengjiaoyu.seed", "stubs/src/main/resources/stubs/server/seed.json"))) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    list.add(el.isJsonObject() ? el.getAsJsonObject() : o("value", el));
                }
                db.put(e.getKey(), list);
            } else {
                singles.add(e.getKey(), e.getValue());
            }
        }
        for (JsonObject d : list("datums")) {
            // Each material's file is a one-page PDF generated from its name, not a stored
            // document; the generated url and byte size replace any url or size the seed gave for
            // that row.
            byte[] pdf = pdf(str(d, "name"));
            d.addProperty("url", "datum/" + num(d, "id") + ".pdf");
            d.addProperty("size", pdf.length);
            files.put("datum/" + num(d, "id") + ".pdf", pdf);
        }
        for (JsonObject m : list("media")) {
            // the course videos, under their app id and under their video-service id (bokecc.video.url)
            byte[] video = String.join("", java.util.Collections.nCopies(8192, str(m, "ccId") + ";")).getBytes(StandardCharsets.UTF_8);
            // Each "video" stored here, under both its keys, is the entity's ccId followed by ";"
            // repeated 8192 times as UTF-8 text, not encoded video, unlike the video service whose
            // files it stands for, which serves real media.
            files.put("media/" + num(m, "id") + ".mp4", video);
            files.put("vod/" + str(m, "ccId"), video);
        }
        for (Map.Entry<String, JsonElement> e : singles.has("files") ? singles.getAsJsonObject("files").entrySet() : new JsonObject().entrySet()) {
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        new Api(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("zhuchengjiaoyu.port", "18080"));
        BackendServer server = start(port);
        System.out.println("http://127.0.0.1:" + server.port());
    }

    /** The last SMS code generated for the phone (there is no SMS), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * A copy of one stored collection: users, feedback, problems (questions), subscriptions, collections
     * (favourites), errors (wrong answers), topicRecords, bankRecords, dayRecords, clockRecords, mediaRecords,
     * lookTimes, uploads, orders, messages, ...
     */
    public synchronized List<Map<String, Object>> stored(String kind) {
        return GSON.fromJson(GSON.toJsonTree(list(kind)), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    // ---- routing ----

    void on(String path, boolean needsUser, Handler h) {
        routes.put(path, h);
        userRoutes.put(path, needsUser);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            if ("PUT".equals(method)) {
                String key = ex.getRequestHeaders().getFirst("path");
                key = key != null ? key : path.substring(1);
                synchronized (this) {
                    files.put(key, body);
                    add("uploads", o("key", key, "size", body.length, "host", host, "bucket",
                            ex.getRequestHeaders().getFirst("bucket"), "date", now()));
                }
                log("upload " + key + " (" + body.length + " bytes)");
                send(ex, 200, "application/json", "{\"code\":1001,\"msg\":\"ok\",\"data\":\"" + key + "\"}");
                return;
            }
            if ("GET".equals(method) && path.startsWith("/files/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(path.substring(7));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found");
                } else {
                    send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", f);
                }
                return;
            }
            Req r = new Req();
            r.path = path;
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            r.encrypted = "GET".equals(method) && (path.equals("/education/intention/all_list")
                    || path.equals("/operate/advertising/get_effective_advertising"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if ("POST".equals(method) && text.isEmpty()) {
                r.encrypted = true; // RequestUtil with no parameters sends no body
            } else if (text.startsWith("{")) {
                JsonObject in = JsonParser.parseString(text).getAsJsonObject();
                if (in.size() == 1 && in.has("data") && in.get("data").isJsonPrimitive()) {
                    String plain = decrypt(in.get("data").getAsString());
                    if (plain == null) {
                        send(ex, 400, "text/plain", "cannot decrypt");
                        return;
                    }
                    JsonObject env = JsonParser.parseString(plain).getAsJsonObject();
                    r.p = env.has("datas") && env.get("datas").isJsonObject() ? env.getAsJsonObject("datas") : new JsonObject();
                    r.encrypted = true;
                } else {
                    r.p = in;
                }
            }
            String perm = ex.getRequestHeaders().getFirst("Permission");
            r.permission = perm == null || perm.isEmpty() ? "" : String.valueOf(decrypt(perm));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Object data;
            int code = OK;
            String msg = "操作成功";
            synchronized (this) {
                if (auth != null && auth.startsWith("Bearer ")) {
                    r.token = auth.substring(7).trim();
                    Integer id = tokens.get(r.token);
                    r.user = id == null ? null : find("users", "id", id);
                }
                log(method + " " + path + (r.encrypted ? " [aes]" : "") + (r.permission.isEmpty() ? "" : " perm=" + r.permission)
                        + (r.user != null ? " user=" + num(r.user, "id") : "") + " " + r.p);
                Handler h = routes.get(path);
                try {
                    if (h == null) {
                        throw new Fail(404, "接口不存在");
                    }
                    if (userRoutes.get(path) || !r.permission.isEmpty() || (r.token != null && !r.token.isEmpty())) {
                        r.user();
                    }
                    data = h.run(r);
                    if (data instanceof Res) {
                        code = ((Res) data).code;
                        msg = ((Res) data).msg;
                        data = ((Res) data).data;
                    }
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                    data = null;
                }
            }
            JsonObject env = data == null ? o("code", code, "msg", msg) : o("code", code, "msg", msg, "data", data);
            String out = env.toString();
            if (r.encrypted) {
                out = o("data", encrypt(out)).toString();
            }
            send(ex, 200, "application/json;charset=utf-8", out);
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- crypto and tokens ----

    static String key() {
        String key = System.getProperty("zhuchengjiaoyu.key");
        return key != null ? key : System.getenv("ZHUCHENGJIAOYU_KEY");
    }

    private static Cipher cipher(int mode) throws Exception {
        String key = key();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(key.substring(0, 16).getBytes()));
        return c;
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("AES: set zhuchengjiaoyu.key / ZHUCHENGJIAOYU_KEY", e);
        }
    }

    static String decrypt(String b64) {
        try {
            byte[] raw = Base64.getMimeDecoder().decode(b64);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            log("cannot decrypt: " + e);
            return null;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new token: header.payload.signature, the payload Base64 JSON holding randomKey and the user id. */
    String newToken(int userId) {
        Base64.Encoder b64 = Base64.getEncoder();
        String head = b64.encodeToString("{\"alg\":\"MD5\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(o("uid", userId, "randomKey", UUID.randomUUID().toString().replace("-", ""),
                "iat", System.currentTimeMillis()).toString().getBytes(StandardCharsets.UTF_8));
        String token = head + "." + payload + "." + md5(head + "." + payload + key());
        tokens.put(token, userId);
        return token;
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail(FAIL, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---- store ----

    List<JsonObject> list(String kind) {
        return db.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonObject add(String kind, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", ++nextId);
        }
        list(kind).add(row);
        return row;
    }

    JsonObject find(String kind, String field, Object value) {
        for (JsonObject row : list(kind)) {
            if (same(row.get(field), value)) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> where(String kind, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list(kind)) {
            boolean match = true;
            for (int i = 0; i < kv.length; i += 2) {
                match &= same(row.get((String) kv[i]), kv[i + 1]);
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    static boolean same(JsonElement e, Object value) {
        if (e == null || e.isJsonNull()) {
            return value == null;
        }
        return value != null && (e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value)));
    }

    /** A page of rows: {listKey:[...], currentPage, pageSize, totalPage, totalRow}. */
    static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize, String listKey) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        JsonArray items = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < rows.size() && i < pageNum * pageSize; i++) {
            items.add(rows.get(i));
        }
        return o(listKey, items, "currentPage", pageNum, "pageSize", pageSize,
                "totalPage", (rows.size() + pageSize - 1) / pageSize, "totalRow", rows.size());
    }

    // ---- small JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            out.add((String) kv[i], j(kv[i + 1]));
        }
        return out;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) {
                a.add(j(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k).trim();
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject copy(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, row.has(f) ? row.get(f) : JsonNull.INSTANCE);
        }
        return out;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A one-page PDF showing the title (ASCII letters only reach the page; the file is valid either way). */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^A-Za-z0-9 .-]", "").trim();
        String stream = "BT /F1 18 Tf 40 100 Td (" + (text.isEmpty() ? "Material" : text) + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format("%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
