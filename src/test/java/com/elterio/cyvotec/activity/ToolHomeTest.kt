/*
 * Runs the tuner tool home, and the pages reachable from it, against the stub server that
 * StubLogin starts once for the class. Microphone input comes from a ShadowAudioRecord source that
 * plays a sine wave, so the tuner's note and cents readouts can be checked. Taps go through click,
 * which waits out the app's double-tap guard. Background work is awaited with waitFor, which idles
 * the main looper until a condition holds or 20 seconds pass. Routes are read from PathRecorder,
 * emptied before each test, and started pages from Robolectric's started-activity queue. Account
 * tests log in a numbered phone through StubLogin, then read or change the server's account
 * records directly.
 */
package com.elterio.cyvotec.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.AppSettings
import app.config2.AppConstants
import app.music.view.VipTipsDialog
import app.util.UserSPUtil
import app.util2.EventBus
import androidx.drawerlayout.widget.DrawerLayout
import android.media.SoundPool
import app.audio.TunerSoundPoolUtils
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.tools.event.NotePlaySoundEvent
import com.elterio.enyamusic.tools.event.TunerMode
import com.evrilin.android.common.utils.DataStoreUtils
import org.greenrobot.eventbus.Subscribe
import com.elterio.cyvotec.R
import com.elterio.cyvotec.event.UserInfoErrorEvent
import com.elterio.cyvotec.run.PathRecorder
import com.elterio.cyvotec.run.StubLogin
import com.elterio.enyamusic.me.activity.LoginCodeActivity
import com.elterio.enyamusic.me.activity.NewPwdActivity
import com.elterio.enyamusic.me.activity.ChangeCenterActivity
import com.elterio.enyamusic.me.activity.UserEditActivity
import com.elterio.enyamusic.me.activity.UserEditNameActivity
import com.elterio.enyamusic.me.activity.UpdatePhoneActivity
import com.elterio.enyamusic.me.model.trans.TransLoginCodeData
import com.elterio.enyamusic.common.model.trans.TransIdData
import com.elterio.enyamusic.tools.fragment.TunerFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** The tuner home (tuning, modes, reference notes, teaching video), the instrument choice and the side menu. */
@RunWith(RobolectricTestRunner::class)
class ToolHomeTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubLogin.start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PathRecorder.PATHS.clear()
    }

    @After
    fun tearDown() {
        // Removes the sine source so the next test's microphone hears nothing left over from this
        // one.
        ShadowAudioRecord.clearSource()
        EventBus.getInstance().unregister(this)
    }

    /**
     * Reference note events; the list fills only while this instance is registered on the event
     * bus.
     */
    private val notesPlayed = ArrayList<NotePlaySoundEvent>()

    @Subscribe
    fun onNotePlayed(event: NotePlaySoundEvent) {
        notesPlayed.add(event)
    }

    /** The microphone hears a steady sine (16-bit mono, 44.1 kHz). */
    private fun hear(hz: Double) {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Sample counter kept across reads, so the wave continues without a jump from one
            // buffer to the next.
            var n = 0L
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                var i = 0
                // Writes whole 16-bit samples, low byte first. An amplitude of 1000 keeps every
                // sample well inside the signed 16-bit range; for example, s = 1000 gives the
                // bytes 0xE8 then 0x03.
                while (i + 1 < size) {
                    val s = (1000 * sin(2 * PI * hz * n++ / 44100)).toInt()
                    data[offset + i] = s.toByte()
                    data[offset + i + 1] = (s shr 8).toByte()
                    i += 2
                }
                // Reports the whole request as read, so the recorder never waits for more data.
                return size
            }
        })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Throws an assertion error rather than looping forever when the condition never
            // holds.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // Runs pending main-looper work, then sleeps so work on other threads can move on
            // before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tunerHomeOpensWithTheTunerAndTunesAString() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        hear(112.0) // A2 is 110 Hz: +31 cents
        // IS_UKULELE set to false opens the home on the guitar.
        val home = Robolectric.buildActivity(MyTunerActivity::class.java, Intent().putExtra("IS_UKULELE", false))
            .setup().get()
        assertTrue(home.getTunerFragment() is TunerFragment)
        assertTrue(home.getTunerFragment()!!.isAdded)

        val target = home.findViewById<TextView>(R.id.tv_target)
        val cents = home.findViewById<TextView>(R.id.iv_cent_num)
        // Waits until the tuner has read enough audio to name the note and show a cents value.
        waitFor { target.text.toString() == "A" && cents.text.isNotEmpty() }
        assertEquals("+3", cents.text.toString()) // +31 cents shown in tens
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_tuner_low).visibility) // too high: loosen
        (home.getTunerFragment() as TunerFragment).clearAll()
    }

    @Test
    fun withoutTheMicrophoneTheHomeAsksForItAndTunesOnceGranted() {
        hear(110.0)
        // No microphone permission is granted here, so the tuner must not start listening.
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = home.findViewById<View>(R.id.ll_tuner_bottom).findViewById<TextView>(R.id.tv_tips)
        // Without the permission, the panel's tip shows the microphone permission title.
        assertEquals(home.getString(R.string.permission_micro_title), tips.text.toString())
        tips.performClick() // the panel's tip asks for the microphone
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the permission request instead of showing a system prompt, so the
        // test reads its code and permissions from the shadow.
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(3001, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        val target = home.findViewById<TextView>(R.id.tv_target)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(target.text.isEmpty()) // the tuner waits for the permission

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric does not deliver a result by itself. The grant is applied and the activity
        // is told the result directly, and that lets the tuner start.
        home.onRequestPermissionsResult(3001, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { target.text.toString() == "A" }
        (home.getTunerFragment() as TunerFragment).clearAll()
    }

    @Test
    fun theModeLabelShowsTheModeAndItsListChangesIt() {
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = home.findViewById<View>(R.id.ll_tuner_bottom)
        val label = panel.findViewById<TextView>(R.id.tv_mode_name)
        assertTrue(label.isShown && label.text.isNotEmpty())
        // The label's text names a mode, and the default mode is auto.
        assertEquals(TunerMode.AUTO_MODE, TunerMode.fromName(label.text.toString()))

        // Rows 1, 2 and 0 pick manual, beginner and auto. Ending on row 0 leaves the stored mode
        // at auto again.
        for ((row, mode) in listOf(1 to TunerMode.MANUAL_MODE, 2 to TunerMode.NEWER_MODE, 0 to TunerMode.AUTO_MODE)) {
            click(panel.findViewById(R.id.cl_mode))
            shadowOf(Looper.getMainLooper()).idle()
            // The mode list sits in the latest popup window, so it is looked up again after every
            // tap on the mode bar.
            val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.tuner_mode_rv)
            assertEquals(3, list.adapter!!.itemCount) // auto, manual, beginner on the guitar
            click(list.findViewHolderForAdapterPosition(row)!!.itemView)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(mode, TunerMode.fromName(label.text.toString()))
            // The chosen mode's label text is also stored in the data store under the guitar tuner
            // mode key.
            assertEquals(label.text.toString(), DataStoreUtils.getData(BizCommonConstants.KEY_GUITAR_TUNER_MODE, ""))
        }
    }

    @Test
    fun tappingAStringPlaysItsReferenceNoteWhichTheTunerIgnores() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The test registers only after the home is up, so the single event it counts comes from
        // the tap.
        EventBus.getInstance().register(this)
        click(home.findViewById<View>(R.id.ll_tuner_bottom).findViewById(R.id.acc_tuner_tone_btn_a))
        assertEquals(1, notesPlayed.size)
        // Reads the private sound pool by reflection so Robolectric's shadow can report which raw
        // resource it played.
        val pool = TunerSoundPoolUtils::class.java.getDeclaredField("soundReviewPool").apply { isAccessible = true }
            .get(TunerSoundPoolUtils.instance) as SoundPool
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.five_a)) // A2 in standard tuning
        (home.getTunerFragment() as TunerFragment).clearAll()
    }

    @Test
    fun backFromTheTeachingVideoSetsTheTunerListeningAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // 110 Hz is heard first, so the tuner must show A before the video opens.
        hear(110.0)
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        val target = home.findViewById<TextView>(R.id.tv_target)
        waitFor { target.text.toString() == "A" }
        click(home.findViewById<View>(R.id.ll_tuner_bottom).findViewById(R.id.ll_teach_video))
        val video = home.findViewById<View>(R.id.video_view)
        assertEquals(View.VISIBLE, video.visibility) // the tuner stops while the video shows

        // The source changes to D3 while the video is up. A D after returning therefore shows the
        // tuner is listening again rather than keeping its old reading.
        hear(146.83) // D3
        home.onBackPressed()
        // Back first closes the video instead of finishing the activity.
        assertEquals(View.GONE, video.visibility)
        assertFalse(home.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor { target.text.toString() == "D" }
        (home.getTunerFragment() as TunerFragment).clearAll()
    }

    @Test
    fun choosingAnInstrumentSavesItThenGoesHomeOrBack() {
        val first = Robolectric.buildActivity(SelectMusicalActivity::class.java).setup().get()
        // Choosing the ukulele stores instrument 1 and builds the home route.
        click(first.findViewById(R.id.selectMusicUkuleleBtn))
        assertEquals(1, AppSettings.getSelectedInstrument(app))
        assertTrue(PathRecorder.PATHS.contains("/app/home"))
        // the interceptor, on ARouter's own thread, sends home to the metronome
        waitFor { PathRecorder.PATHS.contains("/app/music_tools/tool/metronome") }

        // Opened with isChangeMusical, the page stores the new choice and closes instead of going
        // home.
        val change = Robolectric.buildActivity(SelectMusicalActivity::class.java,
            Intent().putExtra("isChangeMusical", true)).setup().get()
        click(change.findViewById(R.id.selectMusicGuitarBtn))
        assertFalse(AppSettings.isUkuleleSelected(app))
        assertTrue(change.isFinishing)
    }

    @Test
    fun sideMenuOpensFromTheTitleAndItsRowsStartTheirPages() {
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawerlayout)
        // The back button in the title opens the side menu rather than leaving the home.
        click(home.findViewById<View>(R.id.title_layout).findViewById(R.id.bt_back))
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        val about = home.findViewById<View>(R.id.aboutUsItem)
        assertEquals("关于我们", about.findViewById<TextView>(R.id.itemNameTv).text.toString())
        click(about)
        // About goes through a route. Contact and phone editing start their activities directly,
        // so those are read from the started-activity queue.
        assertTrue(PathRecorder.PATHS.contains("/app/about"))
        click(home.findViewById(R.id.contactUsItem))
        assertEquals("com.elterio.enyamusic.me.activity.ContactUsActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        click(home.findViewById(R.id.editUserPhone))
        assertEquals("com.elterio.enyamusic.me.activity.UpdatePhoneActivity",
            shadowOf(app).nextStartedActivity.component!!.className)

        home.onBackPressed() // back closes the menu first
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(home.isFinishing)
    }

    /** The tool home, once it has the logged-in user's details from the server. */
    private fun homeOf(phone: String): MyTunerActivity {
        // Logs the phone in on the stub server and returns the account id, which the menu's
        // default name is built from.
        val id = StubLogin.login(server, phone)
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        val name = home.findViewById<View>(R.id.musicToolSlideMenu).findViewById<TextView>(R.id.tv_name)
        // The name appears only after the home's user request returns, so this waits for it.
        waitFor { name.text.toString() == "用户$id" }
        return home
    }

    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        // Takes started intents off the queue until one for the class appears; intents before it
        // are dropped. An empty queue ends the pass so that waitFor tries again. found keeps the
        // match, because the lambda itself only answers true or false.
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            ?.also { found = it } != null }
        return found!!
    }

    @Test
    fun homeLoadsTheUsersDetailsForTheMenuAndTheProfile() {
        // The home's user request also stores the user, whose phone and nickname the profile page
        // then shows.
        homeOf("13700000001")
        assertEquals("13700000001", UserSPUtil.getUser().phone)
        val profile = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        assertEquals(UserSPUtil.getUser().nickname, profile.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun theOpenMenuShowsANewNicknameAndAVipRedeemedMeanwhile() {
        val menu = homeOf("13700000004").findViewById<View>(R.id.musicToolSlideMenu)
        val rename = Robolectric.buildActivity(UserEditNameActivity::class.java,
            Intent(app, UserEditNameActivity::class.java).putExtra("intentData", TransIdData(UserSPUtil.getUser().nickname))).setup().get()
        rename.findViewById<EditText>(R.id.et_title).setText("小明")
        // The right title button saves the new name. The menu, still open on the home, picks the
        // name up without being reopened.
        click(rename.binding!!.titleLayout.btRight)
        waitFor { menu.findViewById<TextView>(R.id.tv_name).text.toString() == "小明" }

        assertEquals(View.GONE, menu.findViewById<View>(R.id.iv_vip_tag).visibility)
        // Asks the stub server for a VIP redeem code, read from the data field of its reply.
        val code = StubLogin.call(server, "POST", "stub/redeem-code?kind=vip&value=30", "{}")["data"].asString
        val redeem = Robolectric.buildActivity(ChangeCenterActivity::class.java).setup().get() // opens on the VIP tab
        // The code is entered on the pager's first child.
        val vipTab = redeem.findViewById<View>(R.id.myVp).let { vp -> (vp as android.view.ViewGroup).getChildAt(0) }
        vipTab.findViewById<EditText>(R.id.et_gift).setText(code)
        click(vipTab.findViewById(R.id.tvActivation))
        waitFor { menu.findViewById<View>(R.id.iv_vip_tag).visibility == View.VISIBLE }
    }

    @Test
    fun aUserBoundToWechatSeesItInTheMenuWhoseItemThenUnbinds() {
        val id = StubLogin.login(server, "13700000007")
        // Binding is set on the server account before the home opens, so the home's user request
        // reports it as bound.
        server.account.byId(id).wxOpenId = "wx-13700000007"
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        val item = home.findViewById<View>(R.id.wechatBindItem)
        val tips = item.findViewById<TextView>(R.id.itemTipsTv)
        waitFor { tips.text.toString() == "已绑定" }
        // Tapping the bound item unbinds it: the tip text changes, and the server clears the open
        // id.
        click(item)
        waitFor { tips.text.toString() == "未绑定" }
        assertNull(server.account.byId(id).wxOpenId)
    }

    @Test
    fun sideMenuPasswordChangeChecksAnSmsCodeThenSetsThePassword() {
        val home = homeOf("13700000002")
        // The password row starts the code check page, which the test builds from the intent that
        // was started.
        click(home.findViewById(R.id.editPasswordPhone))
        val check = Robolectric.buildActivity(LoginCodeActivity::class.java, started(LoginCodeActivity::class.java)).setup().get()
        // Reads the code that the stub server sent to this phone.
        val code = StubLogin.call(server, "GET", "stub/codes?to=13700000002", null).getAsJsonObject("data").get("code").asString
        check.findViewById<EditText>(R.id.etCode).setText(code)
        // Entering the code is enough for the check page to start the new-password page; no button
        // is tapped.
        val newPwd = Robolectric.buildActivity(NewPwdActivity::class.java, started(NewPwdActivity::class.java)).setup().get()
        newPwd.findViewById<EditText>(R.id.etPwd).setText("secret77")
        newPwd.findViewById<EditText>(R.id.etPwdAgain).setText("secret77")
        newPwd.findViewById<View>(R.id.tvComplete).performClick()
        waitFor { newPwd.isFinishing }
        // Logs in with the new password directly against the server, to confirm that the change
        // was stored.
        val login = StubLogin.call(server, "POST", "api/user/login/byPwd/v2", """{"phone":"13700000002","password":"secret77"}""")
        assertEquals("2000", login.get("code").asString)
    }

    @Test
    fun afterAPhoneChangeThePasswordCodeGoesToTheNewPhone() {
        val home = homeOf("13700000005")
        val update = Robolectric.buildActivity(UpdatePhoneActivity::class.java).setup().get()
        update.findViewById<EditText>(R.id.etPhone).setText("13700000006")
        click(update.findViewById(R.id.tvGetCode))
        // The code is read only after the button is disabled, so the server has issued it by then.
        waitFor { !update.findViewById<View>(R.id.tvGetCode).isEnabled } // the code is sent: the countdown runs
        val code = StubLogin.call(server, "GET", "stub/codes?to=13700000006", null).getAsJsonObject("data").get("code").asString
        update.findViewById<EditText>(R.id.etCode).setText(code)
        click(update.findViewById(R.id.tvLogin))
        waitFor { update.isFinishing }
        // The saved user carries the new phone only after the change reply arrives.
        waitFor { UserSPUtil.getUser().phone == "13700000006" }
        click(home.findViewById(R.id.editPasswordPhone))
        // The password page must now be sent the new phone.
        val data = started(LoginCodeActivity::class.java).getSerializableExtra("data") as TransLoginCodeData
        assertEquals("13700000006", data.loginPhone)
    }

    @Test
    fun aNonVipUserPickingAVipTuningIsOfferedVipAndAnInfoErrorFetchesTheUserAgain() {
        AppConstants.enabled = false
        val home = homeOf("13700000003")
        val types = home.findViewById<RecyclerView>(R.id.rv_type)
        // Waits for the tuning list to fill from the server with more than two entries.
        waitFor { types.adapter!!.itemCount > 2 }
        // Scrolls to each position and lays the list out at 720 px wide so that row's view exists
        // and can be checked. The first row with a visible VIP tag is kept; if no row has one,
        // firstNotNullOf throws.
        val vipRow = (0 until types.adapter!!.itemCount).firstNotNullOf { p -> // the list shows one tuning at a time
            types.scrollToPosition(p)
            // A height spec of 0 is UNSPECIFIED with size 0, so the list measures to its content
            // height.
            types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0)
            types.layout(0, 0, 720, types.measuredHeight)
            types.layoutManager!!.findViewByPosition(p)?.takeIf { it.findViewById<View>(R.id.iv_vip_tag).visibility == View.VISIBLE }
        }
        click(vipRow.findViewById(R.id.tv_tuner_type))
        // A non-VIP user who taps a VIP tuning gets the VIP tips dialog.
        waitFor { (ShadowDialog.getLatestDialog() as? VipTipsDialog)?.isShowing == true }

        server.account.byId(UserSPUtil.getUser().id).nickname = "小红" // renamed on another device
        // Posting the info error on the app's event bus makes the app fetch the user again. That
        // fetch brings in the nickname changed on the server.
        KoinJavaComponent.get<EventBus>(EventBus::class.java).post(UserInfoErrorEvent())
        waitFor { UserSPUtil.getUser().nickname == "小红" }
    }

    /** Ends the drawer's slide: Robolectric draws no frames, so nothing calls computeScroll. */
    private fun settle(drawer: DrawerLayout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps further apart than the app's 400 ms double-tap guard. */
    private fun click(v: View) {
        Thread.sleep(410)
        v.performClick()
    }
}
