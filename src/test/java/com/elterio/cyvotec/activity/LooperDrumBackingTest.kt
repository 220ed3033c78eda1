package com.elterio.cyvotec.activity

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.util.MediaUtils
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.oboe.Loop
import com.elterio.enyamusic.tools.activity.NewLoopActivity
import com.evrilin.android.common.utils.DataStoreUtils
import com.liulishuo.filedownloader.services.FileDownloadService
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.shadows.ShadowLoop
import java.io.File
import java.time.Duration

/** The looper's drum backing (its own class: ARouter keeps the first test's context in its statics). */
@RunWith(RobolectricTestRunner::class)
class LooperDrumBackingTest {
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

    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The looper's drum panel opens the drum page from the loop; the rhythm chosen there comes back to the panel
     *  and becomes the loop's drum track, at the loop's tempo, with its own volume; 删除 clears the panel; the
     *  recorded track is still unsaved after the drum came and went. */
    @Test
    fun looperDrumPanelTakesTheRhythmChosenOnTheDrumPage() {
        for (cls in listOf(NewDrumPlayService::class.java, FileDownloadService.SeparateProcessService::class.java)) { // as Android binds each
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
        File(MediaUtils.getDrumPath(app, "style1.sf2")).apply { parentFile?.mkdirs(); writeBytes(ByteArray(1)) }
        File(MediaUtils.getDrumPath(app, "1-Intro.mid")).writeBytes(byteArrayOf( // one empty track
            0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 1, 0, 1, 0x01, 0xE0.toByte(), 0x4D, 0x54, 0x72, 0x6B, 0, 0, 0, 4, 0, 0xFF.toByte(), 0x2F, 0))
        DataStoreUtils.put("KEY_DRUM_MODE", 1)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val looper = Robolectric.buildActivity(NewLoopActivity::class.java).setup().get()
        val loop = NewLoopActivity::class.java.getDeclaredField("loop").apply { isAccessible = true }.get(looper) as Loop
        loop.startRecord() // one recorded track, not yet saved
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        loop.stopRecording()
        val tempo = looper.findViewById<TextView>(R.id.bpm_tv).text.toString()
        assertNotEquals("96", tempo) // the drum page's tempo
        Thread.sleep(410) // past the app's double-tap guard
        looper.findViewById<View>(R.id.drum_setting_tv).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null } // ARouter's interceptors run on their own thread
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MyDrumActivity::class.java.name, started.component!!.className)
        val drum = Robolectric.buildActivity(MyDrumActivity::class.java, started).setup().get()
        waitFor { drum.findViewById<TextView>(R.id.tv_midi_name).text.toString() == "流行-流行Intro-4/4" }
        drum.finish() // what the back key ends in on Android (Robolectric finishes the page by another way)
        // the rhythm rendered at the loop's tempo and added as the loop's drum track
        fun drumVolumes() = Shadow.extract<ShadowLoop>(loop).mix.filterKeys { it.startsWith("volume:") && it != "volume:0" }.values.toList()
        waitFor { loop.isHadDrum() && drumVolumes().isNotEmpty() } // the new track's volume is set after it is added
        assertEquals(tempo, looper.findViewById<TextView>(R.id.bpm_tv).text.toString())
        assertEquals(tempo.toInt(), loop.getCurrentBpm())
        assertEquals("流行", looper.findViewById<TextView>(R.id.drum_name_tv).text.toString())
        assertTrue(looper.findViewById<View>(R.id.iv_drum_delete).isShown)
        // its volume slider sets the volume of the drum's own track in the engine
        val slider = looper.findViewById<SeekBar>(R.id.drum_volume_sb)
        assertTrue(slider.isEnabled)
        slider.progress = 30
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 30, true)
        assertEquals(listOf(1.2f), drumVolumes())
        // 删除 takes the drum off the loop and the panel
        Thread.sleep(410)
        looper.findViewById<View>(R.id.iv_drum_delete).performClick()
        waitFor { !looper.findViewById<View>(R.id.iv_drum_delete).isShown }
        assertEquals("未选择", looper.findViewById<TextView>(R.id.drum_name_tv).text.toString())
        assertFalse(loop.isHadDrum())
        // the recorded track is still unsaved: back asks to save it first
        looper.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您还未保存该LOOP音频,是否确定保存?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content).text.toString())
        assertFalse(looper.isFinishing)
    }
}
