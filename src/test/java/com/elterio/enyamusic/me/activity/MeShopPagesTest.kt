/*
 * Exercises the me-area pages under Robolectric against one StubServer that the whole class
 * shares. Each test seeds data over HTTP with call, logs a phone user in so the pages and the test
 * send the same token, and then builds activities. Because the pages load asynchronously, every
 * check polls with waitFor, which idles the main looper between tries. Results are read back both
 * from views and from the server's own endpoints. Navigation is checked through
 * PathRecorder.PATHS, which a test clears just before the tap it checks.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.config.ApiConfig
import app.util.UserSPUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elterio.cyvotec.run.PathRecorder
import com.elterio.cyvotec.wxapi.WXPayEntryActivity
import com.elterio.enyamusic.common.model.trans.TransIdData
import com.elterio.enyamusic.common.model.trans.TransMessageDetailData
import com.elterio.enyamusic.common.model.trans.TransWalletTypeData
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.AntiFakeData
import com.google.gson.JsonParser
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Me pages against the stub server: my devices, anti-fake check, wallet recharge, VIP centre, message centre. */
@RunWith(RobolectricTestRunner::class)
class MeShopPagesTest {

    /**
     * State shared by every test in the class: one server started before the first test and
     * stopped after the last, plus one HTTP client for the test's own calls.
     */
    companion object {
        /**
         * Set in startServer before any test runs; touching it earlier throws.
         */
        private lateinit var server: StubServer
        private val http = OkHttpClient()

        /**
         * Runs once per class, so data seeded by one test stays on the server for the later ones.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started with 0 as its argument; the address actually in use is always read back
            // through baseUrl().
            server = StubServer.start(0)
            // Points the api.host property at the stub, with the trailing slash dropped, while
            // call keeps that slash to join its paths.
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        /**
         * Stops the server once all tests in the class have run.
         */
        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        /**
         * Sends a GET when json is null and a JSON POST otherwise, always with ApiConfig's current
         * token, so calls made after login act as that user. The leading slash is trimmed because
         * baseUrl ends with one: "/stub/devices" becomes baseUrl + "stub/devices". The raw body
         * comes back, and a response without a body throws at body!!.
         */
        private fun call(path: String, json: String? = null): String {
            val b = Request.Builder().url(server.baseUrl() + path.trimStart('/'))
                .header("Authorization", ApiConfig.instance.token)
            if (json != null) b.post(json.toRequestBody("application/json".toMediaType()))
            return http.newCall(b.build()).execute().body!!.string()
        }

        /**
         * Parses the body as a JSON object and returns its "data" member; when that member is
         * missing the result is null and the caller's next asJsonObject throws.
         */
        private fun data(body: String) = JsonParser.parseString(body).asJsonObject["data"]
    }

    /** Logs in at the stub server by SMS code and stores the session as the app does; returns the user id. */
    private fun login(phone: String): String {
        // Asks for an SMS code, reads the code back from the stub's codes endpoint, then logs in
        // with it.
        call("/api/third/sendSms/v2", """{"phone":"$phone","regionCode":"86","type":"1"}""")
        val code = data(call("stub/codes?to=$phone")).asJsonObject["code"].asString
        val d = data(call("/api/user/login/byCode", """{"phone":"$phone","regionCode":"86","verifyCode":"$code"}""")).asJsonObject
        // The session goes into both the stored user and ApiConfig; ApiConfig's token is also the
        // one call sends.
        UserSPUtil.getUser().token = d["token"].asString
        UserSPUtil.getUser().id = d["id"].asString
        ApiConfig.instance.token = d["token"].asString
        ApiConfig.instance.userId = d["id"].asString
        return d["id"].asString
    }

