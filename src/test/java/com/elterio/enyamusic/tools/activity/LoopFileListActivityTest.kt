/*
 * Saves one real recording through the Loop engine and the saved-loop list, then drives
 * LoopFileListActivity in Robolectric. The test finds the row by its name in the laid-out view
 * tree and starts playback from the row's play button. It then enters edit mode, which stops
 * playback, and selects the row and deletes it through the confirm dialog. Last, it checks that
 * the file, the stored list entry, the edit panel and the row's text are all gone.
 */
package com.elterio.enyamusic.tools.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.audio.AudioProcessUtils
import app.audio.LoopLocalFileUtils
import app.ui.binding2.LoopLocalFileListAdapterLayoutBinding
import com.elterio.cyvotec.run.StubLogin
import com.elterio.enyamusic.oboe.Loop
import com.elterio.enyamusic.tools.R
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
import java.io.File
import java.time.Duration

/**
 * The saved loops are listed, one plays, and in edit mode it is deleted with its file.
 */
@RunWith(RobolectricTestRunner::class)
class LoopFileListActivityTest {

    /**
     * Runs every task already queued on the paused main looper, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search from v for a TextView whose text equals text exactly; returns the first
     * match in child order, or null, and also looks inside hidden views.
     */
    private fun findText(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** A one-second loop, exported by the loop engine and recorded in the saved-loop list. */
    private fun saveLoop(name: String): String {
        val loop = Loop()
        loop.init(RuntimeEnvironment.getApplication().assets, "qupu_tick_strong2.mp3", "second_strong2.mp3", "qupu_tick_weak2.mp3", 4, 4, 80)
        loop.startRecord()
        // Moving the main looper's clock by one second gives the recording its length before it is
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        loop.stopRecording()
        val path = AudioProcessUtils.getInstance().getLoopOutFile(name)
        assertTrue(loop.exportWaveFile(path))
        LoopLocalFileUtils.addModel(System.currentTimeMillis(), name, path, 1000)
        return path
    }

    @Test
    fun listsPlaysAndDeletesASavedLoop() {
        val path = saveLoop("my loop")
        // setup() runs create, start and resume, so the activity reads the list after saveLoop has
        // added the entry.
        val activity = Robolectric.buildActivity(LoopFileListActivity::class.java).setup().get()
        idle()
        val decor = activity.window.decorView
        // Robolectric does not lay out the decor view on its own, so it is measured and laid out
        // here at 1080x1920, twice over.
        repeat(2) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
        }
        val name = findText(decor, "my loop")
        assertNotNull(name)
        // The first child of the RecyclerView is the row for the only saved loop.
        val row = LoopLocalFileListAdapterLayoutBinding.bind(decor.findViewById<ViewGroup>(R.id.loopLocalFileRv).getChildAt(0))

        row.localFilePlayBtn.performClick()
        // The model is taken from the adapter so its isPlaying flag can be polled.
        val model = LoopFileListActivity.localListView(activity)!!.items[0]
        StubLogin.waitFor { model.isPlaying } // the file is read on an IO thread

        decor.findViewById<View>(R.id.tv_opt).performClick()
        idle()
        assertEquals(View.VISIBLE, decor.findViewById<View>(R.id.bottomEditPanel).visibility)
        // Entering edit mode stops the playback started above.
        assertFalse(model.isPlaying)
        row.llRoot.performClick()
        decor.findViewById<View>(R.id.deleteAudioBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        idle()
        assertFalse(File(path).exists())
        assertTrue(LoopLocalFileUtils.getLocalFileListFromSp().isEmpty())
        assertEquals(View.GONE, decor.findViewById<View>(R.id.bottomEditPanel).visibility)
        assertEquals(null, findText(decor, "my loop"))
    }
}
