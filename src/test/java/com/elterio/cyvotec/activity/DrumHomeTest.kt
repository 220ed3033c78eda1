package com.elterio.cyvotec.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.api.config.ApiConfig
import app.drum.favor.DrumCreatorFragment
import app.drum.favor.DrumFlowerSettingFragment
import app.util.MediaUtils
import app.util.UserSPUtil
import com.liulishuo.filedownloader.services.FileDownloadService
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.FlowerMidiData
import com.elterio.enyamusic.common.model.RoleModel
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.activity.DrumPersonalActivity
import com.elterio.enyamusic.tools.activity.NewDrumActivity
import com.elterio.enyamusic.tools.fragment.HigherDrumFragment
import com.elterio.enyamusic.tools.views.HigherDrumControllerView
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.elterio.enyamusic.tools.R
import com.evrilin.android.common.utils.DataStoreUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tools.api.MusicToolApi
import stubs.server.StubServer
import java.io.File

/** Drum home (/app/music_tools/tool/drum): the novice page loads the styles, plays, changes tempo, stops; saved drums. */
@RunWith(RobolectricTestRunner::class)
class DrumHomeTest {
    companion object {
        private lateinit var server: StubServer
        private var downloader: android.os.IBinder? = null

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("api.host", server.baseUrl().removeSuffix("/"))
            System.setProperty("rsa.public.key", server.publicKeyBase64())
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()

        /** A MIDI file with one empty track. */
        private val EMPTY_MIDI = byteArrayOf(
            0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 1, 0, 1, 0x01, 0xE0.toByte(),
            0x4D, 0x54, 0x72, 0x6B, 0, 0, 0, 4, 0, 0xFF.toByte(), 0x2F, 0
        )
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper, its clock going on with the wall clock (the downloader posts its reports 10 ms on). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The app drops a click within 400 ms (wall clock) of the one before. */
    private fun click(v: View) {
        Thread.sleep(410)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** The player service as binding hands it out, the downloader's service bound to its own binder (as Android
     *  binds each); the styles' kits and patterns already downloaded. The downloader's service is made
     *  once, as its own process keeps it: FileDownloader's state lasts from test to test, and a second service
     *  would take its reports (the two share the process's MessageSnapshotFlow here). */
    private fun player(mode: Int): NewDrumPlayService.MyBinder {
        val binders = listOf(NewDrumPlayService::class.java, FileDownloadService.SeparateProcessService::class.java).map { cls ->
            val intent = Intent(app, cls)
            val binder = (if (cls == NewDrumPlayService::class.java) null else downloader)
                ?: Robolectric.buildService(cls, intent).create().get().onBind(intent)
            binder.also { shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), it) }
        }
        downloader = binders[1]
        File(MediaUtils.getDrumPath(app, "style1.sf2")).apply { parentFile?.mkdirs(); writeBytes(ByteArray(1)) }
        for (part in listOf("Intro", "Section", "Outro")) File(MediaUtils.getDrumPath(app, "1-$part.mid")).writeBytes(EMPTY_MIDI)
        DataStoreUtils.put("KEY_DRUM_MODE", mode)
        return binders[0] as NewDrumPlayService.MyBinder
    }

