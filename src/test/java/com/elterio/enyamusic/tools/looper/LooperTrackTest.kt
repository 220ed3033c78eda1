/*
 * Hosts a NewTrackView in a plain AppCompatActivity, links it to a real Loop through setLoop, and
 * drives it by clicking row views. Mixer settings sent to the engine are read back from
 * ShadowLoop's mix map, keyed as kind:trackId, while track state is read from loopTrackDataList.
 * row() lays the window out and binds the holder at a position, so it has to run before any row
 * view is used. recordFirstTrack is the shared start for tests that need a recorded track, and the
 * tip and latency values go through DataStoreUtils.
 */
package com.elterio.enyamusic.tools.looper

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.loop.dialog.LooperDialogManager
import app.ui.binding2.LooperTrackItemViewBinding
import com.elterio.enyamusic.oboe.Loop
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.TrackStatus
import com.evrilin.android.common.utils.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stubs.shadows.ShadowLoop
import java.time.Duration

/**
 * The looper's track list: record a track, play/stop it, its volume and mute,
 * its effects, and the latency dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LooperTrackTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var loop: Loop
    private lateinit var view: NewTrackView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The map is kept by the Loop's shadow, with per-track values stored under keys such as
     * volume:<id>.
     */
    private fun mix() = Shadow.extract<ShadowLoop>(loop).mix
    private fun data(pos: Int) = view.loopTrackDataList[pos]

    /**
     * Idles, then measures and lays out the window so the RecyclerView has bound holders; an
     * unbound position gives null from findViewHolderForAdapterPosition and the !! then throws.
     */
    private fun row(pos: Int): LooperTrackItemViewBinding {
        idle()
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val rv = view.findViewById<RecyclerView>(R.id.track_rv)
        return LooperTrackItemViewBinding.bind(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }

    /**
     * Sets the progress, then calls the registered listener directly with fromUser true, as a
     * touch drag would report it.
     */
    private fun drag(seekBar: SeekBar, progress: Int) {
        seekBar.progress = progress
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, progress, true)
    }

    @Before
    fun setUp() {
        // Gives the data directory's StatFs 1,000,000 blocks, with 500,000 free and 500,000
        // available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        loop = Loop()
        loop.init(activity.assets, "qupu_tick_strong2.mp3", "second_strong2.mp3", "qupu_tick_weak2.mp3", 4, 4, 80)
        view = NewTrackView(activity)
        activity.setContentView(view)
        view.setLoop(loop, LooperDialogManager(activity))
        // Runs what setContentView and setLoop posted before the first row lookup.
        idle()
    }

    /** Records track 1 through the first-time tip dialog; the tip is not shown again. */
    private fun recordFirstTrack() {
        // The first record brings up the tip dialog; bt_right accepts it and recording starts at
        // once.
        row(0).playTv.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        assertEquals(Loop.LoopStatus.RECORDING, loop.getCurrentStatus())
        idle()
        assertEquals(TrackStatus.RECORDING, data(0).trackStatus)
        // Two seconds of looper time pass, then the same button stops the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        row(0).playTv.performClick()
        idle()
    }

    @Test
    fun recordThenPlayAndStopTheTrack() {
        recordFirstTrack()
        // A nonzero id marks the row as recorded.
        assertNotEquals(0L, data(0).id)
        assertEquals(TrackStatus.PREPARE, data(0).trackStatus)
        assertEquals(Loop.LoopStatus.NONE, loop.getCurrentStatus())
        assertTrue(DataStoreUtils.getData("IS_NOT_SHOW_TIPS", false))

        row(0).playTv.performClick()
        idle()
        assertEquals(Loop.LoopStatus.PLAYING, loop.getCurrentStatus())
        assertEquals(TrackStatus.PLAYING, data(0).trackStatus)
        assertTrue(data(0).isPlaying)
        row(0).playTv.performClick()
        idle()
        assertEquals(Loop.LoopStatus.NONE, loop.getCurrentStatus())
        assertEquals(TrackStatus.PREPARE, data(0).trackStatus)

        // The tip was stored, so the next blank row records at once.
        row(1).playTv.performClick()
        assertEquals(Loop.LoopStatus.RECORDING, loop.getCurrentStatus())
    }

    @Test
    fun volumeAndMuteReachTheLoop() {
        recordFirstTrack()
        val id = data(0).id
        drag(row(0).volumeSeekBar, 30)
        // Progress 30 reaches the engine as a volume of 0.3 under this track's id.
        assertEquals(0.3f, mix()["volume:$id"]!!, 0.001f)

        // Playing all tracks from the loop puts the recorded row into NO_MUTE, where its button
        // toggles mute instead of play.
        loop.playAllTrack()
        idle()
        assertEquals(TrackStatus.NO_MUTE, data(0).trackStatus)
        row(0).playTv.performClick()
        assertEquals(TrackStatus.MUTE, data(0).trackStatus)
        // Mute is stored as 1f when on and 0f when off.
        assertEquals(1f, mix()["mute:$id"])
        loop.stopAllTrack()
        idle()
        // Stopping all tracks returns the row to PREPARE and clears its mute.
        assertEquals(TrackStatus.PREPARE, data(0).trackStatus)
        assertEquals(0f, mix()["mute:$id"])
    }

    @Test
    fun effectPanelSetsTheTrackEffects() {
        recordFirstTrack()
        val id = data(0).id
        row(0).tvEffect.performClick()
        idle()
        val decor = activity.window.decorView
        // cb_effect turns the track's effect on (1f); the delay and chorus seekbars then send
        // their progress as echo and chorus.
        decor.findViewById<View>(R.id.cb_effect).performClick()
        assertEquals(1f, mix()["effect:$id"])
        drag(decor.findViewById(R.id.delaySeekbar), 40)
        drag(decor.findViewById(R.id.chorusSeekbar), 25)
        assertEquals(40f, mix()["echo:$id"])
        assertEquals(25f, mix()["chorus:$id"])
        // The echo value is also kept in the track data, as an Int.
        assertEquals(40, data(0).echo)
    }

    /** Add hides at 8 rows and comes back once a row is deleted. */
    @Test
    fun addComesBackAfterDeletingFromEightRows() {
        val add = view.findViewById<View>(R.id.loopAddTrackView)
        // Setup gives three rows, so five adds reach eight, and at eight the add view hides.
        repeat(5) { add.performClick() }
        assertEquals(8, view.loopTrackDataList.size)
        assertFalse(add.isShown)
        row(7).deleteTrackItemBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        idle()
        assertTrue(add.isShown)
        // One add after the delete brings the list back to 8 rows.
        add.performClick()
        assertEquals(8, view.loopTrackDataList.size)
    }

    @Test
    fun latencyDialogShowsTheMeasureAndSavesIt() {
        view.findViewById<View>(R.id.fl_test).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.fl_add).performClick()
        dialog.findViewById<View>(R.id.fl_add).performClick()
        assertEquals("2", dialog.findViewById<EditText>(R.id.tv_delay_time).text.toString())
        // The engine reports a measured latency.
        loop.onLatencyTest(35)
        // Idling lets the reported 35 reach the dialog's field, replacing the 2 set by the clicks.
        idle()
        assertEquals("35", dialog.findViewById<EditText>(R.id.tv_delay_time).text.toString())
        // OK stores the value under LATENCY_TIME and sets it on the loop, where it reads back as
        // 35.0.
        dialog.findViewById<View>(R.id.bt_ok).performClick()
        assertEquals(35L, DataStoreUtils.getData("LATENCY_TIME", 0L))
        assertEquals(35.0, loop.getTimestampLatency(), 0.0)
    }
}
