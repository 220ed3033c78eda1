/*
 * Runs WebActivity and VipCenterActivity under Robolectric against one stub server started for the
 * whole class. Each test opens a page and reaches the JsToNativeManager that the page registered
 * as the "android" JavaScript interface through the shadow WebView. It then calls a bridge method
 * as page script would. StubLogin.waitFor then holds until the visible effect appears: a title, a
 * started activity, a loaded javascript: URL, a toast or an evaluated script. Tests that touch
 * user data log in first, each with a different phone number.
 */
package com.elterio.enyamusic.common.activity

import android.content.Intent
import android.widget.TextView
import app.util.UrlUtils
import app.web.bridge.JsToNativeManager
import com.elterio.cyvotec.run.StubLogin
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.trans.TransChordPracticeDetailTypeData
import com.elterio.enyamusic.common.model.trans.TransH5Data
import com.elterio.enyamusic.tools.activity.ChordPracticeDetailActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File

/** The web page (/common/web) shows the URL it is given and answers the page's bridge calls. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    /**
     * The server lives from BeforeClass to AfterClass and is shared by every test;
     * StubLogin.start() also sets api.host and rsa.public.key.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubLogin.start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Builds the page through a full setup(), with a TransH5Data carrying the title "活动" and the
     * URL under "intentData".
     */
    private fun open(url: String): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("intentData", TransH5Data("活动", url))
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheGivenUrlAndThePageSetsTheTitle() {
        StubLogin.login(server, "13700000001")
        // The URL already has a query (?id=7), so the token is expected to be joined as
        // "&token=…", which the assertion below checks.
        val url = UrlUtils.appendToken("https://h5.example/#/activity?id=7")
        val page = open(url)
        val web = shadowOf(page.binding!!.webView)
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(url.contains("&token=" + app.util.UserSPUtil.getUser().token))
        val title = page.findViewById<TextView>(R.id.tv_title)
        assertEquals("活动", title.text.toString())

        (web.getJavascriptInterface("android") as JsToNativeManager).setTitle("报名")
        // The test waits, idling the main looper, because the bridge call need not change the
        // title on the calling stack.
        StubLogin.waitFor { title.text.toString() == "报名" }
    }

    @Test
    fun chordPracticeFromThePageOpensThePracticeOfItsChords() {
        // ARouter keeps the first test's Application in a static field; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // No login here: the chord call is checked only for the activity it starts and the data it
        // hands over.
        val page = open("https://h5.example/#/chords")
        (shadowOf(page.binding!!.webView).getJavascriptInterface("android") as JsToNativeManager).goToChordPractice(
            """{"chordList":[{"name":"C","baseFret":1,"frets":[-1,3,2,0,1,0]},{"name":"Bm","baseFret":2,"frets":[-1,1,3,3,2,1]}]}""")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The start may come after the bridge call returns, so the test waits until one is queued
        // instead of reading at once.
        StubLogin.waitFor { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(ChordPracticeDetailActivity::class.java.name, started.component!!.className)
        val chords = (started.getSerializableExtra("intentData") as TransChordPracticeDetailTypeData).selectChordList
        assertEquals(listOf("C", "Bm"), chords.map { it.name })
        // frets given from the chord's base fret become absolute
        assertArrayEquals(intArrayOf(-1, 2, 4, 4, 3, 2), chords[1].frets)
    }

    @Test
    fun pickedImageIsUploadedAndItsUrlHandedToThePage() {
        StubLogin.login(server, "13700000002")
        val page = open("https://h5.example/#/upload")
        val web = shadowOf(page.binding!!.webView)
        Thread.sleep(810) // the picker ignores an opening within 800 ms of the last
        (web.getJavascriptInterface("android") as JsToNativeManager).uploadFileByType(1, 5)
        val picked = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2048) { 1 }) }
        // The picker's result is delivered straight through its static listener in place of a real
        // selection.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = picked.path; mimeType = "image/jpeg" }))
        StubLogin.waitFor { web.lastLoadedUrl.startsWith("javascript:uploadFileCallBack(") }
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.matches(Regex("javascript:uploadFileCallBack\\('http://127\\.0\\.0\\.1:\\d+/.+'\\)")))
    }

    @Test
    fun fileOverThePagesSizeLimitIsRefusedAndNotUploaded() {
        StubLogin.login(server, "13700000003")
        val page = open("https://h5.example/#/upload")
        val web = shadowOf(page.binding!!.webView)
        Thread.sleep(810) // the picker ignores an opening within 800 ms of the last
        (web.getJavascriptInterface("android") as JsToNativeManager).uploadFileByType(1, 1) // 1 MB at most
        // 1024 × 1024 + 1 bytes is one byte over 1 MB, the smallest file above the limit.
        val big = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(1024 * 1024 + 1)) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = big.path; mimeType = "image/jpeg" }))
        StubLogin.waitFor { ShadowToast.getTextOfLatestToast() == "文件超过1M，请重新选择" }
        // The page still shows the URL it opened with, so no uploadFileCallBack was loaded.
        assertEquals("https://h5.example/#/upload", web.lastLoadedUrl)
    }

    @Test
    fun vipPagePayMessageEndsInThePagesPayStatusOnceTheOrderIsPaid() {
        StubLogin.login(server, "13700000004")
        val vip = Robolectric.buildActivity(com.elterio.enyamusic.me.activity.VipCenterActivity::class.java).setup()
        val web = shadowOf(vip.get().findViewById<android.webkit.WebView>(R.id.webView))
        (web.getJavascriptInterface("android") as JsToNativeManager)
            .getPayMessage("""{"type":1,"orderId":"vip-1","params":"{\"prepayid\":\"wx1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}"}""")
        // The order is marked paid at the stub before the pay result arrives, so when the page
        // reacts to that result it can find the order paid.
        StubLogin.call(server, "POST", "stub/orders/vip-1/paid", "{}")
        // back from WeChat: WXPayEntryActivity hands the result to the VIP page
        vip.newIntent(Intent().putExtra("WX_PAY_RESULT", 0))
        // Unlike the upload callback, the pay status is expected through evaluated JavaScript, not
        // a loaded URL.
        StubLogin.waitFor { web.lastEvaluatedJavascript == "javascript:setPayStatus(1)" }
    }
}
