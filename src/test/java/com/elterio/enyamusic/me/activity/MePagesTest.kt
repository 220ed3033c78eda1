/*
 * Checks the profile, feedback, contact, account-deletion and redeem pages under Robolectric,
 * against a StubServer that StubLogin starts once for the class. Most tests log a phone number in
 * through StubLogin.login, which returns the user id. They then drive a page with tap and read the
 * result back both from the UI and from the server's own records, through stubUser or
 * StubLogin.call. tap sleeps before each click because the pages ignore taps that come too close
 * together, and StubLogin's waitFor polls until asynchronous replies have landed. Each test uses
 * its own phone number, so records such as removeReason or roleVos belong to that test's user
 * alone.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import app.adapter.PhotoSelectAdapter
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.UserSPUtil
import com.contrarywind.view.WheelView
import com.elterio.cyvotec.activity.MusicToolUserEditActivity
import com.elterio.cyvotec.activity.NewDeleteAccountActivity
import com.elterio.cyvotec.run.StubLogin
import com.elterio.cyvotec.run.StubLogin.waitFor
import com.elterio.enyamusic.common.model.trans.TransIdData
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.view.MeGitActivationView
import app.common.ui.dialog.EnyaCommonDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Edit profile, delete account, feedback with pictures, feedback page, contact us; redeem centre. */
@RunWith(RobolectricTestRunner::class)
class MePagesTest {
    companion object {
        /**
         * lateinit: set in startServer before any test runs, and read by stubUser and the
         * StubLogin calls.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubLogin.start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Taps wait out the pages' 400 ms double-tap guard. */
    private fun tap(v: View) {
        // 410 ms leaves a 10 ms margin over the guard, so each tap adds at least 0.41 s to a test.
        Thread.sleep(410)
        v.performClick()
    }

    /**
     * Reads the server's own record for a user id, so tests can check what was saved without going
     * through the app.
     */
    private fun stubUser(id: String) = server.account.byId(id)

    @Test
    fun feedbackWithPicturesIsUploadedAndSubmitted() {
        val id = StubLogin.login(server, "13600000001")
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // Picks one row of the type choice. The submitted record is later expected to carry type
        // 2.
        tap(help.findViewById(R.id.llSelectSoft))
        // The spaces are typed on purpose: the server record is expected to hold "调音器不准" without
        // them.
        help.findViewById<EditText>(R.id.et_content).setText("  调音器不准  ")
        // measure(0, 0) is unspecified on both axes. The 600 by 600 layout then creates view
        // holders, so the holder at position 0 can be found.
        val rv = help.findViewById<RecyclerView>(R.id.rvPic).apply { measure(0, 0); layout(0, 0, 600, 600) }
        // With no pictures yet, position 0 is the add cell, and tapping it leads to the type
        // chooser tapped below.
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivImg))
        Thread.sleep(400) // with tap's wait: the picker ignores an opening within 800 ms of the last
        tap(help.findViewById(R.id.tvPic)) // type chooser: pictures
        // Two temp files of 512 bytes each, with every byte set to 7, so each upload has a body.
        val photos = (1..2).map { File.createTempFile("feedback", ".jpg").apply { writeBytes(ByteArray(512) { 7 }) } }
        // Calls the picker's result listener directly, handing in both files as the chosen
        // pictures.
        PictureSelectionConfig.listener.onResult(photos.map { f -> LocalMedia().apply { path = f.path } })
        waitFor { rv.adapter!!.itemCount == 3 } // two pictures and the add cell
        // Kept as a reference and read again after the replacement. The waitFor below relies on it
        // reflecting later changes.
        val pictures = (rv.adapter as PhotoSelectAdapter).getData()
        val (first, second) = pictures.toList()
        // Lays out again so that the holder at position 0 now shows a picture instead of the add
        // cell.
        rv.layout(0, 0, 600, 600)
        Thread.sleep(400)
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivImg)) // a picture: picks its replacement
        // The replacement is the second file, photos[1].
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photos[1].path }))
        waitFor { pictures[0] != first }
        // The rest of the list is still exactly the second picture, so the replacement changed
        // position 0 only and the length stayed two.
        assertEquals(listOf(second), pictures.drop(1))
        tap(help.findViewById(R.id.tv_commit))
        waitFor { ShadowToast.getTextOfLatestToast() == "感谢您的反馈!" }

        // Reads the server's feedback list and takes its last entry as this test's submission.
        val sent = StubLogin.call(server, "GET", "stub/feedback", null).getAsJsonArray("data").last().asJsonObject
        assertEquals("调音器不准", sent.get("content").asString)
        assertEquals("2", sent.get("type").asString)
        assertEquals(id, sent.get("userId").asString)
        // imgPath must be exactly two http URLs joined by ||, one for each uploaded picture.
        assertTrue(sent.get("imgPath").asString.matches(Regex("http://[^|]+\\|\\|http://[^|]+")))
        assertTrue(help.isFinishing)
    }

    @Test
    fun feedbackPageLoadsWithTokenAndOpensHelp() {
        StubLogin.login(server, "13600000002")
        val page = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // Read straight after setup, so the page must have loaded its URL while starting, with the
        // stored user's token in it.
        val url = shadowOf(page.binding!!.webView).lastLoadedUrl
        assertTrue(url, url.contains("feedback") && url.contains("token=" + UserSPUtil.getUser().token))
        tap(page.findViewById(R.id.llCommit))
        assertEquals(HelpActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactUsShowsTheQrCode() {
        StubLogin.login(server, "13600000003")
        val page = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // Waits for the save button to show, then checks that the image view is shown as well.
        waitFor { page.findViewById<View>(R.id.savePicBtn).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.contactUsImg).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the marks' colours
    fun deleteAccountSendsTheReasonAndAPendingRequestCanBeWithdrawn() {
        val id = StubLogin.login(server, "13600000004")
        val page = Robolectric.buildActivity(NewDeleteAccountActivity::class.java).setup().get()
        val items = page.findViewById<LinearLayout>(R.id.deleteItemPanel)
        waitFor { items.childCount == 4 } // the server's reasons, "其他" last
        val confirm = page.findViewById<TextView>(R.id.confirmBtn)
        // Confirm stays disabled until a reason is picked.
        assertFalse(confirm.isEnabled)
        tap(items.getChildAt(1))
        assertTrue(confirm.isEnabled)
        // Reads pixel (0, 0) of a row's mark. The drawable has to be a BitmapDrawable, or the cast
        // fails.
        fun mark(i: Int) = (items.getChildAt(i).findViewById<ImageView>(R.id.itemCircleView).drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        assertNotEquals(mark(0), mark(1)) // the picked reason shows checked
        tap(confirm)
        // bt_right on the confirmation dialog sends the request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        // Row 1 was picked, and the server stores that row's text as removeReason.
        assertEquals("功能不满足需求", stubUser(id).removeReason)
        assertTrue(page.isFinishing)

        // A second page for the same user sees the pending request. It turns confirm into a cancel
        // button and disables the reason rows.
        val again = Robolectric.buildActivity(NewDeleteAccountActivity::class.java).setup().get()
        val cancel = again.findViewById<TextView>(R.id.confirmBtn)
        waitFor { cancel.text.toString() == "取消注销" }
        assertFalse(again.findViewById<LinearLayout>(R.id.deleteItemPanel).getChildAt(0).isEnabled)
        tap(cancel)
        waitFor { ShadowToast.getTextOfLatestToast() == "取消成功" }
        // Withdrawing the request sets removeReason back to an empty string.
        assertEquals("", stubUser(id).removeReason)
    }

    @Test
    fun profileBirthdayNicknameAndIntroAreSavedAtTheServer() {
        val id = StubLogin.login(server, "13600000005")
        val edit = Robolectric.buildActivity(MusicToolUserEditActivity::class.java).setup().get()
        tap(edit.findViewById(R.id.rl_birth))
        val year = edit.findViewById<WheelView>(R.id.year)
        // The wheel's index counts years from 1900, so 1995 - 1900 = 95 selects 1995, as the two
        // checks below confirm.
        year.setCurrentItem(1995 - 1900)
        tap(edit.findViewById(R.id.tv_ok))
        waitFor { stubUser(id).birthday.startsWith("1995-") }
        waitFor { edit.findViewById<TextView>(R.id.tv_birth).text.startsWith("1995") }
        tap(edit.findViewById(R.id.rl_area)) // first province and its first city of address.json
        tap(edit.findViewById(R.id.tv_ok))
        waitFor { stubUser(id).region == "北京市-东城区" }

        val app = RuntimeEnvironment.getApplication()
        // The name page starts with the current nickname in intentData, wrapped in TransIdData.
        val name = Robolectric.buildActivity(UserEditNameActivity::class.java,
            Intent(app, UserEditNameActivity::class.java).putExtra("intentData", TransIdData(UserSPUtil.getUser().nickname))).setup().get()
        name.findViewById<EditText>(R.id.et_title).setText("小明")
        tap(name.binding!!.titleLayout.btRight)
        waitFor { stubUser(id).nickname == "小明" }
        // The edit page that is still open updates its name row without being rebuilt.
        waitFor { edit.findViewById<TextView>(R.id.tv_name).text.toString() == "小明" }

        val intro = Robolectric.buildActivity(UserEditDescActivity::class.java,
            Intent(app, UserEditDescActivity::class.java).putExtra("intentData", TransIdData(""))).setup().get()
        intro.findViewById<EditText>(R.id.et_title).setText("爱弹吉他")
        tap(intro.binding!!.titleLayout.btRight)
        waitFor { stubUser(id).intro == "爱弹吉他" }
        waitFor { edit.findViewById<TextView>(R.id.tv_description).text.toString() == "爱弹吉他" }
    }

    /**
     * Collects texts depth first, in child order. A TextView, including an EditText, gives its
     * text unless it is empty. A ViewGroup gives its children's texts, and any other view gives
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun profileRowsShowTheirLabelsAndValues() {
        // Changes the stored user in place before the page is built, so the rows read these
        // values.
        UserSPUtil.getUser().apply { nickname = "小明"; gender = 2; region = "北京市-东城区" }
        val page = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        // Advances the main looper by 100 ms so that delayed posts which fill the rows have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("小明", "点击更换头像"), texts(page.findViewById(R.id.rl_head)))
        assertEquals(listOf("昵称", "小明"), texts(page.findViewById(R.id.rl_name)))
        assertEquals(listOf("性别", "女"), texts(page.findViewById(R.id.rl_sex)))
        assertEquals(listOf("生日", "选择生日信息"), texts(page.findViewById(R.id.rl_birth)))
        assertEquals(listOf("地区", "北京市-东城区"), texts(page.findViewById(R.id.rl_area)))
        // A positive height shows the sex row is laid out, not just filled.
        assertTrue(page.findViewById<View>(R.id.rl_sex).height > 0)
    }

    @Test
    fun redeemCodesTheServerKnowsWorkOnce() {
        val id = StubLogin.login(server, "13600000007")
        // Has the server mint a new redeem code of the given kind and value, and returns the code
        // from data.
        fun mint(kind: String, value: String) = StubLogin.call(server, "POST", "stub/redeem-code?kind=$kind&value=$value", "{}")["data"].asString
        // Creates course c9 first so that a course code can refer to it. Its title is read back
        // later in the dialog and in the order list.
        StubLogin.call(server, "POST", "stub/courses", """{"id":"c9","title":"吉他入门","price":"99"}""")
        val page = Robolectric.buildActivity(ChangeCenterActivity::class.java).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.myVp)
        // Switches the pager to tab, advances 100 ms, and finds the page whose tabType is tab + 1
        // (tab 2 has tabType "3"). It then types the code and taps activate. first throws if the
        // pager has not created a page with that tabType.
        fun redeem(tab: Int, code: String) {
            pager.currentItem = tab
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = (0 until pager.childCount).map { pager.getChildAt(it) as MeGitActivationView }.first { it.tabType == "${tab + 1}" }
            assertTrue(view.findViewById<View>(R.id.et_gift).height > 0)
            view.findViewById<EditText>(R.id.et_gift).setText(code)
            tap(view.findViewById(R.id.tvActivation))
        }
        // One 30-coin code is redeemed twice and then a code the server never minted is tried,
        // which should give success, already used and unknown code, in that order.
        val coins = mint("coin", "30")
        redeem(2, coins)
        waitFor { ShadowToast.getTextOfLatestToast() == "已兑换30乐币" }
        // Calls the server with the stored token and reads the coin balance, which must be 30
        // after one redemption.
        val me = MeStub(server).apply { token = UserSPUtil.getUser().token }
        assertEquals("30", me.call("api/order/userInfo", "{}")["data"].asJsonObject["coinAmount"].asString)
        redeem(2, coins)
        waitFor { ShadowToast.getTextOfLatestToast() == "该兑换码已被使用" }
        redeem(2, "ABCD1234")
        waitFor { ShadowToast.getTextOfLatestToast() == "兑换码错误" }

        redeem(0, mint("vip", "30"))
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("会员已开通至") }
        // single() fails unless the user has exactly one role, and that role's roleType must be 2.
        assertEquals(2, stubUser(id).roleVos.single()["roleType"])
        redeem(1, mint("course", "c9"))
        // The safe cast keeps the wait going while the latest dialog is missing or of another
        // type.
        waitFor { (ShadowDialog.getLatestDialog() as? EnyaCommonDialog)?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("已兑换课程《吉他入门》，可在我的课程中查看"))
        // ARouter keeps the first test's Application in a static field; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right)) // 确定: my courses, on the bought tab
        // peek leaves the intent in the queue, so it can be read twice, and nextStartedActivity
        // then takes it.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { started.peekNextStartedActivity() != null }
        assertEquals(MyCourseActivity::class.java.name, started.peekNextStartedActivity().component!!.className)
        // Defaults to -1, so a missing tabIndex extra fails the check.
        assertEquals(1, started.nextStartedActivity.getIntExtra("tabIndex", -1))
        // The order list of type 2 must hold the course just redeemed as its first record.
        assertEquals("吉他入门", me.call("api/order/list/v2?type=2", "{}")["data"].asJsonObject["records"].asJsonArray[0].asJsonObject["title"].asString)
    }

    @Test
    fun otherReasonLeftBlankIsSentAsOther() {
        val id = StubLogin.login(server, "13600000006")
        // The same deletion flow on DeleteAccountActivity, this time with the last reason row.
        val page = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val items = page.findViewById<LinearLayout>(R.id.deleteItemPanel)
        waitFor { items.childCount == 4 }
        // Row 3 is the last of the four rows.
        tap(items.getChildAt(3))
        page.findViewById<EditText>(R.id.et_content).setText("   ")
        tap(page.findViewById(R.id.confirmBtn))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        // Only spaces were typed, so the server must store the row's own label instead of the
        // blank text.
        assertEquals("其他", stubUser(id).removeReason)
    }
}