    /**
     * Up to 1200 rounds with a 25 ms sleep each, so about 30 s plus idle time. Each round first
     * runs the main looper's pending work so that network callbacks reach the views. On timeout
     * the last toast is put in the message, since the pages report errors that way.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
    }

    /**
     * Depth-first walk that gathers the text of every TextView, including EditTexts and buttons,
     * in view-tree order; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Rows of data, without the load-more footer. */
    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * Waits until the position has a bound view holder, meaning the row is laid out, and then
     * returns its item view; it times out if that row is never laid out.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun myDevicesListTheServersDevicesWithTheirState() {
        // Each test logs in with its own phone number, so lists filtered by user start from that
        // test's seeded data.
        val user = login("13800000021")
        // Seeds two devices of types 1 and 3 and keeps the server id of the first one for the
        // warranty application below.
        val nx = data(call("/stub/devices", """{"userId":"$user","deviceId":"NX2024","deviceType":"1"}""")).asJsonObject["id"].asString
        call("/stub/devices", """{"userId":"$user","deviceId":"PEDAL7","deviceType":"3"}""")
        val activity = Robolectric.buildActivity(MyDeviceActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvDevice)
        waitFor { rv.adapter!!.itemCount == 2 }

        val nexg = row(rv, 0)
        assertEquals("名称：NEXG", nexg.findViewById<TextView>(R.id.tvDeviceName).text.toString())
        assertEquals("设备ID:NX2024", nexg.findViewById<TextView>(R.id.tvDeviceMac).text.toString())
        assertEquals("已激活", nexg.findViewById<TextView>(R.id.tvDeviceState).text.toString())
        // not applied for warranty yet: only the apply button, no period
        assertEquals(View.VISIBLE, nexg.findViewById<View>(R.id.tvApplyService).visibility)
        assertEquals("", nexg.findViewById<TextView>(R.id.tvDeviceTime).text.toString())
        // the page-turner pedal has no warranty application and always shows its period
        val pedal = row(rv, 1)
        assertEquals("名称：智能鼓机翻谱器", pedal.findViewById<TextView>(R.id.tvDeviceName).text.toString())
        assertEquals(View.GONE, pedal.findViewById<View>(R.id.tvApplyService).visibility)
        assertTrue(pedal.findViewById<TextView>(R.id.tvDeviceTime).text.contains("至"))

        // after a warranty application the row shows the pending audit with its state icon
        call("/api/hardware/device/user/applyService", """{"id":"$nx","imgUrl":"http://x/1.png","phone":"13800000021"}""")
        // A fresh page is built so that the list is fetched again after the server-side change.
        val again = Robolectric.buildActivity(MyDeviceActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rvDevice)
        waitFor { again.adapter!!.itemCount == 2 }
        assertEquals("待审核", row(again, 0).findViewById<TextView>(R.id.tvDeviceTime).text.toString())
        assertEquals(View.VISIBLE, row(again, 0).findViewById<View>(R.id.ivStateError).visibility)
        assertEquals(View.GONE, row(again, 0).findViewById<View>(R.id.tvApplyService).visibility)
    }

    /** Taps wait out the pages' 400 ms double-tap guard. */
    private fun tap(v: View) {
        // 410 ms is just past the 400 ms guard, so consecutive taps are never dropped.
        Thread.sleep(410)
        v.performClick()
        // Runs the work the click posted before the caller goes on to check anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a fresh device page and waits until its adapter holds exactly the expected number of
     * rows.
     */
    private fun devicePage(rows: Int): RecyclerView {
        val rv = Robolectric.buildActivity(MyDeviceActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rvDevice)
        waitFor { rv.adapter!!.itemCount == rows }
        return rv
    }

    /**
     * The first device in the user's list as the server stores it, used to check what a submitted
     * form saved.
     */
    private fun serverDevice() = data(call("/api/hardware/device/user/list")).asJsonObject["records"].asJsonArray[0].asJsonObject

    /** The whole view shows within the window and its parents (a form's 提交 within the form's height). */
    private fun wholeShown(v: View) = Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }

