package app.tools.chord

import com.elterio.enyamusic.tools.model.ChordData

/**
 * The chord tables loaded from assets/chords by MusicToolApplication: all chords grouped by key, and
 * the common chords per tonality. Each stays null until its load has run.
 */
object ChordRepository {
    @Volatile
    private var allChords: LinkedHashMap<String, List<ChordData>>? = null
    @Volatile
    private var allUkChords: LinkedHashMap<String, List<ChordData>>? = null
    @Volatile
    private var commonChords: ArrayList<ChordData>? = null
    @Volatile
    private var commonUkChords: ArrayList<ChordData>? = null

    fun setAllChords(chords: LinkedHashMap<String, List<ChordData>>) {
        allChords = chords
    }

    fun setAllUkChords(chords: LinkedHashMap<String, List<ChordData>>) {
        allUkChords = chords
    }

    fun setCommonChords(chords: ArrayList<ChordData>) {
        commonChords = chords
    }

    fun setCommonUkChords(chords: ArrayList<ChordData>) {
        commonUkChords = chords
    }

    fun guitarMap(): Map<String, List<ChordData>>? = allChords

    fun ukuleleMap(): Map<String, List<ChordData>>? = allUkChords

    fun guitarTonalities(): List<ChordData>? = commonChords

    fun ukuleleTonalities(): List<ChordData>? = commonUkChords
}
