/*
 * Drives the metronome screen of the tool home under Robolectric, with the metronome service's
 * binder handed to bindService so the screen connects to a service built in the test. openHome
 * sets the music stream volume before the activity starts, and that volume decides whether the
 * mute tip appears. Beats reach the test as events, collected in beats once the test registers
 * itself on the event bus. Clicks sleep on the wall clock before tapping because the app ignores
 * taps that come too close together. The main looper is then idled or advanced so that posted work
 * and timed beats run.
 */
package com.elterio.cyvotec.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.ui.dialog.EnyaCommonDialog
import app.util2.EventBus
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.event.MetronomeProgressEvent
import com.elterio.enyamusic.tools.service.MetronomeService
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The metronome from the tool home: play and stop; the tempo range and signature popups; a
 * beat light's accent; the mute tip when the music stream is silent. */
@RunWith(RobolectricTestRunner::class)
class MetronomeHomeTest {
    /**
     * Positions of beat events, in arrival order. The list fills only while this instance is
     * registered on the event bus, and only the play test registers it.
     */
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
        // Makes the app's bindService for the metronome component return this service's binder, so
        // the activity's bind reaches the service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MetronomeService::class.java), service.onBind(Intent()))
        val intent = Intent(app, MyMetronomeActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0)) // declared in the manifest
        val controller = Robolectric.buildActivity(MyMetronomeActivity::class.java, intent)
        (controller.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0)
        val home = controller.setup().get()
        // Runs what starting posted to the main looper, so the service connection and any dialog
        // are in place before the test looks.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun playSoundsTheBeatsAndASecondTapStopsThem() {
        EventBus.getInstance().register(this)
        val home = openHome(5)
        assertFalse(ShadowDialog.getShownDialogs().any { it is EnyaCommonDialog })
        val play = home.findViewById<android.view.View>(R.id.fl_play)
        Thread.sleep(500) // past the single-click guard (the wall clock; another test's last click may be recent)
        play.performClick()
        // Advances the looper's clock by 3 seconds so the timed beats fire. In that time at least
        // three beats must arrive, and the first must be position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(beats.size >= 3)
        assertEquals(0, beats[0])

        Thread.sleep(500) // past the single-click guard
        play.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The count is taken once the stop has been processed. Three more seconds of clock must
        // then add no beat.
        val heard = beats.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(heard, beats.size)
    }

    /** The one view on screen showing this text, once the screen has been laid out. */
    private fun shown(home: MyMetronomeActivity, text: String): View {
        // Lets layout run first, so visibility and positions are real when the views are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val found = ArrayList<View>()
        // Collects every view whose text contains the given text, ignoring case, so a partial
        // match also counts.
        home.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // single fails when no match, or more than one, is actually visible on screen. This keeps
        // the tap on the intended row.
        return found.single { it.isShown && it.getGlobalVisibleRect(Rect()) }
    }

    private fun click(v: View) {
        Thread.sleep(410) // past the single-click guard
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun popupsSetTheTempoRangeAndTheSignatureAndALightItsAccent() {
        val home = openHome(5)
        click(home.findViewById(R.id.tv_bpm_range))
        // The tap goes to the popup row that holds the label, not to the label itself. Choosing
        // that row moves the tempo to 120.
        click(shown(home, "Allegro").parent as View)
        assertEquals("120", home.findViewById<TextView>(R.id.tv_bpm).text.toString())
        click(home.findViewById(R.id.fl_beat_count))
        click(shown(home, "6/8"))
        assertEquals("6/8", home.findViewById<TextView>(R.id.tv_beat_count).text.toString())

        val lights = home.findViewById<View>(R.id.metronome_light_view).findViewById<ViewGroup>(R.id.fl_root)
        // A 6/8 signature gives six beat lights, so index 5 is the last one.
        assertEquals(6, lights.childCount)
        val light = lights.getChildAt(5) as ImageView
        assertTrue(light.width > 0 && light.x >= 0 && light.x + light.width <= lights.width) // on screen
        assertEquals(3, light.drawable.level) // weak
        click(light)
        assertEquals(4, light.drawable.level) // silent
    }

    @Test
    fun silentMusicStreamShowsTheMuteTip() {
        openHome(0)
        // With the music stream at 0, the home shows the common dialog as soon as it opens.
        assertTrue(ShadowDialog.getShownDialogs().any { it is EnyaCommonDialog && it.isShowing })
        assertFalse(beats.any())
    }
}
