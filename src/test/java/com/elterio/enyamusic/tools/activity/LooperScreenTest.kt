package com.elterio.enyamusic.tools.activity

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.LoopLocalFileUtils
import com.elterio.cyvotec.run.StubLogin
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.looper.NewTrackView
import com.elterio.enyamusic.tools.model.LoopLocalFileModel
import com.evrilin.android.common.utils.DataStoreUtils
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
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The looper screen: opened from its guide, each control with its word, tempo
 * and metronome from the bottom bar, the mix saved from the title under a typed or the default name, rows
 * added and deleted.
 */
@RunWith(RobolectricTestRunner::class)
class LooperScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun findText(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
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

        // the guide opens the looper and closes itself.
        val guide = Robolectric.buildActivity(LooperGuideActivity::class.java).setup().get()
        tap(guide.findViewById(R.id.guide_iv))
        val intent = shadowOf(guide).nextStartedActivity
        assertEquals(NewLoopActivity::class.java.name, intent.component!!.className)
        assertTrue(guide.isFinishing)
        val activity = Robolectric.buildActivity(NewLoopActivity::class.java, intent).setup().get()
        var decor = layout(activity)

        // Each control of the screen shows its word, none over another.
        val words = listOf("列表", "保存", "延迟说明", "延迟测试", "录音", "Track 01", "效果", "导出", "删除", "+ 添加音轨", "速度", "节拍器", "全部播放", "全部删除")
        val shown = words.map { w ->
            val v = findText(decor, w)!!
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            Rect(at[0], at[1], at[0] + v.width, at[1] + v.height).also { assertTrue(w, v.isShown && !it.isEmpty && Rect(0, 0, 1080, 1920).contains(it)) }
        }
        for (i in shown.indices) for (j in i + 1 until shown.size) assertFalse(words[i] + " / " + words[j], Rect.intersects(shown[i], shown[j]))

        // One track recorded for two seconds, through the word beside the row's button.
        val rows = decor.findViewById<RecyclerView>(R.id.track_rv)
        findText(rows, "录音")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        layout(activity)
        findText(rows, "停止录音")!!.performClick()
        decor = layout(activity)
        // the latency test is for an empty loop only.
        assertFalse(decor.findViewById<View>(R.id.fl_test).isEnabled)

        // tempo typed into the BPM dial.
        tap(decor.findViewById(R.id.bpm_ll))
        idle()
        decor.findViewById<View>(R.id.tv_bpm).performClick()
        decor.findViewById<EditText>(R.id.bpmEt).apply {
            setText("100")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        idle()
        assertEquals("100", decor.findViewById<TextView>(R.id.bpm_tv).text.toString())
        // The dial's start is its slowest tempo, the same 40 as typed tempos.
        decor.findViewById<View>(R.id.seek).apply { onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 2f - 10, height / 2f + 10, 0)) }
        idle()
        assertEquals("40", decor.findViewById<TextView>(R.id.bpm_tv).text.toString())

        // metronome switched to 3/4.
        tap(decor.findViewById(R.id.metronome_ll))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(423, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        tap(findText(popup.contentView, "3/4")!!)
        idle()
        assertEquals("3/4", decor.findViewById<TextView>(R.id.tv_metronome).text.toString())

        // the mix saved as an MP3 under the typed name.
        tap(decor.findViewById(R.id.save_iv))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.file_name_et).setText("take one")
        dialog.findViewById<View>(R.id.bt_right).performClick()
        val saved = savedAs("take one")
        assertNotNull(saved)
        assertTrue(saved!!.filePath.endsWith(".mp3") && File(saved.filePath).length() > 0)

        // An empty name saves under the field's default name, its hint.
        tap(decor.findViewById(R.id.save_iv))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        assertNotNull(savedAs("我的Loop"))

        // a row added after a delete takes the free name, not a second "Track 03".
        val trackView = decor.findViewById<NewTrackView>(R.id.track_view)
        rows.getChildAt(1).findViewById<View>(R.id.deleteTrackItemBtn).performClick()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        tap(decor.findViewById(R.id.loopAddTrackView))
        assertEquals(listOf("Track 01", "Track 03", "Track 02"), trackView.loopTrackDataList.map { it.trackName })
        // 全部删除 leaves every row blank, to record again, and the latency test free.
        tap(decor.findViewById(R.id.delete_iv))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        decor = layout(activity)
        assertTrue(trackView.loopTrackDataList.all { it.id == 0L })
        assertNotNull(findText(rows.getChildAt(0), "录音"))
        assertTrue(decor.findViewById<View>(R.id.fl_test).isEnabled)
    }

    /** Waits on the main thread for the save's toast (the list is stored before it), then reads the list once. */
    private fun savedAs(name: String): LoopLocalFileModel? {
        StubLogin.waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        ShadowToast.reset()
        return LoopLocalFileUtils.getLocalFileListFromSp().firstOrNull { it.fileName == name }
    }
}
