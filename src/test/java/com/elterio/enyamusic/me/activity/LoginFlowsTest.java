/*
 * Runs several account flows under Robolectric against one StubServer per class. The flows are:
 * setting a password and then logging in by phone and password, registering by mail with
 * server-side confirmation and then logging in by mail, a new WeChat user being routed to phone
 * binding, password checks on the page, and the region list layout. type and click find a field
 * through a parent view id, because the forms reuse child ids such as etPhone and tvLogin.
 * loginByCode, logOut, sentCode, toast and waitFor are shared steps. The stored user in UserSPUtil
 * carries login state from step to step and from test to test, which is why flows that need an
 * empty token call logOut first.
 */
package com.elterio.enyamusic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elterio.enyamusic.common.event.WxLoginResultEvent;
import com.elterio.enyamusic.common.event.WxSourceType;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.trans.TransLoginCodeData;

import org.junit.AfterClass;
import org.koin.java.KoinJavaComponent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.api.config.ApiConfig;
import app.util.UserSPUtil;
import app.util2.EventBus;
import stubs.server.StubServer;

/** WeChat login of a new user who binds a phone; set a password, log in by phone and password; register and log in by mail; the region list. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowsTest {
    /**
     * Set by startServer. sentCode and the mail confirm call build their URLs from its baseUrl.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server choose a free port, and baseUrl then reports it.
        server = StubServer.start(0);
        // Strips only the trailing slash, while the URLs built in this class append paths straight
        // onto baseUrl and so rely on that slash.
        System.setProperty("api.host", server.baseUrl().replaceAll("/$", ""));
        System.setProperty("rsa.public.key", server.publicKeyBase64());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ARouter keeps the first test's Application in a static field; each test has its own. */
    @Before
    public void routerUsesThisTestsApplication() throws Exception {
        // setAccessible allows writing the field even when it is not public. This runs before
        // every test, so pages started through ARouter land in the current Application, whose
        // started-activity queue the WeChat test reads.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Searches for the field inside parent first, so the same child id in another form on the page
     * is not the one that gets filled.
     */
    private static void type(Activity a, int parent, int field, String text) {
        ((EditText) a.findViewById(parent).findViewById(field)).setText(text);
    }

    private static void click(Activity a, int parent, int button) {
        a.findViewById(parent).findViewById(button).performClick();
    }

    /**
     * Logs a phone number in on a new LoginActivity and returns the stored token. It waits on the
     * stored user, not on ApiConfig, and fails by timeout if either the code request or the login
     * never finishes.
     */
    private static String loginByCode(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.loginPhoneView, R.id.etPhone, phone);
        click(login, R.id.loginPhoneView, R.id.tvGetCode);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.loginPhoneView, R.id.etCode, sentCode(phone));
        click(login, R.id.loginPhoneView, R.id.tvLogin);
        waitFor(() -> !UserSPUtil.INSTANCE.getUser().getToken().isEmpty());
        return UserSPUtil.INSTANCE.getUser().getToken();
    }

    private static void logOut() {
        UserSPUtil.INSTANCE.clearUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordSetByTheUserLogsHimInByPhoneAndPassword() throws Exception {
        // This token is kept so that the later password login can be shown to have issued a
        // different one.
        String first = loginByCode("13900000021");
        // Uses the same phone and area as loginByCode just did, so the password is set for the
        // account that is logged in.
        Intent set = new Intent().putExtra("data", new TransLoginCodeData("13900000021", "86", 0, true));
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, set).setup().get();
        type(newPwd, R.id.newPwdView, R.id.etPwd, "secret66");
        type(newPwd, R.id.newPwdView, R.id.etPwdAgain, "secret66");
        click(newPwd, R.id.newPwdView, R.id.tvComplete);
        // Waits until completing the form closes the page, before logging out.
        waitFor(newPwd::isFinishing);
        logOut();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the password form. The visibility check makes sure the type calls below fill
        // a shown form.
        login.findViewById(R.id.loginPwd).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginPwdView).getVisibility());
        type(login, R.id.loginPwdView, R.id.etPhone, "13900000021");
        type(login, R.id.loginPwdView, R.id.etPassword, "wrong666");
        click(login, R.id.loginPwdView, R.id.tvLogin);
        // The wrong password must leave the token empty. Since logOut cleared it just before, an
        // empty token means nothing was stored.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserSPUtil.INSTANCE.getUser().getToken());

        type(login, R.id.loginPwdView, R.id.etPassword, "secret66");
        click(login, R.id.loginPwdView, R.id.tvLogin);
        waitFor(() -> !UserSPUtil.INSTANCE.getUser().getToken().isEmpty());
        // The password login must give a token other than the one from loginByCode, and ApiConfig
        // must carry that same token.
        assertFalse(first.equals(UserSPUtil.INSTANCE.getUser().getToken()));
        assertEquals(UserSPUtil.INSTANCE.getUser().getToken(), ApiConfig.getInstance().getToken());
    }

    @Test
    public void mailRegisteredThroughTheLinkInTheMailLogsInByMail() throws Exception {
        LoginMailRegisterActivity register = Robolectric.buildActivity(LoginMailRegisterActivity.class).setup().get();
        type(register, R.id.registerView, R.id.etMail, "ann@example.com");
        type(register, R.id.registerView, R.id.etMailPwd, "mailpw1");
        type(register, R.id.registerView, R.id.etMailPwdAgain, "mailpw1");
        click(register, R.id.registerView, R.id.tvSendEmail);
        // Finishing the register page leaves behind an intent for MailSendSuccessActivity, and
        // that same intent is then used to build the page.
        waitFor(register::isFinishing);
        Intent sent = shadowOf(register).getNextStartedActivity();
        assertEquals(MailSendSuccessActivity.class.getName(), sent.getComponent().getClassName());
        MailSendSuccessActivity sentPage = Robolectric.buildActivity(MailSendSuccessActivity.class, sent).setup().get();
        assertEquals("邮件已发送", ((TextView) sentPage.findViewById(R.id.mainSendSucTitleTv)).getText().toString());
        assertEquals("返回登录", ((TextView) sentPage.findViewById(R.id.tvLogin)).getText().toString());
        // Reads the code the server keeps for this address and opens the confirm URL with it,
        // confirming the registration the way the mail's link would.
        new URL(server.baseUrl() + "stub/mail/confirm?code=" + sentCode("ann@example.com")).openStream().close();

        logOut();
        LoginMailActivity login = Robolectric.buildActivity(LoginMailActivity.class).setup().get();
        type(login, R.id.mailLoginView, R.id.etMail, "ann@example.com");
        // mail1 has five characters. The page refuses it with the length tip, and toast() reads
        // that tip without waiting for any reply.
        type(login, R.id.mailLoginView, R.id.etPassword, "mail1");
        click(login, R.id.mailLoginView, R.id.tvLogin);
        assertEquals(login.getString(R.string.login_email_regist_tips_pwd_lenth_international), toast());
        type(login, R.id.mailLoginView, R.id.etPassword, "mailpw1");
        click(login, R.id.mailLoginView, R.id.tvLogin);
        waitFor(() -> !UserSPUtil.INSTANCE.getUser().getToken().isEmpty());
    }

    @Test
    public void newWeChatUserIsSentToBindAPhoneAndIsLoggedInAfterBinding() throws Exception {
        // Starts with no stored user, so the empty-token check after the event shows that the
        // WeChat step stored nothing.
        logOut();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Posts a successful result with the code wx-code-1. The LoginActivity built just above is
        // the page that is open when the event arrives.
        KoinJavaComponent.<EventBus>get(EventBus.class)
                .post(new WxLoginResultEvent(true, "wx-code-1", 0, WxSourceType.LOGIN));
        // "6003": ARouter opens the bind-phone page with the WeChat identity the server handed back
        Intent[] opened = new Intent[1];
        // Polls the Application's started-activity queue and keeps each intent it takes in
        // opened[0]. An intent for another page is consumed and polling goes on. The one-element
        // array lets the lambda assign the intent.
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && BindPhoneActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        assertEquals("", UserSPUtil.INSTANCE.getUser().getToken());

        // Built from the very intent that was started, so the page gets whatever extras that
        // intent carries.
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, opened[0]).setup().get();
        // Tapping login with no phone is refused on the page, so the toast is read without
        // waiting.
        click(page, R.id.loginPhoneView, R.id.tvLogin);
        assertEquals("请填写手机号", toast());
        type(page, R.id.loginPhoneView, R.id.etPhone, "13900000022");
        click(page, R.id.loginPhoneView, R.id.tvGetCode);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.loginPhoneView, R.id.etCode, sentCode("13900000022"));
        click(page, R.id.loginPhoneView, R.id.tvLogin);
        waitFor(() -> !UserSPUtil.INSTANCE.getUser().getToken().isEmpty());
    }

    @Test
    public void weChatButtonAsksWeChatForTheLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginWechat).performClick();
        assertEquals("请先安装并登录微信", toast()); // WxManager's answer: this machine has no WeChat
    }

    @Test
    public void regionListShowsEachNameBesideItsCode() {
        LoginAreaSelectActivity page = Robolectric.buildActivity(LoginAreaSelectActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvArea);
        // Measures the list at exactly 720 px wide and at most 1280 px high, then lays it out at
        // that size so child 0 has real bounds.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        TextView name = list.getChildAt(0).findViewById(R.id.tvRegionName), code = list.getChildAt(0).findViewById(R.id.tvRegionCode);
        assertEquals("中国大陆", name.getText().toString());
        assertEquals("+86", code.getText().toString());
        // The name ends where the code starts or to its left, so the two sit side by side without
        // overlapping.
        assertTrue(name.getRight() <= code.getLeft());
    }

    @Test
    public void passwordsThatDifferOrAreShortAreRefusedBeforeAnyRequest() {
        Intent set = new Intent().putExtra("data", new TransLoginCodeData("13900000023", "86", 1, false));
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, set).setup().get();
        // "abc" and "abcd" give the mismatch toast first. Once both fields hold "abc", the length
        // toast follows, which shows the mismatch check runs before the length check.
        type(newPwd, R.id.newPwdView, R.id.etPwd, "abc");
        type(newPwd, R.id.newPwdView, R.id.etPwdAgain, "abcd");
        click(newPwd, R.id.newPwdView, R.id.tvComplete);
        assertEquals("两次输入的密码不一致，请重新输入", toast());
        type(newPwd, R.id.newPwdView, R.id.etPwdAgain, "abc");
        click(newPwd, R.id.newPwdView, R.id.tvComplete);
        assertEquals("密码至少6个字符以上", toast());
        // The page stays open after both refusals.
        assertFalse(newPwd.isFinishing());
    }

    /**
     * Runs the pending main-looper work once and returns the newest toast. This only suits toasts
     * that are shown without waiting on a network reply.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String sentCode(String phone) throws Exception {
        // Asks the server for the code it issued to this phone or mail address, found in data.code
        // of the JSON reply.
        try (InputStream in = new URL(server.baseUrl() + "stub/codes?to=" + phone).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject()
                    .getAsJsonObject("data").get("code").getAsString();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 20 s deadline with a 20 ms sleep between passes. Each pass first runs the main looper's
        // queued work.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
