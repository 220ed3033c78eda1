/*
 * Drives the drum screens against a stub server: mode select, style select and kit select, the
 * favourites fragment hosted in a bare Host activity, and NewerDrumControllerView bound to a live
 * NewDrumPlayService binder. Style and kit lists are fetched synchronously through the
 * Koin-provided MusicToolApi before a page opens. Results are observed through a Received
 * registered on the EventBus, navigation through PathRecorder.PATHS, and stored choices through
 * DataStoreUtils. Each click sleeps 410 ms of wall-clock time first, then drains the main looper.
 * waitFor polls server-backed changes with a 10-second limit.
 */
package com.elterio.enyamusic.tools.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.config.ApiConfig
import app.drum.favor.DrumFavorFragment
import app.util2.EventBus
import com.elterio.cyvotec.run.PathRecorder
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.NewDrumSetData
import com.elterio.enyamusic.common.model.NewDrumStyleData
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.elterio.enyamusic.common.model.trans.TransNewDrumSetSelectData
import com.elterio.enyamusic.common.model.trans.TransNewDrumStyleSelectData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.event.DrumSettingEvent
import com.elterio.enyamusic.tools.views.NewerDrumControllerView
import com.evrilin.android.common.utils.DataStoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tools.api.MusicToolApi
import java.io.File