    /** Picks a photo in the open form and waits for its upload to enable 提交. */
    private fun pickPhoto(form: View) {
        Thread.sleep(400) // with tap's wait: the picker ignores an opening within 800 ms of the last
        tap(form.findViewById(R.id.ivCover))
        // The bytes only need to form a non-empty file. The file's path is then handed to
        // PictureSelectionConfig.listener as if the user had picked it in the picker.
        val photo = File.createTempFile("receipt", ".jpg").apply { writeBytes(ByteArray(256) { 3 }) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photo.path }))
    }

    @Test
    fun nexgWarrantyIsAuditedAndAFailedApplicationResubmitted() {
        val user = login("13800000026")
        // The device id is needed later to set audit and renewal states through the stub.
        val id = data(call("/stub/devices", """{"userId":"$user","deviceId":"NX7","deviceType":"1"}""")).asJsonObject["id"].asString
        // Opens the form, picks a photo, waits until the upload enables 提交, checks that the button
        // is fully on screen, enters a phone and submits. It then waits for the row to show 待审核.
        // The form is looked up from the list's root view.
        fun apply(rv: RecyclerView, open: View) {
            tap(open)
            val form = rv.rootView
            pickPhoto(form)
            waitFor { form.findViewById<View>(R.id.tvSave).isEnabled }
            assertTrue(wholeShown(form.findViewById(R.id.tvSave)))
            form.findViewById<EditText>(R.id.etPhone).setText("13800000026")
            tap(form.findViewById(R.id.tvSave))
            waitFor { row(rv, 0).findViewById<TextView>(R.id.tvDeviceTime).text.toString() == "待审核" }
        }
        val rv = devicePage(1)
        apply(rv, row(rv, 0).findViewById(R.id.tvApplyService))
        // The phone typed into the form is what the server stored.
        assertEquals("13800000026", serverDevice()["phone"].asString)

        // the after-sales system fails it: the state icon opens the failed-audit popup, which reopens the form
        call("/stub/devices/state", """{"id":"$id","auditStatus":"3"}""")
        val failed = devicePage(1)
        assertEquals("审核不通过", row(failed, 0).findViewById<TextView>(R.id.tvDeviceTime).text.toString())
        tap(row(failed, 0).findViewById(R.id.ivStateError))
        // The form is reopened through tvUpdate in the failed-audit popup, which is found from the
        // page's root view.
        apply(failed, failed.rootView.findViewById(R.id.tvUpdate))
        // Resubmitting puts the server's audit status back to 1, the pending state.
        assertEquals("1", serverDevice()["auditStatus"].asString)

        // passed, with a renewal offer: the period shows and 续保 opens the renewal page
        call("/stub/devices/state", """{"id":"$id","auditStatus":"2","renewalFlag":"1"}""")
        val passed = devicePage(1)
        assertTrue(row(passed, 0).findViewById<TextView>(R.id.tvDeviceTime).text.contains("至"))
        // Cleared so that the contains check only sees what the 续保 tap opened.
        PathRecorder.PATHS.clear()
        tap(row(passed, 0).findViewById(R.id.tvRenewal))
        assertTrue(PathRecorder.PATHS.contains("/common/web"))
    }

    @Test
    fun nexg2WarrantyTakesChannelAndShopAndServiceStatesOpenTheirPages() {
        val user = login("13800000027")
        // A device of type 2; unlike type 1, its form also takes a purchase channel and a shop.
        val id = data(call("/stub/devices", """{"userId":"$user","deviceId":"NX8","deviceType":"2"}""")).asJsonObject["id"].asString
        val rv = devicePage(1)
        tap(row(rv, 0).findViewById(R.id.tvApplyService))
        val form = rv.rootView
        form.findViewById<EditText>(R.id.etName).setText("张三")
        form.findViewById<EditText>(R.id.etPhone).setText("13800000027")
        // Taps a picker field and advances the clock 200 ms so that the list popup opens. It then
        // takes the latest popup window and waits for its two entries. The list is measured and
        // laid out because without layout findViewHolderForAdapterPosition finds nothing and the
        // !! throws.
        fun choose(list: Int, item: Int) {
            tap(form.findViewById(list))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the list opens 100 ms after the tap
            val shops = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvShop)
            waitFor { shops.adapter!!.itemCount == 2 }
            shops.measure(0, 0); shops.layout(0, 0, 600, 600)
            tap(shops.findViewHolderForAdapterPosition(item)!!.itemView)
        }
        // Item 1 of the channel list is the offline one, which the shop field then depends on.
        choose(R.id.llBuyWay, 1) // 线下
        choose(R.id.llShopSelect, 1)
        assertEquals("上海体验店", form.findViewById<TextView>(R.id.tvShop).text.toString())
        pickPhoto(form)
        waitFor { form.findViewById<View>(R.id.tvSave).isEnabled }
        assertTrue(wholeShown(form.findViewById(R.id.tvSave)))
        tap(form.findViewById(R.id.tvSave))
        waitFor { row(rv, 0).findViewById<TextView>(R.id.tvDeviceTime).text.toString() == "待审核" }
        // The shop picked at index 1 was saved on the server as off-1.
        assertEquals("off-1", serverDevice()["shopId"].asString)

        // in service: the bar edits the service order, and the after-sales orders show in the title
        call("/stub/devices/state", """{"id":"$id","serviceStatus":"3"}""")
        val serving = devicePage(1)
        assertEquals(View.VISIBLE, row(serving, 0).findViewById<View>(R.id.tvEditOder).visibility)
        waitFor { texts(serving.rootView).contains("售后订单") }
        PathRecorder.PATHS.clear()
        tap(row(serving, 0).findViewById(R.id.vServiceing))
        assertTrue(PathRecorder.PATHS.contains("/common/web"))
        // Status 4 swaps that entry for the service-detail link, checked on a fresh page.
        call("/stub/devices/state", """{"id":"$id","serviceStatus":"4"}""")
        assertEquals(View.VISIBLE, row(devicePage(1), 0).findViewById<View>(R.id.tvLookServiceDetail).visibility)
    }

    @Test
    fun antiFakeCodeOpensTheResultPage() {
        login("13800000022")
        // Registers one valid code; every other code queried below is unknown to the server.
        call("/stub/anti-fake-code", """{"code":"A1B2C3"}""")
        // Uses a new query page each time: it types the code, taps 查询 and captures the started
        // intent, then builds the result page from that intent. It checks that the code is shown
        // upper-cased, stores the page's texts in lastResult and returns the data extra.
        fun query(code: String): AntiFakeData {
            val activity = Robolectric.buildActivity(AntiFakeActivity::class.java).setup().get()
            activity.findViewById<TextView>(R.id.inputView).text = code
            activity.findViewById<View>(R.id.tvQuery).performClick()
            var started: Intent? = null
            // nextStartedActivity removes the intent from the queue, so it is saved with also on
            // the same poll that finds it.
            waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
            assertEquals(AntiFakeResultActivity::class.java.name, started!!.component!!.className)
            val result = Robolectric.buildActivity(AntiFakeResultActivity::class.java, started).setup().get()
            assertEquals(code.uppercase(), result.findViewById<TextView>(R.id.tvCode).text.toString())
            lastResult = texts(result.window.decorView)
            @Suppress("DEPRECATION")
            return started!!.getSerializableExtra(AntiFakeResultActivity.DATA) as AntiFakeData
        }

        // Lowercase input matches the upper-case code. The first check is valid and first; the
        // same code again is still valid but no longer first, and an unknown code is not valid.
        val first = query("a1b2c3")
        assertTrue(first.checkFlag && first.firstCheckFlag)
        assertTrue(lastResult.contains("您所查询的防伪密码有效！"))
        val again = query("A1B2C3")
        assertTrue(again.checkFlag && !again.firstCheckFlag)
        assertTrue(lastResult.contains("请放心使用"))
        val fake = query("ZZZZZZ")
        assertFalse(fake.checkFlag)
        assertTrue(lastResult.contains("您所查询的防伪密码不存在！"))
    }

    /**
     * Written by query and read by the assertions that follow each call to it.
     */
    private var lastResult = listOf<String>()

    @Test
    fun walletRechargeCreatesAnOrderThatStaysUnpaid() {
        val user = login("13800000023")
        val activity = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_recharge)
        // Four recharge options, once the list has loaded.
        waitFor { rv.adapter!!.itemCount == 4 }
        row(rv, 1).performClick() // 30 coins
        val recharge = activity.findViewById<View>(R.id.tv_recharge)
        waitFor { recharge.isEnabled } // pay types loaded
        recharge.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<View>(R.id.tv_go_to_pay).performClick() // first pay type: WeChat

        // Orders are filtered by user id because the shared server also holds orders made by other
        // tests.
        fun mine() = data(call("/stub/orders-list")).asJsonArray.map { it.asJsonObject }.filter { it["userId"].asString == user }
        waitFor { mine().size == 1 }
        val order = mine()[0]
        assertEquals("30", order["coinCount"].asString)
        assertEquals("1", order["payType"].asString)
        // the WeChat stand-in is not installed: nothing is paid, the server says unpaid
        waitFor { ShadowToast.getTextOfLatestToast() == "请先安装并登录微信" }
        // The order exists but stays unpaid, and the balance is still 0.
        assertEquals(false, data(call("/api/order/pay/status?orderId=" + order["orderId"].asString)).asBoolean)
        assertEquals("0", data(call("/api/order/userInfo")).asJsonObject["coinAmount"].asString)
        // WeChat's answer to a payment started here comes back to the wallet
        PathRecorder.PATHS.clear()
        // An empty PayResp is enough to check where WeChat's answer sends the user.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp())
        assertTrue(PathRecorder.PATHS.contains("/me/wallet"))
        // once the order is paid (outside the app), the balance counts its coins
        call("/stub/orders/" + order["orderId"].asString + "/paid", "{}")
        assertEquals("30", data(call("/api/order/userInfo")).asJsonObject["coinAmount"].asString)
    }

    /**
     * Opens the bill page for a type: 1 for coins, 2 for spending and anything else for points.
     * Each type has its own container, with the RecyclerView inside it. The wait uses the
     * adapter's data size because itemCount also counts the load-more footer.
     */
    private fun bill(type: String): RecyclerView {
        val page = Robolectric.buildActivity(MyWalletListDetailActivity::class.java, Intent().putExtra("intentData", TransWalletTypeData(type))).setup().get()
        val rv = page.findViewById<ViewGroup>(when (type) { "1" -> R.id.myWalletCoinListView; "2" -> R.id.myWalletConsumeListView
            else -> R.id.myWalletRewardPointsListView }).findViewById<RecyclerView>(R.id.myWalletAccountRv)
        waitFor { rv.adapter!!.itemCount > 0 && rows(rv) == 1 }
        return rv
    }

    @Test
    fun paidRechargeShowsInTheBillsAndOpensItsOrder() {
        val user = login("13800000028")
        // Creates an order for product 3, which the bills below show as 68 both ways: -68元 spent
        // and +68乐币 received.
        val id = data(call("/api/order/save", """{"payType":"1","productId":"3","orderType":"1"}""")).asJsonObject["orderId"].asString
        call("/stub/orders/$id/paid", "{}")
        // Adds 5 points, which the points bill shows as 5积分.
        call("/stub/points", """{"userId":"$user","variation":"5","reason":"每日签到"}""")

        assertEquals("-68元", row(bill("2"), 0).findViewById<TextView>(R.id.moneyTv).text.toString())
        assertEquals("5积分", row(bill("3"), 0).findViewById<TextView>(R.id.moneyTv).text.toString())
        val coins = row(bill("1"), 0)
        assertEquals("+68乐币", coins.findViewById<TextView>(R.id.moneyTv).text.toString())
        PathRecorder.PATHS.clear()
        coins.performClick()
        // The tap only has to route to the order detail; the detail page is then built directly
        // with the same order id.
        assertTrue(PathRecorder.PATHS.contains("/me/order_detail"))
        val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, Intent().putExtra("intentData", TransIdData(id))).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_order_status).text.toString() == "交易完成" }
        assertEquals(id, detail.findViewById<TextView>(R.id.tv_order).text.toString())
        assertEquals("充值68乐币", detail.findViewById<TextView>(R.id.tv_product_name).text.toString())
        assertEquals("微信", detail.findViewById<TextView>(R.id.tv_pay_type).text.toString())
    }

    @Test
    fun vipCentreOpensTheRenewalPage() {
        login("13800000024")
        // Asks for the renewal variant with recharge id 7, which must end the loaded URL's query.
        val intent = Intent().putExtra("isXuFei", true).putExtra("vipRechargeId", "7")
        val activity = Robolectric.buildActivity(VipCenterActivity::class.java, intent).setup().get()
        // Depth-first search that returns the first WebView under the view, or null when there is
        // none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val url = shadowOf(find(activity.window.decorView)!!).lastLoadedUrl
        assertTrue(url, url.contains("vip") && url.endsWith("&isRecharge=1&vipRechargeId=7"))
    }

    /** The message centre's two lists: system notices and feedback replies. */
    private fun messageLists(activity: MessageCenterActivity): List<RecyclerView> {
        // The lists are collected again on every poll and the wait ends once exactly two
        // RecyclerViews exist.
        val lists = mutableListOf<RecyclerView>()
        fun collect(v: View) { if (v is RecyclerView) lists += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        waitFor { lists.clear(); collect(activity.window.decorView); lists.size == 2 }
        return lists
    }

    @Test
    fun messageCentreListsReadsAndOpensTheConversation() {
        val user = login("13800000025")
        call("/stub/messages/notice", """{"userId":"$user","title":"系统维护","content":"今晚维护"}""")
        call("/stub/messages/reply", """{"userId":"$user","content":"您的问题已处理"}""")
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val lists = messageLists(activity)
        waitFor { lists.all { rows(it) == 1 } }
        // The list with id rv_message holds system notices and the other one holds feedback; this
        // relies on there being one of each.
        val (system, feedback) = lists.partition { it.id == R.id.rv_message }.let { it.first[0] to it.second[0] }

        // system notice: red dot until 一键已读, which the server keeps
        assertEquals(View.VISIBLE, row(system, 0).findViewById<View>(R.id.systemMessageRetDotView).visibility)
        (system.parent as View).findViewById<View>(R.id.msgOneKeyReadBtn).performClick()
        // Waits until the server no longer flags the first notice with a red dot.
        waitFor { !data(call("/api/user/push/message/list?page=1&size=20")).asJsonObject["records"].asJsonArray[0].asJsonObject["mShowRedDot"].asBoolean }
        // The dot is hidden as INVISIBLE, not GONE.
        waitFor { system.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.systemMessageRetDotView)?.visibility == View.INVISIBLE }

        // feedback conversation: tapping it marks it read and opens the conversation
        val chat = row(feedback, 0)
        assertEquals("您的问题已处理", chat.findViewById<TextView>(R.id.tv_content).text.toString())
        chat.performClick()
        waitFor { PathRecorder.PATHS.contains("/me/message_detail") }
        // Waits until the server's readFlag for the conversation turns 2 after the tap.
        waitFor { data(call("/api/user/message/feedback/list?page=1&size=20")).asJsonObject["records"].asJsonArray[0].asJsonObject["readFlag"].asInt == 2 }
        // The conversation page is built directly with the user's id, as the tap would open it.
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java,
            Intent().putExtra("intentData", TransMessageDetailData("客服", "", user))).setup().get()
        val rv = detail.findViewById<RecyclerView>(R.id.rv_message)
        waitFor { rows(rv) == 1 }
        assertTrue(texts(row(rv, 0)).contains("您的问题已处理"))

        // notification settings: the switch opens the system page instead of toggling, once a tap
        activity.findViewById<View>(R.id.iv_setting).performClick()
        // The settings dialog is the latest one shown; the switch is found inside it.
        val switch = ShadowDialog.getLatestDialog().findViewById<View>(R.id.switch_notify)
        // A full DOWN, MOVE, UP sequence is sent instead of performClick, so the switch's own
        // touch handling runs.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        }
        // The first start is the system notification settings, and the null after it shows there
        // was only one start.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun messageListsThatCameBackEmptyShowTheMessagesOfALaterRefresh() {
        // The user is expected to have no messages yet, so both lists load empty.
        val user = login("13800000026")
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val lists = messageLists(activity)
        // the empty state covers each list (the list's page is the error view holding it)
        fun cover(rv: RecyclerView) = ((rv.parent as View).parent as ViewGroup).getChildAt(0)
        // Waits until both lists show the 暂无数据 empty state.
        waitFor { lists.all { cover(it).findViewById<TextView>(R.id.tv_empty).text.toString() == "暂无数据" } }

        call("/stub/messages/notice", """{"userId":"$user","title":"系统维护","content":"今晚维护"}""")
        call("/stub/messages/reply", """{"userId":"$user","content":"您的问题已处理"}""")
        // Each list's 一键已读 button is clicked to trigger the reload that brings in the new
        // messages.
        lists.forEach { (it.parent as View).findViewById<View>(R.id.msgOneKeyReadBtn).performClick() } // reloads the list
        waitFor { lists.all { rows(it) == 1 } }
        // Once the rows arrive, both empty states are hidden as GONE.
        lists.forEach { assertEquals(View.GONE, cover(it).visibility) }
    }
}
