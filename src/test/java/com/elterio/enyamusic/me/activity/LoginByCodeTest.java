/*
 * Drives LoginActivity under Robolectric against a StubServer started once for the class, and
 * checks two cases: a right SMS code logs the user in, and a wrong one leaves no token.
 * startServer passes the server's address and key to the app through system properties, so it has
 * to run before any activity is built. requestCode opens the page and asks for a code, sentCode
 * reads back the code the server issued for that phone, and submit types it and sends it. waitFor
 * pumps the main looper until a condition holds, because replies arrive on other threads.
 */
package com.elterio.enyamusic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.elterio.cyvotec.run.PathRecorder;
import com.elterio.enyamusic.common.model.User;
import com.elterio.enyamusic.me.R;
import com.evrilin.android.common.api.model.ApiResponse;
import com.evrilin.android.common.utils.DataStoreUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.api.config.ApiConfig;
import app.me.api.MeApi;
import app.util.UserSPUtil;
import stubs.server.StubServer;

/** Login by phone and SMS code on the /me/login page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginByCodeTest {
    /**
     * Set in startServer, stopped in stopServer, and used by sentCode to build its URL.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take any free port, and baseUrl then reports the one it got.
        server = StubServer.start(0);
        System.setProperty("api.host", server.baseUrl().replaceAll("/$", ""));
        System.setProperty("rsa.public.key", server.publicKeyBase64());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private LoginActivity login;

    /**
     * Builds a new LoginActivity on each call and keeps it in login for submit. It returns only
     * after the latest toast equals the text below, or fails once waitFor's 20 s limit passes.
     */
    private void requestCode(String phone) throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginPhone).performClick();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.tvGetCode).performClick();
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Must follow requestCode, because it types into the activity that requestCode stored. It
     * returns straight away and leaves callers to wait for the outcome.
     */
    private void submit(String code) {
        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        login.findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void rightCodeStoresTokenAndAuthorizesNextRequest() throws Exception {
        requestCode("13800000001");
        submit(sentCode("13800000001"));
        // The ApiConfig header token turning non-empty marks that the login reply was handled. The
        // stored user and the KEY_USER entry are then checked against that token.
        waitFor(() -> !ApiConfig.getInstance().getToken().isEmpty());

        String token = UserSPUtil.INSTANCE.getUser().getToken();
        assertFalse(token.isEmpty());
        assertEquals(token, ApiConfig.getInstance().getToken());
        assertTrue(DataStoreUtils.INSTANCE.getData("KEY_USER", "").contains(token));
        // no instrument chosen yet: the instrument choice opens
        waitFor(() -> PathRecorder.PATHS.contains("/app/select_musical"));

        // A synchronous MeApi call that goes out with the token now held in ApiConfig. Code 2000
        // and the matching user id show the request was authorized as the new user.
        ApiResponse<User> detail = KoinJavaComponent.<MeApi>get(MeApi.class).getPersonInfo().execute().body();
        assertEquals("2000", detail.code);
        assertEquals(UserSPUtil.INSTANCE.getUserId(), detail.data.getId());
    }

    @Test
    public void wrongCodeShowsErrorAndStoresNothing() throws Exception {
        requestCode("13800000002");
        // Picks a code that cannot match: 1111 if the server sent 0000, and 0000 otherwise.
        String wrong = sentCode("13800000002").equals("0000") ? "1111" : "0000";
        String headerToken = ApiConfig.getInstance().getToken(); // ApiConfig is JVM-wide
        submit(wrong);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserSPUtil.INSTANCE.getUser().getToken());
        // The regex only finds a token field with a non-empty value, so a stored entry whose token
        // is empty still passes.
        assertFalse(DataStoreUtils.INSTANCE.getData("KEY_USER", "").matches(".*\"token\":\"[^\"]+\".*"));
        // Compared with the value read before submit rather than with an empty string, because an
        // earlier test may already have set a token.
        assertEquals(headerToken, ApiConfig.getInstance().getToken());
    }

    private static String sentCode(String phone) throws Exception {
        // Asks the server for the code it issued to this number. The JSON reply carries it in
        // data.code.
        try (InputStream in = new URL(server.baseUrl() + "stub/codes?to=" + phone).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject()
                    .getAsJsonObject("data").get("code").getAsString();
        }
    }

    /** Runs the main looper while the request and its callbacks go on other threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 20 s deadline. Each pass runs the queued main-looper tasks and sleeps 20 ms, so a
        // condition that never holds fails with "timed out" after about a thousand passes.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
