/*
 * Exercises the first launch: SplashActivity shows the consent dialog, the test taps its buttons,
 * and PathRecorder, emptied before each test, shows where the app went. StubLogin starts a stub
 * server that runs for the whole class. The tests differ in whether a token was saved, a user was
 * logged in or a link was passed in TARGET_URL. Each tap is followed by 300 ms of main looper
 * time, so the dialog's work and the resulting route run before the checks.
 */
package com.elterio.cyvotec.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elterio.cyvotec.R;
import com.elterio.cyvotec.run.PathRecorder;
import com.elterio.cyvotec.run.StubLogin;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.AppSettings;
import app.music.view.UserProvisionDialog;
import app.util.UserSPUtil;
import stubs.server.StubServer;

/** The start: splash, consent, and where Agree leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /**
     * Shared by all tests in the class; started before the first test and stopped after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubLogin.INSTANCE.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearPaths() {
        PathRecorder.PATHS.clear();
    }

    private ActivityController<SplashActivity> openSplash() {
        return openSplash(new Intent());
    }

    /**
     * Every start must show the consent dialog with its protocol text, whatever intent it was
     * given. The controller is returned so a test can inspect the activity afterwards.
     */
    private ActivityController<SplashActivity> openSplash(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof UserProvisionDialog);
        assertTrue(consent.isShowing());
        TextView content = consent.findViewById(R.id.tv_protocol_content);
        assertTrue(content.getText().toString().contains("《隐私保护指引》"));
        return splash;
    }

    private void click(int id) {
        // Taps the button in whichever dialog was shown last, which in these tests is the consent
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void agreeWithoutTokenOpensLogin() {
        openSplash();
        click(R.id.btn_agree);
        assertTrue(AppSettings.isAgreed(RuntimeEnvironment.getApplication()));
        assertTrue(PathRecorder.PATHS.contains("/me/login"));
    }

    @Test
    public void agreeWithSavedTokenOpensTuner() {
        // A saved token makes Agree lead to the tuner home instead of to login.
        UserSPUtil.INSTANCE.getUser().setToken("token-1");
        UserSPUtil.INSTANCE.saveUser();
        openSplash();
        click(R.id.btn_agree);
        assertTrue(PathRecorder.PATHS.contains("/app/music_tools/tool/tuner"));
    }

    @Test
    public void deepLinkOfAColdStartOpensOverTheHomeAfterConsent() {
        StubLogin.INSTANCE.login(server, "13500000001");
        openSplash(new Intent().putExtra("TARGET_URL", "enya://open/me/vip?PAGE_SOURCE=link"));
        click(R.id.btn_agree);
        assertTrue(PathRecorder.PATHS.contains("/app/music_tools/tool/tuner"));
        // Agreeing does not open the link at once. The link waits until the tuner home, opened
        // here by hand, routes it.
        assertFalse(PathRecorder.PATHS.contains("/me/vip"));
        Robolectric.buildActivity(MyTunerActivity.class).setup(); // the home the route opens
        assertTrue(PathRecorder.PATHS.contains("/me/vip"));
    }

    @Test
    public void quitClosesSplashWithoutConsent() {
        ActivityController<SplashActivity> splash = openSplash();
        click(R.id.tv_quit);
        assertTrue(splash.get().isFinishing());
        assertFalse(AppSettings.isAgreed(RuntimeEnvironment.getApplication()));
        // Quitting records no route at all.
        assertTrue(PathRecorder.PATHS.isEmpty());
    }
}
