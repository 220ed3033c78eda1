package com.elterio.cyvotec.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import app.common.ui.dialog.EnyaCommonDialog
import app.util2.EventBus
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.event.MetronomeProgressEvent
import com.elterio.enyamusic.tools.service.MetronomeService
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Metronome M1 and M7 from the tool home: play and stop; the mute tip when the music stream is silent. */
@RunWith(RobolectricTestRunner::class)
class MetronomeHomeTest {
    private val beats = ArrayList<Int>()

    @Subscribe
    fun onBeat(event: MetronomeProgressEvent) {
        beats.add(event.position)
    }

    @After
    fun tearDown() = EventBus.getInstance().unregister(this)

    private fun openHome(musicVolume: Int): MyMetronomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MetronomeService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MetronomeService::class.java), service.onBind(Intent()))
        val controller = Robolectric.buildActivity(MyMetronomeActivity::class.java)
        (controller.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0)
        val home = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun playSoundsTheBeatsAndASecondTapStopsThem() {
        EventBus.getInstance().register(this)
        val home = openHome(5)
        assertFalse(ShadowDialog.getShownDialogs().any { it is EnyaCommonDialog })
        val play = home.findViewById<android.view.View>(R.id.fl_play)
        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(beats.size >= 3)
        assertEquals(0, beats[0])

        Thread.sleep(500) // past the single-click guard
        play.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val heard = beats.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(heard, beats.size)
    }

    @Test
    fun silentMusicStreamShowsTheMuteTip() {
        openHome(0)
        assertTrue(ShadowDialog.getShownDialogs().any { it is EnyaCommonDialog && it.isShowing })
        assertFalse(beats.any())
    }
}