/** The drum pages: choose mode, style, kit; favourite patterns listed; tempo and play/stop through the novice controls and the player service. */
@RunWith(RobolectricTestRunner::class)
class DrumPagesTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("api.host", server.baseUrl().removeSuffix("/"))
            System.setProperty("rsa.public.key", server.publicKeyBase64())
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    /** Receives what the pages post, as the drum page would. */
    class Received {
        val events = ArrayList<DrumSettingEvent>()
        /**
         * Appends every DrumSettingEvent posted while registered, in order; tests then pick events
         * by code.
         */
        @Subscribe fun on(e: DrumSettingEvent) { events.add(e) }
    }

    /**
     * A plain FragmentActivity that is also a CoroutineScope on MainScope through delegation; it
     * hosts the favourites fragment and the controller view.
     */
    class Host : FragmentActivity(), CoroutineScope by MainScope()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException once 10 seconds of wall-clock time have passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The app drops a click within 400 ms (wall clock) of the one before. */
    private fun click(v: View) {
        Thread.sleep(410)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.row(i: Int): View {
        // Lays the list out at 1080x4000 so its rows are attached; i counts attached children, not
        // adapter positions.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return getChildAt(i)
    }

    /**
     * Registers a fresh collector on the app's EventBus before a page opens, so events posted on
     * selection are captured.
     */
    private fun received() = Received().also { get<EventBus>(EventBus::class.java).register(it) }

    @Test
    fun modeChoiceIsStoredAndOpensTheDrumPage() {
        val intent = Intent().putExtra("intentData", TransDrumData()).putExtra("PAGE_SOURCE", "loop")
        val page = Robolectric.buildActivity(DrumModeSelectActivity::class.java, intent).setup().get()
        PathRecorder.PATHS.clear()
        click(page.findViewById<View>(R.id.iv_drum_higher))
        // Tapping the higher-mode image is expected to store 2 under KEY_DRUM_MODE, route to
        // /tool/drum and finish the page.
        assertEquals(2, DataStoreUtils.getData<Int>("KEY_DRUM_MODE", 0))
        assertEquals("/tool/drum", PathRecorder.PATHS.first())
        assertTrue(page.isFinishing)
    }

    @Test
    fun styleFromTheServerIsExpandedAndItsPresetSentBack() {
        // Fetched synchronously, so the test holds the same style objects it puts into
        // AppSettingModel; the page later fills presetList on these instances, and waitFor polls
        // that.
        val styles = get<MusicToolApi>(MusicToolApi::class.java).getDrumStyleList().execute().body()!!.data!!
        // Replaces the contents of the shared style list rather than the list itself.
        get<AppSettingModel>(AppSettingModel::class.java).drumStyleList.apply { clear(); addAll(styles) }
        val got = received()
        val page = Robolectric.buildActivity(NewDrumStyleSelectActivity::class.java,
            Intent().putExtra("intentData", TransNewDrumStyleSelectData(false))).setup().get()
        val rv = page.findViewById<RecyclerView>(R.id.styleRv)

        click(rv.row(1).findViewById<View>(R.id.styleItemPanel)) // 摇滚: free, its presets load
        // Re-lays out the list on each poll so the expanded row is rebuilt, then waits until the
        // style at index 1 has two presets.
        waitFor { rv.row(1); styles[1].presetList?.size == 2 }
        val presets = rv.row(1).findViewById<RecyclerView>(R.id.stylePresetRv)
        click(presets.row(1))
        // single requires exactly one event with code 11111. Its data is an Intent whose extra
        // holds the chosen style.
        val chosen = got.events.single { it.code == 11111 }.data
            .getSerializableExtra(NewDrumStyleSelectActivity.NEW_DRUM_STYLE_SELECT_DATA) as NewDrumStyleData
        assertEquals("2", chosen.styleId)
        // The tapped preset is expected to become the style's defaultConfig, with its id and a bpm
        // of 130.
        assertEquals("2-p2", chosen.defaultConfig.id)
        assertEquals(130, chosen.defaultConfig.bpm)
        assertTrue(page.isFinishing)
    }

    @Test
    fun lockedStyleOpensNoPresets() {
        val styles = get<MusicToolApi>(MusicToolApi::class.java).getDrumStyleList().execute().body()!!.data!!
        get<AppSettingModel>(AppSettingModel::class.java).drumStyleList.apply { clear(); addAll(styles) }
        val page = Robolectric.buildActivity(NewDrumStyleSelectActivity::class.java,
            Intent().putExtra("intentData", TransNewDrumStyleSelectData(false))).setup().get()
        click(page.findViewById<RecyclerView>(R.id.styleRv).row(2).findViewById<View>(R.id.styleItemPanel)) // 爵士: VIP
        shadowOf(Looper.getMainLooper()).idle()
        // A locked style is expected to leave every style unselected and the page open.
        assertTrue(styles.none { it.mIsSelect })
        assertTrue(!page.isFinishing)
    }

    @Test
    fun kitFromTheServerIsSentBackAndALockedKitIsNot() {
        val kits = get<MusicToolApi>(MusicToolApi::class.java).getDrumSetList().execute().body()!!.data!!
        val got = received()
        val page = Robolectric.buildActivity(NewDrumSetSelectActivity::class.java,
            Intent().putExtra("intentData", TransNewDrumSetSelectData(kits, false))).setup().get()
        val rv = page.findViewById<RecyclerView>(R.id.drumSetRv)
        click(rv.row(1).findViewById<View>(R.id.setItemPanel)) // 爵士鼓组: VIP
        // A locked kit is expected to post no event at all.
        assertTrue(got.events.isEmpty())
        click(rv.row(0).findViewById<View>(R.id.setItemPanel))
        val kit = got.events.single().data.getSerializableExtra(NewDrumSetSelectActivity.NEW_DRUM_SET_SELECT_DATA) as NewDrumSetData
        // Kit choices are posted with code 11112, distinct from the style code 11111.
        assertEquals(11112, got.events.single().code)
        assertEquals("标准鼓组", kit.name)
        assertTrue(page.isFinishing)
    }

    @Test
    fun favouritesAreListedAndUnfavouritingRemovesOnServer() {
        // Opens a stub session for a fixed user id and puts both the token and the id into
        // ApiConfig, so the API calls and the fragment act as that user.
        ApiConfig.getInstance().token = server.newSession("drum-user")
        ApiConfig.getInstance().userId = "drum-user"
        val api = get<MusicToolApi>(MusicToolApi::class.java)
        // Marks two patterns as favourites on the server before the fragment loads, so it is
        // expected to list exactly two.
        for (id in listOf("1-Intro", "2-Section"))
            api.updateDrumCollect(hashMapOf("infoType" to "7", "infoId" to id, "updateStatus" to "1")).execute()

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val box = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(box)
        // commitNow attaches the fragment synchronously, so its views exist for findViewById.
        host.supportFragmentManager.beginTransaction().add(box.id, DrumFavorFragment()).commitNow()
        val rv = host.findViewById<RecyclerView>(R.id.userPresetRv)
        waitFor { rv.adapter?.itemCount == 2 }

        // Tapping drumLike on the first row unfavourites it. The list is expected to shrink to
        // one, show a success toast, and the server is expected to keep only the other pattern.
        click(rv.row(0).findViewById<View>(R.id.drumLike))
        waitFor { rv.adapter?.itemCount == 1 }
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
        val left = api.getFavorMidiList(1, 7, 1).execute().body()!!.data!!.records
        assertEquals(listOf("2-Section"), left.map { it.midiId })

        click(rv.row(0).findViewById<View>(R.id.drumLike)) // the last one: its row goes too
        // Polls with a fresh layout each time until no rows are attached.
        waitFor { rv.measure(0, 0); rv.layout(0, 0, 1080, 4000); rv.childCount == 0 }
    }

    @Test
    fun noviceControlsKeepTempoInRangeAndPlayStopsThroughThePlayer() {
        val binder = Robolectric.buildService(NewDrumPlayService::class.java).create().get()
            .onBind(Intent()) as NewDrumPlayService.MyBinder
        val view = NewerDrumControllerView(Robolectric.buildActivity(Host::class.java).setup().get())
        val tempi = ArrayList<Int>()
        view.setDrumPlayServiceBinder(binder)
        view.setINewerDrumControllerView(object : NewerDrumControllerView.DrumControllerListener {
            override fun onBpmChanged(bpm: Int) { tempi.add(bpm); binder.setGain(bpm) } // as the drum page does
            override fun onChangeGain(gain: Int) {}
            override fun start() { binder.start(arrayListOf(EnyaMidiFile(File("none.mid"), 4, 4))) }
        })
        click(view.findViewById(R.id.minusMetroBtn)) // already at the lowest tempo
        click(view.findViewById(R.id.addMetroBtn))
        // The minus tap at 40 is expected to still report 40, and the add tap 41, so the listener
        // hears every change attempt.
        assertEquals(listOf(40, 41), tempi)
        assertEquals(41, binder.getBpm())
        assertEquals("41", view.findViewById<TextView>(R.id.tv_bpm).text.toString()) // the dial shows it

        // The first tap on play is expected to call start, which starts the binder with a one-file
        // list in 4/4, and the status becomes PLAYING.
        click(view.findViewById(R.id.ll_play))
        assertEquals(NewDrum.DrumStatus.PLAYING, binder.getStatus())
        // The view's status is set by hand from the binder, so the next tap on play acts as stop.
        view.status = binder.getStatus()
        click(view.findViewById(R.id.ll_play))
        assertEquals(NewDrum.DrumStatus.STOP, binder.getStatus())
    }
}
