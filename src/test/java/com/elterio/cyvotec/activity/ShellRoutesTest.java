/*
 * Checks where the app's navigation ends up by reading the paths it builds from PathRecorder,
 * which is emptied before each test. Routes are fed straight to the route interceptor, the WeChat
 * pay entry, the egg page and the deep link activity. The outcome depends on values in the data
 * store, on the VIP page tracker state and on whether the app is in the foreground. The
 * interceptor builds its redirects on ARouter's own thread, so each check waits for the path to
 * appear instead of reading it at once.
 */
package com.elterio.cyvotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.elterio.cyvotec.EyApplication;
import com.elterio.cyvotec.R;
import com.elterio.cyvotec.run.PathRecorder;
import com.elterio.cyvotec.run.StubLogin;
import com.elterio.cyvotec.utils.CyvoTecARouterInterceptor;
import com.elterio.cyvotec.wxapi.WXPayEntryActivity;
import com.elterio.enyamusic.common.model.AppH5UrlModel;
import com.elterio.enyamusic.me.activity.EggsActivity;
import com.evrilin.android.common.utils.DataStoreUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.koin.java.KoinJavaComponent;

import app.api.config.ApiConfig;
import app.util.UrlConfig;
import app.util.VipPageTracker;
import app.util2.TopActivityHolder;

/** The route interceptor, WeChat pay result routing, deep links, environment switch (A12). */
@RunWith(RobolectricTestRunner.class)
public class ShellRoutesTest {

    /**
     * One-element array so the anonymous callback can store the interrupt reason. JUnit builds a
     * new test instance for each test, so it starts as null every time.
     */
    private final Throwable[] interrupted = new Throwable[1];

    @Before
    public void clearPaths() {
        PathRecorder.PATHS.clear();
    }

    /** Waits for the app to build this path (an interceptor builds its redirect on ARouter's own thread). */
    private void went(String path) {
        StubLogin.INSTANCE.waitFor(() -> PathRecorder.PATHS.contains(path));
    }

    private void intercept(String path) {
        // The group is the first path segment: "/app/home" splits into "", "app" and "home", so
        // the group is app. Only onInterrupt records anything; a route that continues leaves the
        // array as it was.
        new CyvoTecARouterInterceptor().process(new Postcard(path, path.split("/")[1]), new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Throwable exception) {
                interrupted[0] = exception;
            }
        });
    }

    @Test
    public void homeGoesToInstrumentChoiceThenToTheMetronome() {
        // With no instrument chosen, the interceptor stops the home route, redirects to instrument
        // choice and reports the interrupt.
        DataStoreUtils.INSTANCE.put("KEY_MUSICAL_IS_SELECT", false);
        intercept("/app/home");
        went("/app/select_musical");
        assertTrue(interrupted[0] != null);

        // Once an instrument is chosen, the same home route is redirected to the metronome page.
        DataStoreUtils.INSTANCE.put("KEY_MUSICAL_IS_SELECT", true);
        intercept("/app/home");
        went("/app/music_tools/tool/metronome");
    }

    @Test
    public void drumRouteGoesToTheToolHomeDrumNotBackToItself() {
        // Drum mode 2 sends the drum route to the drum page of the tool home. Mode 0 sends it to
        // the drum selection page instead.
        DataStoreUtils.INSTANCE.put("KEY_DRUM_MODE", 2);
        intercept("/tool/drum");
        went("/app/music_tools/tool/drum");

        DataStoreUtils.INSTANCE.put("KEY_DRUM_MODE", 0);
        intercept("/tool/drum");
        went("/tool/drum_select");
    }

    @Test
    public void wxPayResultReturnsToThePageThatPaid() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The tracker state decides where the pay result returns: 1 leads back to the VIP page, -1
        // to the home route.
        VipPageTracker.setState(1);
        entry.onResp(new PayResp());
        went("/me/vip");

        VipPageTracker.setState(-1);
        entry.onResp(new PayResp());
        went("/app/home");
        went("/app/select_musical"); // no instrument chosen yet
    }

    @Test
    public void environmentChosenInTheEggPageIsUsedWhenTheAppStartsAgain() {
        // Both dev hosts are only compared as strings afterwards. The finally block clears them so
        // later tests don't pick them up.
        System.setProperty("api.host.dev", "http://127.0.0.1:9/dev-api");
        System.setProperty("h5.host.dev", "http://127.0.0.1:9/dev-h5");
        try {
            EggsActivity eggs = Robolectric.buildActivity(EggsActivity.class).setup().get();
            // Tapping the dev switch stores the dev environment, which the next onCreate reads.
            eggs.findViewById(R.id.devCheck).performClick();
            EyApplication app = (EyApplication) RuntimeEnvironment.getApplication();
            // The application is already a subscriber of the default EventBus, and onCreate
            // registers it again. greenrobot EventBus throws on a second registration of the same
            // subscriber, so it is unregistered first.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(app);
            app.onCreate(); // the app is opened again
            assertEquals("http://127.0.0.1:9/dev-api", ApiConfig.getInstance().getApiHttpsHost());
            assertEquals("http://127.0.0.1:9/dev-api", UrlConfig.baseUrl);
            // After the restart the H5 model comes from Koin. Its terms URL must be built on the
            // dev H5 host with a hash route.
            String terms = KoinJavaComponent.<AppH5UrlModel>get(AppH5UrlModel.class).getPermitUrl();
            assertTrue(terms, terms.startsWith("http://127.0.0.1:9/dev-h5/#/"));
        } finally {
            System.clearProperty("api.host.dev");
            System.clearProperty("h5.host.dev");
        }
    }

    @Test
    public void deepLinkOpensItsRouteOrGoesThroughTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("enya://open/me/vip?PAGE_SOURCE=link"));

        // In the background the link is not opened directly. Instead the splash starts, carrying
        // the full link in TARGET_URL.
        TopActivityHolder.getInstance().setForeground(false);
        Robolectric.buildActivity(ExternalActionActivity.class, view).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("enya://open/me/vip?PAGE_SOURCE=link", next.getStringExtra("TARGET_URL"));

        // In the foreground the same link is routed straight to the VIP path.
        TopActivityHolder.getInstance().setForeground(true);
        Robolectric.buildActivity(ExternalActionActivity.class, view).setup();
        went("/me/vip");
    }
}
