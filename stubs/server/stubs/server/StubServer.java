// Stand-in for the app's HTTP API server: a small working replacement on 127.0.0.1 (JDK HttpServer + Gson).
// Core: routing, request parsing, the {"code","msg","data"} envelope, sessions, RSA, outbox of codes/mails, files.
// Endpoints live in one class per area (AccountEndpoints, OrderEndpoints ...), each registering its routes here.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final String OK = "2000", BAD = "4000", TOKEN_INVALID = "4001", NOT_FOUND = "4004", ERROR = "5000";

    /** An answer other than "2000". */
    public static final class ApiError extends RuntimeException {
        final String code;
        final Object data;
        public ApiError(String code, String msg) { this(code, msg, null); }
        public ApiError(String code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    /** Returns the envelope's data (or a Raw for non-JSON answers). */
    public interface Handler { Object handle(Req r) throws Exception; }

    public static final class Raw {
        final byte[] bytes; final String type;
        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    public static final class Part {
        public final String name, fileName; public final byte[] bytes;
        Part(String name, String fileName, byte[] bytes) { this.name = name; this.fileName = fileName; this.bytes = bytes; }
    }

    /** One request: query params, body fields (JSON object, form or multipart), uploaded files. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query = new HashMap<>(), fields = new HashMap<>();
        public final List<Part> files = new ArrayList<>();
        public String text = ""; // body when it is a bare JSON string or plain text
        final HttpExchange ex;
        Req(HttpExchange ex, String path) { this.ex = ex; this.method = ex.getRequestMethod(); this.path = path; }
        public String header(String name) { String v = ex.getRequestHeaders().getFirst(name); return v == null ? "" : v; }
        /** Body field, else query param, else null. */
        public String get(String name) { String v = fields.get(name); return v != null ? v : query.get(name); }
        public String need(String name) {
            String v = get(name);
            if (v == null || v.isEmpty()) throw new ApiError(BAD, "缺少参数 " + name);
            return v;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new HashMap<>();
    private final KeyPair keys;
    private final Path fileDir;
    private final Map<String, String> sessions = new HashMap<>(); // token -> user id
    private final Map<String, List<Map<String, Object>>> outbox = new HashMap<>(); // to -> messages, latest last
    public final AccountEndpoints account;
    public final CollectEndpoints collect;
    public final CourseEndpoints courses;
    public final OrderEndpoints orders;
    public final MeShopEndpoints shop;
    private final OssEndpoints oss;

    private StubServer(int port) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        keys = gen.generateKeyPair();
        fileDir = Files.createTempDirectory("stub-server-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        route("/stub/rsa-public-key", r -> publicKeyBase64());
        route("/stub/codes", r -> latestMessage(r.need("to")));
        route("/files/", r -> {
            Path f = fileDir.resolve(r.path.substring("/files/".length())).normalize();
            if (!f.startsWith(fileDir) || !Files.isRegularFile(f)) throw new ApiError(NOT_FOUND, "文件不存在");
            String type = URLConnection.guessContentTypeFromName(f.toString());
            return new Raw(Files.readAllBytes(f), type == null ? "application/octet-stream" : type);
        });
        account = new AccountEndpoints(this);
        orders = new OrderEndpoints(this);
        new ToolEndpoints(this);
        new DrumEndpoints(this);
        courses = new CourseEndpoints(this);
        collect = new CollectEndpoints(this);
        shop = new MeShopEndpoints(this);
        oss = new OssEndpoints(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        oss.stop();
        pool.shutdownNow();
        try (var files = Files.walk(fileDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    public String publicKeyBase64() { return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()); }

    /** Registers a path; a path ending in "/" also serves everything under it. */
    /** A path registered again (one path, several areas by type) falls back to the earlier handler on NotMine. */
    public void route(String path, Handler h) {
        Handler before = routes.get(path);
        routes.put(path, before == null ? h : r -> { try { return h.handle(r); } catch (NotMine e) { return before.handle(r); } });
    }

    /** Thrown by a handler for a request of another area on a shared path. */
    public static final class NotMine extends RuntimeException {}

    // ---- helpers for the endpoint classes ----

    /** RSA/ECB/PKCS1Padding Base64 field as the app sends it; a value that does not decrypt is taken as plain text
     *  (some callers send plain values with encryptionStatus "1", others encrypt without it). */
    public String decrypt(String value) {
        if (value == null) return null;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(Base64.getDecoder().decode(value.replaceAll("\\s", ""))), StandardCharsets.UTF_8);
        } catch (Exception notEncrypted) {
            return value;
        }
    }

    /** Id of the logged-in user (Authorization header, checked against user_id when sent), else "4001". */
    public synchronized String userId(Req r) {
        String token = r.header("Authorization").replaceFirst("^Bearer\\s+", "").trim();
        String id = sessions.get(token);
        String claimed = r.header("user_id");
        if (id == null || (!claimed.isEmpty() && !claimed.equals(id))) throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
        return id;
    }

    public synchronized String newSession(String userId) {
        String token = randomHex(16);
        sessions.put(token, userId);
        return token;
    }

    public synchronized void endSessions(String userId, String onlyToken) {
        sessions.entrySet().removeIf(e -> e.getValue().equals(userId) && (onlyToken == null || e.getKey().equals(onlyToken)));
    }

    public static String token(Req r) { return r.header("Authorization").replaceFirst("^Bearer\\s+", "").trim(); }

    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** "Sends" an SMS or mail: logs it and keeps it for GET /stub/codes?to=... */
    public synchronized void send(String to, String shownTo, String code, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("to", to);
        m.put("code", code);
        m.put("text", text);
        m.put("time", System.currentTimeMillis());
        m.put("used", false);
        outbox.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
        System.out.println("[stub] " + text + " -> " + shownTo);
    }

    /** True when code is the latest unused one sent to `to` in the last 10 minutes; marks it used. */
    public synchronized boolean useCode(String to, String code) {
        List<Map<String, Object>> list = outbox.get(to);
        if (list == null || code == null) return false;
        Map<String, Object> m = list.get(list.size() - 1);
        boolean ok = code.trim().equals(m.get("code")) && !(Boolean) m.get("used")
                && System.currentTimeMillis() - (Long) m.get("time") < 10 * 60_000;
        if (ok) m.put("used", true);
        return ok;
    }

    private synchronized Object latestMessage(String to) {
        String[] words = to.trim().split("\\s+"); // "+86 138..." or "138..."
        List<Map<String, Object>> list = outbox.get(words[words.length - 1]);
        if (list == null) throw new ApiError(NOT_FOUND, "nothing sent to " + to);
        return list.get(list.size() - 1);
    }

    /** Keeps an upload and returns the URL it is served back under. */
    public String storeFile(String name, byte[] bytes) throws IOException {
        String safe = name == null || name.isBlank() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        Path dir = Files.createDirectories(fileDir.resolve(randomHex(8)));
        Files.write(dir.resolve(safe), bytes);
        return baseUrl() + "files/" + fileDir.relativize(dir.resolve(safe)).toString().replace('\\', '/');
    }

    /** Paged list as the app reads it: {total,size,current,pages,records}; current counts from 1. */
    public static Map<String, Object> page(List<?> all, int current, int size) {
        int cur = Math.max(1, current), sz = Math.max(1, size);
        int from = Math.min(all.size(), (cur - 1) * sz), to = Math.min(all.size(), from + sz);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("total", all.size());
        p.put("size", sz);
        p.put("current", cur);
        p.put("pages", (all.size() + sz - 1) / sz);
        p.put("records", new ArrayList<>(all.subList(from, to)));
        return p;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        int status = 200;
        Object out;
        try {
            Handler h = routes.get(path);
            if (h == null) {
                String best = null;
                for (String p : routes.keySet())
                    if (p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
                if (best != null) h = routes.get(best);
            }
            if (h == null) {
                status = 404;
                throw new ApiError(NOT_FOUND, "no such endpoint: " + path);
            }
            Req r = parse(ex, path);
            Object data;
            synchronized (routes) { data = h.handle(r); } // endpoint classes keep plain maps
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                ex.getResponseHeaders().set("Content-Type", raw.type);
                ex.sendResponseHeaders(200, raw.bytes.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
                return;
            }
            out = envelope(OK, "", data);
        } catch (ApiError e) {
            out = envelope(e.code, e.getMessage(), e.data);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(ERROR, String.valueOf(e), null);
        }
        byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg == null ? "" : msg);
        m.put("data", data);
        return m;
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex, path);
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "").toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.fields);
        } else if (body.length > 0) {
            r.text = new String(body, StandardCharsets.UTF_8);
            try {
                JsonElement json = JsonParser.parseString(r.text);
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> r.fields.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().isJsonNull() ? null : e.getValue().toString()));
                } else if (json.isJsonPrimitive()) {
                    r.text = json.getAsString();
                }
            } catch (RuntimeException notJson) {
                // plain text body stays in r.text
            }
        }
        return r;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] b, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int p = indexOf(b, delim, 0);
        while (p >= 0) {
            int start = p + delim.length + 2; // skip CRLF (or the closing "--")
            int next = indexOf(b, delim, start);
            int he = indexOf(b, headEnd, start);
            if (next < 0 || he < 0 || he > next) break;
            String head = new String(b, start, he - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) r.files.add(new Part(name, file, content));
            else if (name != null) r.fields.put(name, new String(content, StandardCharsets.UTF_8));
            p = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[stub] API server at " + s.baseUrl());
        System.out.println("[stub] RSA public key (RsaUtils.PUBLIC_KEY): " + s.publicKeyBase64());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
