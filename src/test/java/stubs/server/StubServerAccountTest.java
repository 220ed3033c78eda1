package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import javax.crypto.Cipher;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import static org.junit.Assert.assertEquals;

/** The account rules of the stub server that login rests on. */
public class StubServerAccountTest {
    private StubServer server;

    @Before
    public void start() { server = StubServer.start(0); }

    @After
    public void stop() { server.stop(); }

    @Test
    public void codeLoginCreatesUserWhoseTokenAuthorizesDetail() throws Exception {
        String phone = rsa("13800000000"); // as RsaUtils sends it: Base64 with line breaks
        assertEquals("2000", post("api/third/sendSms/v2", "{\"phone\":\"" + phone.replace("\n", "\\n")
                + "\",\"regionCode\":\"86\",\"type\":\"1\",\"encryptionStatus\":\"1\"}", "").get("code").getAsString());
        String code = call("GET", "stub/codes?to=13800000000", null, "").getAsJsonObject("data").get("code").getAsString();

        JsonObject login = post("api/user/login/byCode", "{\"phone\":\"" + phone.replace("\n", "\\n")
                + "\",\"regionCode\":\"86\",\"verifyCode\":\"" + code + "\",\"encryptionStatus\":\"1\"}", "");
        assertEquals("2000", login.get("code").getAsString());
        JsonObject data = login.getAsJsonObject("data");
        assertEquals(1, data.get("newRegist").getAsInt());

        JsonObject detail = call("GET", "api/user/detail", null, data.get("token").getAsString());
        assertEquals("2000", detail.get("code").getAsString());
        assertEquals(data.get("id").getAsString(), detail.getAsJsonObject("data").get("id").getAsString());
        assertEquals("13800000000", detail.getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void wrongCodeIsRejected() throws Exception {
        post("api/third/sendSms/v2", "{\"phone\":\"13900000000\",\"regionCode\":\"86\",\"type\":\"1\"}", "");
        String code = call("GET", "stub/codes?to=13900000000", null, "").getAsJsonObject("data").get("code").getAsString();
        String wrong = code.equals("0000") ? "1111" : "0000";
        JsonObject login = post("api/user/login/byCode", "{\"phone\":\"13900000000\",\"regionCode\":\"86\",\"verifyCode\":\"" + wrong + "\"}", "");
        assertEquals("4000", login.get("code").getAsString());
    }

    @Test
    public void missingOrUnknownTokenGives4001() throws Exception {
        assertEquals("4001", call("GET", "api/user/detail", null, "").get("code").getAsString());
        assertEquals("4001", call("GET", "api/user/detail", null, "no-such-token").get("code").getAsString());
    }

    private String rsa(String plain) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(server.publicKeyBase64()))));
        return Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8))) + "\n";
    }

    private JsonObject post(String path, String json, String token) throws Exception { return call("POST", path, json, token); }

    private JsonObject call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) { os.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
