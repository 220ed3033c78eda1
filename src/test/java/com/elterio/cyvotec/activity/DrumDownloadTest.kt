package com.elterio.cyvotec.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util.MediaUtils
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import com.evrilin.android.common.utils.DataStoreUtils
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.net.URL
import java.time.Duration

/** The drum's files fetched on play (its own class: FileDownloader's service and connection outlive Robolectric's
 *  per-test resets, so they start fresh only in a JVM of their own). */
@RunWith(RobolectricTestRunner::class)
class DrumDownloadTest {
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

    /** Runs the main looper, its clock going on with the wall clock (the downloader posts its reports 10 ms on). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Nothing downloaded yet: play on the novice page fetches the style's kit and pattern from the server, the
     *  loading dialog closes and the drum plays. */
    @Test
    fun playDownloadsTheFilesFromTheServerThenPlays() {
        val binder = listOf(NewDrumPlayService::class.java, FileDownloadService.SeparateProcessService::class.java).map { cls ->
            val intent = Intent(app, cls) // as Android binds each
            Robolectric.buildService(cls, intent).create().get().onBind(intent)
                .also { shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), it) }
        }[0] as NewDrumPlayService.MyBinder
        DataStoreUtils.put("KEY_DRUM_MODE", 1)
        val home = Robolectric.buildActivity(MyDrumActivity::class.java, Intent().putExtra("intentData", TransDrumData()))
            .setup().get()
        waitFor { home.findViewById<TextView>(R.id.tv_midi_name).text.toString() == "流行-流行Intro-4/4" }
        // the page's own batch (the fills, one after another) done: play's batch stops any batch still running
        waitFor { File(MediaUtils.getDrumPath(app, "flower3.mid")).exists() }
        assertFalse(File(MediaUtils.getDrumPath(app, "style1.sf2")).exists())

        Thread.sleep(410) // past the app's double-tap guard
        home.findViewById<View>(R.id.ll_play).performClick()
        waitFor { binder.getStatus() == NewDrum.DrumStatus.PLAYING }
        assertFalse(home.isShowLoading()) // the loading dialog closed
        for (name in listOf("style1.sf2", "1-Intro.mid"))
            assertTrue(name, URL(server.baseUrl() + "files/drum/" + name).readBytes().contentEquals(File(MediaUtils.getDrumPath(app, name)).readBytes()))
    }
}
