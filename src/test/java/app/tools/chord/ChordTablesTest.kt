package app.tools.chord

import android.graphics.Canvas
import android.graphics.Paint
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.view.ChordDectorView
import com.elterio.enyamusic.tools.model.ChordData
import common.api.utils.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chord tables (assets/chords) as the dictionary and common-chord screens read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChordTablesTest {
    private val notes = ChordData.KEYS
    private val guitar = intArrayOf(40, 45, 50, 55, 59, 64)   // E2 A2 D3 G3 B3 E4
    private val ukulele = intArrayOf(67, 60, 64, 69)          // G4 C4 E4 A4
    private val intervals = mapOf(
        "" to listOf(0, 4, 7), "m" to listOf(0, 3, 7), "7" to listOf(0, 4, 7, 10), "maj7" to listOf(0, 4, 7, 11),
        "m7" to listOf(0, 3, 7, 10), "6" to listOf(0, 4, 7, 9), "m6" to listOf(0, 3, 7, 9),
        "9" to listOf(0, 4, 7, 10, 14), "add9" to listOf(0, 4, 7, 14), "sus2" to listOf(0, 2, 7),
        "sus4" to listOf(0, 5, 7), "dim" to listOf(0, 3, 6), "aug" to listOf(0, 4, 8), "mmaj7" to listOf(0, 3, 7, 11),
        "madd9" to listOf(0, 3, 7, 14), "7sus4" to listOf(0, 5, 7, 10), "7b5" to listOf(0, 4, 6, 10),
        "7#5" to listOf(0, 4, 8, 10), "7b9" to listOf(0, 4, 7, 10, 13), "7#9" to listOf(0, 4, 7, 10, 15),
        "m7b5" to listOf(0, 3, 6, 10), "69" to listOf(0, 4, 7, 9, 14), "dim7" to listOf(0, 3, 6, 9)
    )

    /** No voicing of these sounds the chord within the 4 rows the diagram draws: listed with none. */
    private val undrawableOnUkulele = setOf("D#madd9")

    /** Opened and parsed as MusicToolApplication does. */
    private fun load(name: String): ArrayList<ChordData> {
        val text = RuntimeEnvironment.getApplication().assets.open("chords/$name").bufferedReader(Charsets.UTF_8).readText()
        return JsonParser.parseList(text, ChordData::class.java)
    }

    /** As MusicToolApplication.loadAllChordsFromAsset: ukulele frets reversed, then grouped by key. */
    private fun allChords(uk: Boolean): Map<String, List<ChordData>> {
        val list = load(if (uk) "all_uk_chord.json" else "all_chord.json")
        if (uk) list.forEach { it.chords.forEach { chord -> chord.frets.reverse() } }
        return LinkedHashMap(list.groupBy { it.key })
    }

    private val diagram = ChordDectorView(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 600, 400) }

    /**
     * Draws the chord as the chord screens do and checks the drawing: the fret label (fret 1 when none
     * shows) is baseFret where that is above 1, each fretted note is a dot, or under a barre, on its string in the row of its
     * fret, within the 4 rows, and nothing else is drawn (a barre's ends are dots too). No attributes:
     * rows of 100 px from y 0.
     */
    private fun assertDrawnWhereItSounds(chord: Chord) {
        val dots = HashSet<Pair<Int, Int>>()
        val barres = ArrayList<Triple<Int, Int, Int>>()   // row, first and last string
        var label: String? = null
        val fretWidth = Paint().apply { textSize = 40f }.measureText("10")
        val gridWidth = 540f - fretWidth
        val canvas = object : Canvas() {
            fun col(x: Float) = Math.round((x - fretWidth) / gridWidth * (chord.frets.size - 1))
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                if (paint.style == Paint.Style.FILL) dots += col(cx) to Math.round((cy + 50) / 100)
            }
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                barres += Triple(Math.round((top + 90) / 100), col(left), col(right))
            }
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { label = text }
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {}
        }
        diagram.chord = chord
        diagram.draw(canvas)
        val where = "${chord.name} ${chord.frets.toList()} label $label dots $dots barres $barres"
        val top = label?.toInt() ?: 1
        if (chord.baseFret > 1) assertEquals(where, chord.baseFret, top)
        val frets = chord.frets
        for (string in frets.indices) if (frets[string] > 0) {
            val row = frets[string] - top + 1
            assertTrue(where, row in 1..4)
            assertTrue(where, (string to row) in dots || barres.any { it.first == row && string in it.second..it.third })
        }
        // a dot that is not a barre's end is a note
        dots.filter { (string, row) -> barres.none { it.first == row && (string == it.second || string == it.third) } }
            .forEach { (string, row) -> assertEquals(where, frets[string], row + top - 1) }
        barres.forEach { (row, from, to) -> assertTrue(where, (from..to).all { frets[it] >= row + top - 1 }) }
    }

    /**
     * Sounded pitch classes equal the chord's tones (a chord of 4+ tones may leave out its fifth), and
     * the diagram shows each note at the fret it sounds.
     */
    private fun assertSoundsChord(tuning: IntArray, root: Int, quality: String, chord: Chord) {
        val name = chord.name
        val frets = chord.frets
        assertEquals(name, tuning.size, frets.size)
        val tones = intervals.getValue(quality).map { (root + it) % 12 }.toSet()
        val sounded = frets.indices.filter { frets[it] >= 0 }.map { (tuning[it] + frets[it]) % 12 }.toSet()
        val withoutFifth = tones - (root + 7) % 12
        assertTrue("$name ${frets.toList()}", sounded == tones || (tones.size > 3 && sounded == withoutFifth))
        assertDrawnWhereItSounds(chord)
    }

    @Test
    fun everyVoicingSoundsItsChord() {
        for (uk in listOf(false, true)) {
            val tuning = if (uk) ukulele else guitar
            for ((key, list) in allChords(uk)) {
                val root = notes.indexOf(key)
                for (data in list) {
                    assertTrue(data.suffix, data.chords.isNotEmpty() || uk && data.suffix in undrawableOnUkulele)
                    for (chord in data.chords) {
                        assertEquals(data.suffix, chord.name)
                        assertSoundsChord(tuning, root, data.suffix.removePrefix(key), chord)
                        if (!uk) {
                            val lowest = chord.frets.indices.filter { chord.frets[it] >= 0 }
                                .minBy { guitar[it] + chord.frets[it] }
                            assertEquals("${chord.name} bass", root, (guitar[lowest] + chord.frets[lowest]) % 12)
                        }
                    }
                }
            }
        }
    }

    @Test
    fun aChartStartsAtItsLowestFretWhicheverStringHoldsIt() {
        assertSoundsChord(guitar, notes.indexOf("E"), "9", Chord("E9", 1, intArrayOf(-1, 7, 6, 7, 7, 7)))
    }

    @Test
    fun dictionaryFindsEveryChordItLists() {
        for (uk in listOf(false, true)) {
            val map = allChords(uk)
            val suffixMap = if (uk) ChordData.SUFFIX_UK_MAP else ChordData.SUFFIX_GUITAR_MAP
            for (key in ChordData.KEYS) for ((first, seconds) in suffixMap) for (second in seconds.ifEmpty { listOf("") }) {
                val name = "$key$first$second"
                val data = map[key]?.firstOrNull { it.suffix == name }
                assertTrue("$name uk=$uk", data != null && (data.chords.isNotEmpty() || uk && name in undrawableOnUkulele))
            }
        }
    }

    @Test
    fun commonChordsAreTheSevenDiatonicTriads() {
        val guitarTonalities = load("common_chord.json")
        for ((file, tuning) in listOf("common_chord.json" to guitar, "common_chord_ukulele.json" to ukulele)) {
            val list = load(file)
            // The tonality column is built from the guitar list, so both list the same tonalities.
            assertEquals(guitarTonalities.map { it.tonality }, list.map { it.tonality })
            for (data in list) {
                val tonic = pitchClass(data.tonality)
                assertEquals(data.tonality, data.chords.first().name)
                data.chords.forEachIndexed { degree, chord ->
                    val step = listOf(0, 2, 4, 5, 7, 9, 11)[degree]
                    val quality = listOf("", "m", "m", "", "", "m", "dim")[degree]
                    assertEquals(chord.name, (tonic + step) % 12, pitchClass(chord.name.removeSuffix(quality)))
                    assertSoundsChord(tuning, (tonic + step) % 12, quality, chord)
                }
                assertEquals(7, data.chords.size)
            }
        }
    }

    private fun pitchClass(note: String): Int =
        note.drop(1).fold("CDEFGAB".indexOf(note[0]).let { listOf(0, 2, 4, 5, 7, 9, 11)[it] }) { pc, c ->
            pc + if (c == '#') 1 else -1
        }.mod(12)
}
