package com.elterio.enyamusic.tools.activity

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.LoopLocalFileUtils
import com.elterio.cyvotec.run.StubLogin
import com.elterio.enyamusic.tools.R
import com.evrilin.android.common.utils.DataStoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * Looper L1, L8, L11 on the looper screen: opened from its guide, tempo and metronome from the
 * bottom bar, the mix saved from the title.
 */
@RunWith(RobolectricTestRunner::class)
class LooperScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps after a pause, so the buttons' double-tap guard lets it through. */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(450)
        v.performClick()
    }

    private fun layout(activity: Activity) = activity.window.decorView.apply {
        idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun openRecordSetTempoAndMetronomeThenSave() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        DataStoreUtils.putData("IS_NOT_SHOW_TIPS", true)

        // L1: the guide opens the looper and closes itself.
        val guide = Robolectric.buildActivity(LooperGuideActivity::class.java).setup().get()
        tap(guide.findViewById(R.id.guide_iv))
        val intent = shadowOf(guide).nextStartedActivity
        assertEquals(NewLoopActivity::class.java.name, intent.component!!.className)
        assertTrue(guide.isFinishing)
        val activity = Robolectric.buildActivity(NewLoopActivity::class.java, intent).setup().get()
        var decor = layout(activity)

        // One track recorded for two seconds.
        val rows = decor.findViewById<RecyclerView>(R.id.track_rv)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.play_tv).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.play_tv).performClick()
        decor = layout(activity)

        // L8: tempo typed into the BPM dial.
        tap(decor.findViewById(R.id.bpm_ll))
        idle()
        decor.findViewById<View>(R.id.tv_bpm).performClick()
        decor.findViewById<EditText>(R.id.bpmEt).apply {
            setText("100")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        idle()
        assertEquals("100", decor.findViewById<TextView>(R.id.bpm_tv).text.toString())

        // L8: metronome switched to 3/4.
        tap(decor.findViewById(R.id.metronome_ll))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(423, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        tap(findText(popup.contentView, "3/4")!!)
        idle()
        assertEquals("3/4", decor.findViewById<TextView>(R.id.tv_metronome).text.toString())

        // L11: the mix saved as an MP3 under the typed name.
        tap(decor.findViewById(R.id.save_iv))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.file_name_et).setText("take one")
        dialog.findViewById<View>(R.id.bt_right).performClick()
        StubLogin.waitFor { DataStoreUtils.getData("LOOP_LOCAL_FILE_SP_NAME", "").contains("take one") }
        val saved = LoopLocalFileUtils.getLocalFileListFromSp().firstOrNull()
        assertNotNull(saved)
        assertEquals("take one", saved!!.fileName)
        assertTrue(saved.filePath.endsWith(".mp3") && File(saved.filePath).length() > 0)
    }
}
