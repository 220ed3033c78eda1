// Stand-in for the object storage the app uploads to (Aliyun OSS) and for its STS token endpoint. The API server
// hands out upload credentials (/api/user/aliyun/sts/sts) to a logged-in user; an HTTPS endpoint on localhost takes
// the OSS SDK's PUTs made with them and keeps the objects; the API server serves them back under the link prefix.
// Its certificate is made with the JDK's keytool at the first token request, and this JVM is told to trust it
// (javax.net.ssl.trustStore), as the device trusts the real storage's certificate.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

final class OssEndpoints {
    static final String BUCKET = "stub-bucket";
    private static final char[] PASSWORD = "stub-oss".toCharArray();

    private final Map<String, String> keyIds = new HashMap<>(); // security token -> access key id
    private final Map<String, byte[]> objects = new HashMap<>(); // object key -> bytes
    private HttpsServer https;

    OssEndpoints(StubServer s) {
        s.route("/api/user/aliyun/sts/sts", r -> {
            s.userId(r);
            String keyId = "STS." + StubServer.randomHex(8), token = StubServer.randomHex(24);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accessKeyId", keyId);
            m.put("accessKeySecret", StubServer.randomHex(16));
            m.put("securityToken", token);
            m.put("expire", 3600);
            m.put("endpoint", "localhost:" + https().getAddress().getPort()); // the SDK takes no IP endpoint over HTTPS
            m.put("bucket", BUCKET);
            m.put("linkPrefix", s.baseUrl() + "oss");
            synchronized (this) { keyIds.put(token, keyId); }
            return m;
        });
        s.route("/oss/", r -> {
            String key = r.path.substring("/oss/".length());
            byte[] bytes;
            synchronized (this) { bytes = objects.get(key); }
            if (bytes == null) throw new StubServer.ApiError(StubServer.NOT_FOUND, "文件不存在");
            String type = URLConnection.guessContentTypeFromName(key);
            return new StubServer.Raw(bytes, type == null ? "application/octet-stream" : type);
        });
    }

    /** The storage endpoint, started on first use. */
    private synchronized HttpsServer https() throws Exception {
        if (https != null) return https;
        Path dir = Files.createTempDirectory("stub-oss");
        Path keys = dir.resolve("keys.p12"), trust = dir.resolve("trust.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-ext", "san=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keys.toString(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys.toFile())) { keyStore.load(in, PASSWORD); }
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, PASSWORD);
        trustStore.setCertificateEntry("oss", keyStore.getCertificate("oss"));
        try (OutputStream out = new FileOutputStream(trust.toFile())) { trustStore.store(out, PASSWORD); }
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::put);
        https.start();
        return https;
    }

    synchronized void stop() {
        if (https != null) https.stop(0);
    }

    /** PUT /key with the credentials handed out; the object is kept under its key. */
    private void put(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        // a custom domain (not the storage's own) names no bucket: the path is the key
        String key = path.substring(1);
        String token = String.valueOf(ex.getRequestHeaders().getFirst("x-oss-security-token"));
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        int status;
        synchronized (this) {
            String keyId = keyIds.get(token);
            if (!"PUT".equals(ex.getRequestMethod()) || key.isEmpty()) status = 400;
            else if (keyId == null || !auth.startsWith("OSS " + keyId + ":")) status = 403;
            else {
                objects.put(key, body);
                status = 200;
            }
        }
        if (status == 200) {
            try {
                String md5 = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(body));
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        System.out.println("[stub] oss " + ex.getRequestMethod() + " " + path + " -> " + status);
        ex.getResponseHeaders().set("x-oss-request-id", StubServer.randomHex(12));
        ex.sendResponseHeaders(status, -1);
        ex.close();
    }
}
