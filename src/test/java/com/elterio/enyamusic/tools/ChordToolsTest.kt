/*
 * Exercises the chord tools under Robolectric. The dictionary, common-chord, lookup, practice-list
 * and score-practice activities are driven through their bindings and taps. The practice screen is
 * fed fake detection broadcasts, and ChordDetector runs directly on synthesized sine waves. A stub
 * server starts once per class, and setUp polls until ChordRepository's guitar tables are loaded
 * before any test reads them. Taps sleep past the 400 ms double-click window and then drain the
 * main looper, so a click's effects can be checked on the next line. Navigation is checked through
 * PathRecorder.PATHS, which tests clear just before the action.
 */
package com.elterio.enyamusic.tools

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tools.chord.ChordRepository
import app.ui.binding2.ActivityChordDictionaryBinding
import app.ui.binding2.ActivityChordLookupBinding
import app.ui.binding2.ChordPracticeDetailBinding
import app.ui.binding2.ChordPracticeListActivityBinding
import app.ui.binding2.ChordScorePracticeListBinding
import app.ui.binding2.CommonChordBinding
import com.elterio.cyvotec.run.PathRecorder
import com.elterio.enyamusic.chord.ChordDetector
import com.elterio.enyamusic.chord.enums.BroadcastExtra
import com.elterio.enyamusic.chord.enums.BroadcastMessage
import com.elterio.enyamusic.chord.enums.ChordTypeEnum
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.model.trans.TransChordMusicPracticeListTypeData
import com.elterio.enyamusic.common.model.trans.TransChordPracticeDetailTypeData
import com.elterio.enyamusic.common.utils.chord.services.ChordRegService
import com.elterio.enyamusic.common.view.ChordDectorView
import com.elterio.enyamusic.tools.activity.ChordDictionaryActivity
import com.elterio.enyamusic.tools.activity.ChordLookupActivity
import com.elterio.enyamusic.tools.activity.ChordPracticeDetailActivity
import com.elterio.enyamusic.tools.activity.ChordPracticeListActivity
import com.elterio.enyamusic.tools.activity.ChordScorePracticeListActivity
import com.elterio.enyamusic.tools.activity.CommonChordActivity
import com.elterio.enyamusic.tools.views.ChordPraciceListItemView
import com.elterio.enyamusic.tools.views.ChordPracticeSelectItemView
import lib.chord.audio.config.AudioConfig
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** Chord tools: dictionary, common chords, lookup, practice by ear, score practice list. */
@RunWith(RobolectricTestRunner::class)
class ChordToolsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Removes one trailing slash from the base URL, and also publishes the server's Base64
            // public key as rsa.public.key.
            System.setProperty("api.host", server.baseUrl().replace(Regex("/$"), ""))
            System.setProperty("rsa.public.key", server.publicKeyBase64())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A getter, so each read returns the application of the currently running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The tables MusicToolApplication loads at start, off the main thread. */
    @Before
    fun setUp() {
        // Uses the 10-second polling loop below, so a test starts only when both tables are
        // non-null.
        waitFor { ChordRepository.guitarMap() != null && ChordRepository.guitarTonalities() != null }
    }

    /**
     * Runs every task already queued on the paused main looper, without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done, draining the main looper and sleeping 20 ms between checks. Work on other
     * threads gets real time to finish while main-thread posts still run, and an AssertionError is
     * thrown once 10 s of wall-clock time pass.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            idle()
            Thread.sleep(20)
        }
    }

    /** A tap after the app's 400 ms double-click window. */
    private fun tap(view: View) {
        // The sleep is real time, so every tap costs 410 ms even when the previous click was long
        // before.
        Thread.sleep(410)
        view.performClick()
        idle()
    }

    /** Clicks the row of [rv] whose text view [id] shows [text]. */
    private fun clickRow(rv: RecyclerView, id: Int, text: String) {
        // Lays the list out in a 1000x10000 box so its rows are attached as children. The first
        // row whose id text equals text is tapped; first throws NoSuchElementException if no row
        // matches.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 10000)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(id).text.toString() == text }.let { tap(it) }
    }

    /**
     * Depth-first search for the first TextView showing exactly text; unlike a visibility-aware
     * search, it also finds hidden views.
     */
    private fun findText(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Lays the list out, then reads the Chord bound to each row's chord_view in child order; rows
     * without that view are skipped.
     */
    private fun chordsShown(rv: RecyclerView): List<Chord> {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 10000)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<ChordDectorView>(R.id.chord_view)?.chord }
    }

    @Test
    fun dictionaryShowsTheVoicingsOfTheChosenKeyAndType() {
        val activity = Robolectric.buildActivity(ChordDictionaryActivity::class.java).setup().get()
        val b = activity.binding as ActivityChordDictionaryBinding
        clickRow(b.keyRv, R.id.key_tv, "D")
        clickRow(b.suffixRv, R.id.key_tv, "m")
        clickRow(b.suffixRv2, R.id.key_tv, "maj7")
        assertEquals("Dmmaj7", b.chordNameTv.text.toString())
        // another first suffix starts from itself alone, not with the old second suffix
        clickRow(b.suffixRv, R.id.key_tv, "7")
        assertEquals("D7", b.chordNameTv.text.toString())
        val shown = chordsShown(b.chordRv)
        assertTrue(shown.isNotEmpty())
        assertTrue(shown.all { it.name == "D7" })
        // Voicings are expected in ascending base-fret order: the sorted copy must equal the list
        // as shown.
        assertEquals(shown.map { it.baseFret }.sorted(), shown.map { it.baseFret })
    }

    @Test
    fun commonChordsOfTheChosenKey() {
        val activity = Robolectric.buildActivity(CommonChordActivity::class.java).setup().get()
        val b = activity.binding as CommonChordBinding
        idle()
        // On open, the key is expected to be C, with its seven diatonic chords in scale order,
        // ending with the diminished chord on the seventh degree.
        assertEquals(listOf("C", "Dm", "Em", "F", "G", "Am", "Bdim"), chordsShown(b.chordRv).map { it.name })
        assertEquals("吉他", activity.findViewById<TextView>(R.id.tv_tuner_change).text.toString())
        waitFor { b.guideBanner.realCount == 1 } // the guide picture of C, from the server
        b.tonalityRv.measure(0, 0); b.tonalityRv.layout(0, 0, 1000, 10000)
        (0 until b.tonalityRv.childCount).map { b.tonalityRv.getChildAt(it).findViewById<TextView>(R.id.tonality_tv) }
            .first { it.text.toString() == "G调" }.let { tap(it) }
        // After G is chosen, the same seven degrees are expected, built on G.
        assertEquals(listOf("G", "Am", "Bm", "C", "D", "Em", "F#dim"), chordsShown(b.chordRv).map { it.name })
        // Child 6 is the seventh degree, F#dim.
        tap(b.chordRv.getChildAt(6))
        assertEquals(1, b.guideBanner.realCount) // F#dim's
    }

    @Test
    fun lookupNamesTheChordOfTheChosenFrets() {
        val activity = Robolectric.buildActivity(ChordLookupActivity::class.java).setup().get()
        val b = activity.binding as ActivityChordLookupBinding
        /** A string's cell by the word it shows (e.g. 5弦3品), as the start command finds it. */
        fun cell(word: String): View {
            // Lays out the fret grid before every lookup, so each cell is attached; the clickable
            // cell is the label's parent.
            b.fretRv.measure(0, 0); b.fretRv.layout(0, 0, 1000, 10000)
            return findText(b.root, word)!!.parent as View
        }
        // x32010: strings 3 and 1 open, frets 3, 2, 1 on strings 5, 4, 2
        tap(cell("3弦"))
        tap(cell("1弦"))
        tap(cell("6弦"))   // muted stays muted: selected, then closed again
        tap(cell("6弦"))
        tap(cell("5弦3品"))
        tap(cell("4弦1品"))
        // With only some strings chosen, the tip is expected to be visible; after the full C shape
        // is entered it is expected to be gone.
        assertEquals(View.VISIBLE, b.chordTipTv.visibility)
        tap(cell("4弦2品"))   // replaces fret 1 on string 4
        tap(cell("2弦1品"))
        val shown = chordsShown(b.chordRv)
        assertEquals(listOf("C"), shown.map { it.name })
        // Frets run from the 6th string to the 1st, with -1 for muted and 0 for open, so x32010
        // reads -1, 3, 2, 0, 1, 0.
        assertArrayEquals(intArrayOf(-1, 3, 2, 0, 1, 0), shown[0].frets)
        assertEquals(View.GONE, b.chordTipTv.visibility)
        // Taps the clear button by its label; afterwards no chord is expected to match.
        tap(findText(b.root, "清除")!!)
        assertTrue(chordsShown(b.chordRv).isEmpty())
    }

    @Test
    fun practiceListSelectionStartsThePracticeOfThoseChords() {
        val activity = Robolectric.buildActivity(ChordPracticeListActivity::class.java).setup().get()
        val b = activity.binding as ChordPracticeListActivityBinding
        // Sets arrive asynchronously, so the test waits until the panel holds at least one set
        // view.
        waitFor { b.chordListPanel.childCount > 0 }
        val set = b.chordListPanel.getChildAt(0) as ChordPraciceListItemView
        val grid = set.findViewById<ViewGroup>(R.id.chordGridLayout)
        // The first set is expected to show three chords.
        assertEquals(3, grid.childCount)
        PathRecorder.PATHS.clear()
        tap(b.startPracticeBtn)   // nothing chosen: ignored
        assertTrue(PathRecorder.PATHS.isEmpty())
        // Choosing the first chord of the set is what lets the second start tap route to the
        // detail page.
        tap(grid.getChildAt(0))
        tap(b.startPracticeBtn)
        assertEquals(listOf("/tool/chord_practice_detail"), PathRecorder.PATHS)
    }

    @Test
    fun practiceDetailChecksThePlayedNotes() {
        // Grants RECORD_AUDIO to the application before the practice screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val c = Chord("C", 1, intArrayOf(-1, 3, 2, 0, 1, 0))
        val am = Chord("Am", 1, intArrayOf(-1, 0, 2, 2, 1, 0))
        val intent = Intent(app, ChordPracticeDetailActivity::class.java)
            .putExtra("intentData", TransChordPracticeDetailTypeData(arrayListOf(c, am), "room"))
        val activity = Robolectric.buildActivity(ChordPracticeDetailActivity::class.java, intent).setup().get()
        val b = activity.binding as ChordPracticeDetailBinding
        // Advances the main looper clock by 900 ms, so delayed work posted by the activity at
        // start runs before any frame arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        // Sends one fake detection broadcast: a 12-bin chromagram with 1.0 at each given pitch
        // class (0 = C, 2 = D, 4 = E, 7 = G) and fixed values for the other extras. It then idles
        // so the activity's receiver handles it.
        fun frame(vararg notes: Int) {
            val chroma = DoubleArray(12).also { for (n in notes) it[n] = 1.0 }
            app.sendBroadcast(Intent(BroadcastMessage.CHORD_DETECTION_PROCESSED.toString())
                .putExtra(BroadcastExtra.CHROMAGRAM.toString(), chroma)
                .putExtra(BroadcastExtra.CHORD_DETECTED.toString(), intArrayOf(0, 0))
                .putExtra(BroadcastExtra.SPECTRAL_FLATNESS.toString(), 0.5)
                .putExtra(BroadcastExtra.CHORD_DETECTED_PROBABILITY.toString(), 95f))
            idle()
        }
        frame(0, 2, 7)   // C D G: E missing
        frame(0, 2, 7)
        frame(0, 2, 7)
        // Three frames without the E are expected to leave the correct mark hidden.
        assertEquals(View.GONE, b.chordCorrectImg.visibility)
        // C E G; the notes of the last frames are pooled, so the D goes only after a few frames
        repeat(4) { frame(0, 4, 7) }
        assertEquals(View.VISIBLE, b.chordCorrectImg.visibility)
        // Another second of looper time is expected to advance to the next chord: the count reads
        // 1 and the title shows Am, the second chord of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("1", b.countNumberTv.text.toString())
        assertEquals("Am", b.chordDetailView.findViewById<TextView>(R.id.titleNameTv).text.toString())
    }

    @Test
    fun scorePracticeListDropsUnplayedChordsAndStartsTheTabShown() {
        // All six strings are -1, so this chord has no played string.
        val muted = Chord("N.C.", 1, intArrayOf(-1, -1, -1, -1, -1, -1))
        val data = TransChordMusicPracticeListTypeData(
            arrayListOf(Chord("C", 1, intArrayOf(-1, 3, 2, 0, 1, 0)), muted), arrayListOf(Chord("G", 1, intArrayOf(3, 2, 0, 0, 0, 3))))
        val intent = Intent(app, ChordScorePracticeListActivity::class.java).putExtra("intentData", data)
        val activity = Robolectric.buildActivity(ChordScorePracticeListActivity::class.java, intent).setup().get()
        val b = activity.binding as ChordScorePracticeListBinding
        // Read from data after the activity ran: the chord with no played string is expected to
        // have been dropped from normalChordList, leaving only C.
        assertEquals(listOf("C"), data.normalChordList.map { it.name })
        assertEquals(View.VISIBLE, b.xmlChordPanel.visibility)
        // After filtering, both lists still hold a chord, and the pager is expected to have one
        // page for each.
        assertEquals(2, b.vp.adapter!!.count)
        PathRecorder.PATHS.clear()
        tap(b.startPracticeBtn)
        assertEquals(listOf("/tool/chord_practice_detail"), PathRecorder.PATHS)

        val onlyMuted = Intent(app, ChordScorePracticeListActivity::class.java)
            .putExtra("intentData", TransChordMusicPracticeListTypeData(arrayListOf(muted)))
        val closed = Robolectric.buildActivity(ChordScorePracticeListActivity::class.java, onlyMuted).setup().get()
        assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertTrue(closed.isFinishing)
    }

    @Test
    fun detectorNamesASynthesizedChord() {
        // Builds one buffer of AudioConfig.bufferSize samples, summing a unit sine at each
        // frequency and scaling by 6000. With four tones the peak is at most 24000, under the
        // 16-bit limit of 32767.
        fun tones(vararg hz: Double): ShortArray = ShortArray(AudioConfig.bufferSize) { i ->
            (hz.sumOf { sin(2 * PI * it * i / AudioConfig.sampleRate) } * 6000).toInt().toShort()
        }
        // Runs the detector's stages in order: shorts to doubles, window, spectrum, band filter
        // between the configured cutoffs, then detectChordIndex. That returns [root pitch class,
        // chord type ordinal], and [-1, -1] for silence as the last assertion shows.
        fun detect(samples: ShortArray): IntArray {
            val d = ChordDetector
            val spectrum = d.filterSpectrum(
                d.computeSpectrum(d.applyWindow(d.toDoubleSamples(samples), AudioConfig.getWindowFunction()), true),
                AudioConfig.lowCutoff, AudioConfig.highCutoff)
            return d.detectChordIndex(null, spectrum, AudioConfig.getDetectionSettings().detectionMode)
        }
        // C3 E3 G3 C4: C major
        assertArrayEquals(intArrayOf(0, ChordTypeEnum.Major.ordinal), detect(tones(130.81, 164.81, 196.0, 261.63)))
        // getConfidence reflects the last detection; for example, a value of 0.1 gives (1 - 0.1) *
        // 100 = 90, which must exceed the probability threshold.
        assertTrue((1 - ChordDetector.getConfidence()) * 100 > AudioConfig.getProbabilityThreshold())
        // A2 C3 E3 A3: A minor
        assertArrayEquals(intArrayOf(9, ChordTypeEnum.Minor.ordinal), detect(tones(110.0, 130.81, 164.81, 220.0)))
        // silence: no chord
        assertArrayEquals(intArrayOf(-1, -1), detect(ShortArray(AudioConfig.bufferSize)))
    }

    @Test
    fun theRecognitionServiceStopsOnItsDestroyMessage() {
        // Builds and creates the service, then sends the destroy action as a broadcast; the
        // service is expected to stop itself.
        val service = Robolectric.buildService(ChordRegService::class.java).create().get()
        app.sendBroadcast(Intent(BroadcastMessage.DESTROY_EVERSONG_SERVICE.toString()))
        idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