    @Test
    fun drumHomePlaysTheFirstStyleAtItsTempoAndStops() {
        val binder = player(1)
        val home = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData()))
            .setup().get()
        val name = home.findViewById<TextView>(R.id.tv_midi_name)
        waitFor { name.text.toString() == "流行-流行Intro-4/4" }

        click(home.findViewById(R.id.ll_play))
        waitFor { binder.getStatus() == NewDrum.DrumStatus.PLAYING }
        assertEquals(96, binder.getBpm()) // the pattern's tempo
        click(home.findViewById(R.id.addMetroBtn))
        assertEquals(97, binder.getBpm())

        click(home.findViewById(R.id.ll_play))
        assertEquals(NewDrum.DrumStatus.STOP, binder.getStatus())
    }

    @Test
    fun toolDrumPagePlaysInNoviceMode() {
        val binder = player(1)
        val page = Robolectric.buildActivity(NewDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData()))
            .setup().get()
        val name = page.findViewById<TextView>(R.id.tv_midi_name)
        waitFor { name.text.toString() == "流行-流行Intro-4/4" }
        click(page.findViewById(R.id.ll_play))
        waitFor { binder.getStatus() == NewDrum.DrumStatus.PLAYING }
        assertEquals(96, binder.getBpm())
    }

    @Test
    fun advancedDrumIsSavedAndListedOnMyDrumsPage() {
        ApiConfig.getInstance().token = server.newSession("drum-user")
        ApiConfig.getInstance().userId = "drum-user"
        val binder = player(2)
        val home = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData()))
            .setup().get()
        val style = home.findViewById<TextView>(R.id.tv_style_name)
        waitFor { style.text.toString() == "流行" }
        click(home.findViewById(R.id.fl_play))
        waitFor { binder.getStatus() == NewDrum.DrumStatus.PLAYING }
        click(home.findViewById(R.id.fl_stop))

        click(home.findViewById(R.id.tv_save))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.saveEditTv).setText("我的流行")
        click(dialog.findViewById(R.id.confirmBtn))
        val api = get<MusicToolApi>(MusicToolApi::class.java)
        waitFor { api.getUserDrumPresetList(1).execute().body()!!.data!!.records.isNotEmpty() }
        val saved = api.getUserDrumPresetList(1).execute().body()!!.data!!.records.single()
        assertEquals(listOf("前奏", "主歌", "副歌", "间奏", "尾奏"), saved.defaultConfig.configJson.map { it.classify })
        assertEquals(96, saved.defaultConfig.bpm)

        // the ARouter tables are not built yet: the pages' fragments as MusicToolApplication gives them
        loadKoinModules(module {
            factory { DrumCreatorFragment() }
            factory { DrumFlowerSettingFragment() }
        })
        val mine = Robolectric.buildActivity(DrumPersonalActivity::class.java).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.userPresetRv)
        waitFor { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("我的流行", list.getChildAt(0).findViewById<TextView>(R.id.tv_preset_name).text.toString())

        // the row's "more" sheet: 编辑 loads the drum into the advanced page and closes this one
        fun more(page: DrumPersonalActivity, rows: RecyclerView, word: String) {
            click(rows.getChildAt(0).findViewById(R.id.fl_more))
            click(findText(page.window.decorView, word)!!.parent as View)
        }
        File(MediaUtils.getDrumPath(app, "1-Outro.mid")).delete() // not all here: the server checks it, under a loading dialog
        more(mine, list, "编辑")
        waitFor { mine.isFinishing }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        File(MediaUtils.getDrumPath(app, "1-Outro.mid")).writeBytes(EMPTY_MIDI)
        val advanced = home.supportFragmentManager.fragments.filterIsInstance<HigherDrumFragment>().single().requireView()
        assertEquals(saved.id, advanced.findViewById<HigherDrumControllerView>(R.id.drum_controller_view).userPreset?.id)
        // 分享 renders it to MP3, uploads it with the page's OSS token and opens the share sheet on its link
        val again = Robolectric.buildActivity(DrumPersonalActivity::class.java).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.userPresetRv)
        waitFor { rows.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        more(again, rows, "分享")
        waitFor { api.getUserDrumPresetList(1).execute().body()!!.data!!.records.single().shareMp3Url != null }
        val link = api.getUserDrumPresetList(1).execute().body()!!.data!!.records.single().shareMp3Url!!
        assertTrue(link, link.startsWith(server.baseUrl() + "oss/content/") && link.endsWith(".mp3"))
        assertTrue(java.net.URL(link).readBytes().size > 100)
        waitFor { findText(again.window.decorView, "微信好友") != null }
        // 删除, once confirmed, removes it on the server and from the list
        more(again, rows, "删除")
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right)) // 确定
        waitFor { rows.adapter?.itemCount == 0 }
        assertTrue(api.getUserDrumPresetList(1).execute().body()!!.data!!.records.isEmpty())
    }

    @Test
    fun noviceHeartFavouritesThePatternOnTheServer() {
        ApiConfig.getInstance().token = server.newSession("heart-user")
        ApiConfig.getInstance().userId = "heart-user"
        player(1)
        val home = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData()))
            .setup().get()
        val name = home.findViewById<TextView>(R.id.tv_midi_name)
        waitFor { name.text.toString() == "流行-流行Intro-4/4" }
        val heart = home.findViewById<ImageView>(R.id.iv_midi_like)
        click(heart)
        val api = get<MusicToolApi>(MusicToolApi::class.java)
        waitFor { shadowOf(heart.drawable).createdFromResId == R.drawable.icon_drum_midi_like }
        assertTrue(api.checkMidiCollected("1-Intro").execute().body()!!.data == true)
        click(heart) // shown as favourited now: the tap takes it back
        waitFor { api.checkMidiCollected("1-Intro").execute().body()!!.data == false }
    }

    /** A fill for the beats left in the bar, of the playing style, downloaded; the user's own fills first. */
    @Test
    fun fillIsChosenByBeatsLeftAndTheUsersChoiceWins() {
        player(1)
        val home = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData()))
            .setup().get()
        val name = home.findViewById<TextView>(R.id.tv_midi_name)
        waitFor { name.text.toString() == "流行-流行Intro-4/4" }
        fun fill(id: String, beatsLeft: Int, custom: Int, style: String = "1", downloaded: Boolean = true) = FlowerMidiData().apply {
            midiId = id; midiUrl = "/files/drum/$id.mid"; beat = "4/4"; beatType = beatsLeft; customFlag = custom; styleIds = listOf(style)
            if (downloaded) File(getDownFilePath(app)).writeBytes(EMPTY_MIDI)
        }
        val fills = get<AppSettingModel>(AppSettingModel::class.java).flowerMap
        fills.clear()
        fills["4/4"] = listOf(fill("plain3", 3, 0), fill("mine3", 3, 1), fill("mine3-missing", 3, 1, downloaded = false),
            fill("other3", 3, 1, style = "2"), fill("mine2", 2, 1))
        val callback = FlowerDrumCallback(home)

        val chosen = callback.getFlower(0, 1, 4, 4)!! // beat 1 of 4: three beats left
        assertEquals("mine3.mid", chosen.file.name)
        assertEquals(3, chosen.beatCount)
        assertNull(callback.getFlower(0, 0, 3, 4)) // no 3/4 fills
        fills["4/4"] = listOf(fill("plain3", 3, 0))
        assertEquals("plain3.mid", callback.getFlower(0, 1, 4, 4)!!.file.name)
        assertTrue(callback.getFlower(0, 2, 4, 4) == null) // two beats left: none of this style
    }

    /** A favourite renamed from the novice favourites list; an empty name keeps the dialog open. */
    @Test
    fun favouriteIsRenamedOnTheServerAndAnEmptyNameKeepsTheDialog() {
        ApiConfig.getInstance().token = server.newSession("name-user")
        ApiConfig.getInstance().userId = "name-user"
        player(1)
        val api = get<MusicToolApi>(MusicToolApi::class.java)
        api.updateDrumCollect(hashMapOf("infoType" to "7", "infoId" to "1-Intro", "updateStatus" to "1")).execute()
        val home = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData()))
            .setup().get()
        waitFor { home.findViewById<TextView>(R.id.tv_midi_name).text.toString().isNotEmpty() }
        click(home.findViewById(R.id.tv_collect_list))
        val rows = home.window.decorView.findViewById<RecyclerView>(R.id.rvDrum)
        waitFor { rows.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        click(rows.getChildAt(0).findViewById(R.id.drum_midi_rename))
        val sure = home.window.decorView.findViewById<View>(R.id.tv_sure)
        click(sure)
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        assertTrue(sure.isShown)
        home.window.decorView.findViewById<EditText>(R.id.et_name).setText("我的前奏")
        click(sure)
        waitFor { !sure.isShown && api.getFavorMidiList(1, 7, 1).execute().body()!!.data!!.records.single().nickname == "我的前奏" }
        // back then closes the favourites list below, not the page
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) home.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(!rows.isShown && !home.isFinishing)
    }

    /** Opened a second time in one run, the page loads again: the advanced page shows its style, no loading dialog stays. */
    @Test
    fun secondOpeningLoadsAgain() {
        player(2)
        repeat(2) {
            val page = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData())).setup().get()
            waitFor { page.findViewById<TextView>(R.id.tv_style_name).text.toString() == "流行" && ShadowDialog.getLatestDialog()?.isShowing != true }
            page.finish()
        }
    }

    /** 加花设置 (VIP): the fills chosen are saved for the user and listed back as chosen. */
    @Test
    fun chosenFillsAreSavedForTheUser() {
        player(1)
        val mine = fillSettings("fill-user")
        val rows = mine.findViewById<RecyclerView>(R.id.rv_midi)
        val api = get<MusicToolApi>(MusicToolApi::class.java)
        click(rows.getChildAt(0).findViewById(R.id.fl_select)) // 1拍加花
        click(mine.findViewById(R.id.tv_save))
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals(listOf(1, 0, 0), api.getFlowerList().execute().body()!!.data!!.map { it.customFlag })
    }

    /** 筛选 in 加花设置: the style and beat tags show with their words; the tags picked filter the fills, 重置 lists all again. */
    @Test
    fun fillsAreFilteredByTheTagsPicked() {
        player(1)
        val mine = fillSettings("filter-user")
        val rows = mine.findViewById<RecyclerView>(R.id.rv_midi)
        click(mine.findViewById(R.id.musicFilterBtn))
        val filter = shadowOf(app).latestPopupWindow.contentView
        val jazz = findText(filter, "爵士")!!
        assertTrue(jazz.height > 0 && findText(filter, "4/4")!!.height > 0)
        click(jazz.parent as View)
        click(findText(filter, "确定")!!)
        waitFor { rows.childCount == 0 } // no fill of that style: the row drawn before goes
        click(mine.findViewById(R.id.musicFilterBtn))
        click(findText(filter, "重置")!!)
        click(findText(filter, "确定")!!)
        assertEquals(1, rows.adapter!!.itemCount)
    }

    /** A fill heard in 加花设置 stops the drum page's drum; back there, play shows its state again. */
    @Test
    fun fillTryListenHandsThePlayerBackToTheDrumPage() {
        val binder = player(1)
        val homeCtl = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData())).setup()
        val play = homeCtl.get().findViewById<ImageView>(R.id.ll_play)
        fun shows(icon: Int) = shadowOf(play.drawable).createdFromResId == icon
        waitFor { homeCtl.get().findViewById<TextView>(R.id.tv_midi_name).text.toString() == "流行-流行Intro-4/4" }
        click(play)
        waitFor { binder.getStatus() == NewDrum.DrumStatus.PLAYING && shows(R.drawable.icon_newer_drum_stop) }
        homeCtl.pause().stop()
        val mine = fillSettings("listen-user")
        click(mine.findViewById<RecyclerView>(R.id.rv_midi).getChildAt(0).findViewById(R.id.fl_listen))
        assertTrue(shows(R.drawable.icon_newer_drum_play))
        waitFor { binder.getStatus() == NewDrum.DrumStatus.STOP } // the fill heard to its end
        mine.finish()
        homeCtl.restart().resume()
        click(play)
        waitFor { binder.getStatus() == NewDrum.DrumStatus.PLAYING && shows(R.drawable.icon_newer_drum_stop) }
    }

    /** 我的 on 加花设置 for a VIP user, its first beat's fills listed. */
    private fun fillSettings(user: String): DrumPersonalActivity {
        ApiConfig.getInstance().token = server.newSession(user)
        ApiConfig.getInstance().userId = user
        UserSPUtil.getUser().roleVos = arrayListOf(RoleModel().apply { roleType = RoleModel.ROLE_VIP })
        val api = get<MusicToolApi>(MusicToolApi::class.java)
        get<AppSettingModel>(AppSettingModel::class.java).apply { // as the drum page loads them
            flowerList.apply { clear(); addAll(api.getFlowerList().execute().body()!!.data!!) }
            allStyleMidiList.apply { clear(); addAll(api.getAllStyleMidiList().execute().body()!!.data!!) }
        }
        loadKoinModules(module {
            factory { DrumCreatorFragment() }
            factory { DrumFlowerSettingFragment() }
        })
        val mine = Robolectric.buildActivity(DrumPersonalActivity::class.java).setup().get()
        mine.findViewById<ViewPager>(R.id.vp).currentItem = 1
        val rows = mine.findViewById<RecyclerView>(R.id.rv_midi)
        waitFor { rows.childCount == 1 }
        return mine
    }

    /** The advanced page's first showing guides the user through the track controls once. */
    @Test
    fun advancedGuideShowsOnce() {
        player(1)
        DataStoreUtils.putData("SHOW_NEW_DRUM_GUIDE_TIPS", false)
        val page = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData())).setup().get()
        waitFor { page.findViewById<TextView>(R.id.tv_midi_name).text.toString() == "流行-流行Intro-4/4" }
        assertNull(findText(page.window.decorView, "知道了")) // not over the novice page
        click(page.findViewById(R.id.tvMode)) // to the advanced page
        waitFor { findText(page.window.decorView, "知道了") != null }
        val guide = findText(page.window.decorView, "知道了")!!
        (guide.parent as ViewGroup).removeView(guide)
        page.findViewById<com.elterio.enyamusic.tools.views.HigherDrumAllTrackView>(R.id.drum_all_track_view).showGuide() // shown already
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(findText(page.window.decorView, "知道了"))
    }
}
