package com.elterio.cyvotec.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.common.AppSettings
import androidx.drawerlayout.widget.DrawerLayout
import com.elterio.cyvotec.R
import com.elterio.cyvotec.run.PathRecorder
import com.elterio.enyamusic.tools.fragment.TunerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** Shell jobs A3-A5 and tuner T1: the tuner home, the instrument choice and the side menu. */
@RunWith(RobolectricTestRunner::class)
class ToolHomeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PathRecorder.PATHS.clear()
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
    }

    /** The microphone hears a steady sine (16-bit mono, 44.1 kHz). */
    private fun hear(hz: Double) {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var n = 0L
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                var i = 0
                while (i + 1 < size) {
                    val s = (1000 * sin(2 * PI * hz * n++ / 44100)).toInt()
                    data[offset + i] = s.toByte()
                    data[offset + i + 1] = (s shr 8).toByte()
                    i += 2
                }
                return size
            }
        })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tunerHomeOpensWithTheTunerAndTunesAString() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        hear(112.0) // A2 is 110 Hz: +31 cents
        val home = Robolectric.buildActivity(MyTunerActivity::class.java, Intent().putExtra("IS_UKULELE", false))
            .setup().get()
        assertTrue(home.getTunerFragment() is TunerFragment)
        assertTrue(home.getTunerFragment()!!.isAdded)

        val target = home.findViewById<TextView>(R.id.tv_target)
        val cents = home.findViewById<TextView>(R.id.iv_cent_num)
        waitFor { target.text.toString() == "A" && cents.text.isNotEmpty() }
        assertEquals("+3", cents.text.toString()) // +31 cents shown in tens
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_tuner_low).visibility) // too high: loosen
        (home.getTunerFragment() as TunerFragment).clearAll()
    }

    @Test
    fun withoutTheMicrophoneTheHomeAsksForItAndTunesOnceGranted() {
        hear(110.0)
        val home = Robolectric.buildActivity(MyTunerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = home.findViewById<View>(R.id.ll_tuner_bottom).findViewById<TextView>(R.id.tv_tips)
        assertEquals(home.getString(R.string.permission_micro_title), tips.text.toString())
        tips.performClick() // the panel's tip asks for the microphone
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(3001, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        val target = home.findViewById<TextView>(R.id.tv_target)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(target.text.isEmpty()) // the tuner waits for the permission

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        home.onRequestPermissionsResult(3001, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { target.text.toString() == "A" }
        (home.getTunerFragment() as TunerFragment).clearAll()
    }

    @Test
    fun choosingAnInstrumentSavesItThenGoesHomeOrBack() {
        val first = Robolectric.buildActivity(SelectMusicalActivity::class.java).setup().get()
        click(first.findViewById(R.id.selectMusicUkuleleBtn))
        assertEquals(1, AppSettings.getSelectedInstrument(app))
        assertTrue(PathRecorder.PATHS.contains("/app/home"))
        // the interceptor, on ARouter's own thread, sends home to the metronome
        waitFor { PathRecorder.PATHS.contains("/app/music_tools/tool/metronome") }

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
        click(home.findViewById<View>(R.id.title_layout).findViewById(R.id.bt_back))
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        val about = home.findViewById<View>(R.id.aboutUsItem)
        assertEquals("关于我们", about.findViewById<TextView>(R.id.itemNameTv).text.toString())
        click(about)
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
