/*
 * Runs the app's real presenters and Retrofit setup on Robolectric against a local stub server.
 * The server is started once for the class, and its address reaches the app through the api.host
 * system property. Presenter callbacks arrive on the main looper, so tests poll with waitFor,
 * which idles that looper between checks; a shared View records what the presenters report. Login
 * state is written straight into UserSPUtil and ApiConfig, and each test that depends on it sets
 * it itself.
 */
package app.api.retrofit

import android.os.Looper
import app.api.config.ApiConfig
import app.me.api.MeApi
import app.util.ProgressRequestBody
import app.util.ProgressResponseCallback
import app.util.UserSPUtil
import com.elterio.cyvotec.model.UpdateData
import com.elterio.cyvotec.presenter.AboutActivityPresenter
import com.elterio.cyvotec.run.PathRecorder
import com.elterio.enyamusic.me.presenter.UpdatePhonePresenter
import com.google.gson.JsonParser
import kotlinx.coroutines.MainScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.Sink
import okio.buffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The request layer end to end: the app's presenters, ApiManager and RequestApi against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RequestLayerTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            // Set before any test runs, so code that reads api.host reaches the stub. The trailing
            // slash is trimmed because baseUrl ends in one, as the concatenations in login show.
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Polls up to 800 times with 25 ms sleeps, about 20 s in all, then fails with an
     * AssertionError. The main looper is idled before each check, because Robolectric otherwise
     * leaves callbacks posted to it queued.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    private open class View : AboutActivityPresenter.IAboutActivityPresenter, UpdatePhonePresenter.IUpdatePhoneView {
        var update: UpdateData? = null
        var failed = false
        var done = false
        override fun onGetAppVersionInfoSuc(updateData: UpdateData) { update = updateData }
        override fun onGetAppVersionInfoFail() { failed = true }
        override fun onCodeSuc() {}
        override fun onUpdateSuc() {}
        override fun showLoading() {}
        override fun dismissLoading() {}
        override fun hideLoading() { done = true }
    }

    /** Logs in at the stub server as a phone user would, and stores the session as the app does. */
    private fun login(phone: String) {
        val http = OkHttpClient()
        // Uses a plain OkHttpClient outside the app's request layer. The leading slash is dropped
        // because baseUrl already ends with one, and body!! throws if a response has none.
        fun post(path: String, json: String) = http.newCall(
            Request.Builder().url(server.baseUrl() + path.trimStart('/'))
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        post("/api/third/sendSms/v2", """{"phone":"$phone","regionCode":"86","type":"1"}""")
        // The stub exposes the code it sent to this phone; it is read from data.code.
        val codes = http.newCall(Request.Builder().url(server.baseUrl() + "stub/codes?to=$phone").build()).execute().body!!.string()
        val code = JsonParser.parseString(codes).asJsonObject["data"].asJsonObject["code"].asString
        val login = JsonParser.parseString(post("/api/user/login/byCode", """{"phone":"$phone","regionCode":"86","verifyCode":"$code"}"""))
        val data = login.asJsonObject["data"].asJsonObject
        // The session is kept in both UserSPUtil and ApiConfig, so both are set;
        // invalidTokenLogsOut checks that both are cleared.
        UserSPUtil.getUser().token = data["token"].asString
        UserSPUtil.getUser().id = data["id"].asString
        ApiConfig.instance.token = data["token"].asString
        ApiConfig.instance.userId = data["id"].asString
    }

    @Test
    fun successReachesThePresenter() {
        val view = View()
        AboutActivityPresenter(MainScope(), view).getAppVersionInfo()
        waitFor { view.update != null || view.failed }
        // If the presenter reported failure, update is null and the !! fails the test.
        assertEquals(1, view.update!!.versionStatus)
    }

    @Test
    fun serverErrorMessageIsShown() {
        login("13800000001")
        val view = View()
        UpdatePhonePresenter(MainScope(), view)
            .updatePhone(hashMapOf("phone" to "13800000002", "regionCode" to "86", "verifyCode" to "0000"))
        waitFor { view.done }
        // The toast must carry the server's error message verbatim.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun invalidTokenLogsOut() {
        UserSPUtil.getUser().token = "stale"
        ApiConfig.instance.token = "stale"
        // Cleared so that the expected navigation to /me/login can only come from this test.
        PathRecorder.PATHS.clear()
        val view = View()
        UpdatePhonePresenter(MainScope(), view)
            .updatePhone(hashMapOf("phone" to "13800000003", "regionCode" to "86", "verifyCode" to "0000"))
        waitFor { view.done && PathRecorder.PATHS.contains("/me/login") }
        assertEquals("", UserSPUtil.getUser().token)
        assertEquals("", ApiConfig.instance.token)
    }

    @Test
    fun anUploadWrittenAgainOnARetryGivesTheNewRequestTheWholeBody() {
        var reported = 0L
        val body = ProgressRequestBody("score".toRequestBody("text/plain".toMediaType()), object : ProgressResponseCallback() {
            override fun onSuccess(call: Call, response: Response) {}
            override fun onFailure(call: Call, e: java.io.IOException) {}
            override fun onProgress(contentLength: Long, bytesWritten: Long) { reported = bytesWritten }
        })
        // The first write stands for an attempt that gets retried. The cast selects okio's
        // Sink.buffer() extension, so the body writes through a buffered wrapper, as it would to a
        // network sink.
        body.writeTo((Buffer() as Sink).buffer())
        val retry = Buffer()
        body.writeTo((retry as Sink).buffer())
        // retry is read directly, so this passes only if writeTo flushes the wrapper.
        assertEquals("score", retry.readUtf8())
        // Progress ends at 5 bytes, the length of "score", after the second write.
        assertEquals(5L, reported)
    }

    @Test
    fun thePasswordCheckCarriesThePasswordInItsBodyNotItsAddress() {
        // request() builds the OkHttp request without sending it, so no server is involved.
        val request = ApiManager.getInstance().create(MeApi::class.java).checkPassword("secret").request()
        assertEquals("POST", request.method)
        assertFalse(request.url.toString().contains("secret"))
        val sent = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        // The password is form-encoded in the body.
        assertEquals("password=secret", sent)
    }
}
