/*
 * Shows a chord dictionary where the user picks a key, a first suffix and an optional second
 * suffix from three lists, and a three-column grid shows every matching voicing for guitar or
 * ukulele. initView reads the instrument setting, fills the first-suffix list, builds the title
 * toggle and the four adapters, and then calls refreshSuffixList and showChords. Each later click
 * changes one of the current* fields, notifies the affected adapter and reruns those methods. The
 * backing lists are cleared and refilled in place before their adapters are notified. Analytics
 * events mark the first entry and the exit.
 */
package com.elterio.enyamusic.tools.activity

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.view.ChordDectorView
import com.elterio.enyamusic.tools.R
import app.tools.chord.ChordRepository as ChordMaps
import app.ui.binding2.ActivityChordDictionaryBinding
import com.elterio.enyamusic.tools.model.ChordData
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.DividerItemDecorator
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.evrilin.android.common.ui.view.FixGridLayoutManager
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.ViewUtils
import app.util2.AnalyticsTracker
import org.json.JSONObject
import org.koin.android.ext.android.get

/**
 * 和弦图谱
 */
@Route(path = "/tool/chord_dict")
class ChordDictionaryActivity : BaseToolsActivity<ActivityChordDictionaryBinding>() {
    /**
     * Guards sendEnterCp so the enter event is sent at most once per activity instance.
     */
    private var isSendPageEnterCp: Boolean = false
    /**
     * True means guitar and false means ukulele. It chooses the suffix map, the chord map and the
     * cell size, and the title button flips it.
     */
    private var isGuitar: Boolean = false
    private val chordList = ArrayList<Chord>()
    private val suffix2List = ArrayList<String>()
    private val suffixList = ArrayList<String>()
    /**
     * Highlights the matching row in the key list and selects the entry list in the chord map.
     * Reset to the first key whenever the instrument changes.
     */
    private var currentKey = ChordData.KEYS[0]
    /**
     * The key, currentSuffix and currentSuffix2 are concatenated into the string matched against
     * ChordData.suffix. For example, key "A#" with suffixes "m" and "" gives "A#m".
     */
    private var currentSuffix = ""
    private var currentSuffix2 = ""
    private val dividerItemDecoration by lazy {
        DividerItemDecorator(ContextCompat.getDrawable(this@ChordDictionaryActivity, R.drawable.divider_line))
    }

    /**
     * The exit event with stay time is sent whenever finish runs, ahead of the real finish.
     */
    override fun finish() {
        sendExitCp()
        super.finish()
    }

    override fun initView() {
        // The ukulele setting is inverted, so any setting other than ukulele starts on guitar.
        isGuitar = !get<AppSettingModel>().isUkulele()
        suffixList.clear()
        if (isGuitar) {
            // The first key of the suffix map becomes the default first suffix, so the map must
            // not be empty or first() throws.
            currentSuffix = ChordData.SUFFIX_GUITAR_MAP.keys.first()
            suffixList.addAll(ChordData.SUFFIX_GUITAR_MAP.keys.toList())
        } else {
            currentSuffix = ChordData.SUFFIX_UK_MAP.keys.first()
            suffixList.addAll(ChordData.SUFFIX_UK_MAP.keys.toList())
        }
        binding?.run {
            val titleLayout = titleLayout
            titleLayout.title = resources.getString(R.string.music_tool_chord_dictionary_title)
            titleLayout.setTitleBackgroundColor(R.color.color_translate)
            titleLayout.refreshLayout()
            // Inflated without a parent and then attached through addRightView on the title
            // layout.
            val title_right = LayoutInflater.from(this@ChordDictionaryActivity).inflate(R.layout.common_chord_title_right_layout, null)
            val tuner_change = title_right.findViewById<TextView>(R.id.tv_tuner_change)
            tuner_change.text = resources.getString(if (isGuitar) R.string.music_tool_common_chord_guitar_title else R.string.music_tool_common_chord_ukelele_title)
            // The toggle resets the key and first suffix to the new instrument's first entries,
            // because the old selection may not exist in the other map.
            title_right.setOnClickListener {
                isGuitar = !isGuitar
                tuner_change.text = resources.getString(if (isGuitar) R.string.music_tool_common_chord_guitar_title else R.string.music_tool_common_chord_ukelele_title)
                currentKey = ChordData.KEYS[0]
                suffixList.clear()
                if (isGuitar) {
                    currentSuffix = ChordData.SUFFIX_GUITAR_MAP.keys.first()
                    suffixList.addAll(ChordData.SUFFIX_GUITAR_MAP.keys.toList())
                } else {
                    currentSuffix = ChordData.SUFFIX_UK_MAP.keys.first()
                    suffixList.addAll(ChordData.SUFFIX_UK_MAP.keys.toList())
                }
                keyAdapter?.notifyDataSetChanged()
                suffixAdapter?.notifyDataSetChanged()
                // refreshSuffixList must run before showChords so that currentSuffix2 is already
                // "" and the second list matches the new first suffix.
                refreshSuffixList()
                showChords()
                keyRv.smoothScrollToPosition(0)
                suffixRv.smoothScrollToPosition(0)
                suffixRv2.smoothScrollToPosition(0)
            }
            titleLayout.addRightView(title_right)
            chordRv.run {
                layoutManager = FixGridLayoutManager(this@ChordDictionaryActivity, 3)
                chordAdapter = object : CommonAdapter<Chord>(this@ChordDictionaryActivity, R.layout.chord_dictionary_chord_item, chordList) {
                    override fun convert(holder: CommonViewHolder, chord: Chord, pos: Int) {
                        val chordView = holder.getView(R.id.chord_view) as ChordDectorView
                        // Guitar diagrams are 80 by 80 dp, and ukulele diagrams are 60 dp wide by
                        // 80 dp tall. Both sizes are written into the recycled view's layout
                        // params on every bind.
                        if (isGuitar) {
                            chordView.layoutParams.width = ViewUtils.dpToPxInt(this@ChordDictionaryActivity, 80f)
                            chordView.layoutParams.height = ViewUtils.dpToPxInt(this@ChordDictionaryActivity, 80f)
                        } else {
                            chordView.layoutParams.width = ViewUtils.dpToPxInt(this@ChordDictionaryActivity, 60f)
                            chordView.layoutParams.height = ViewUtils.dpToPxInt(this@ChordDictionaryActivity, 80f)
                        }
                        chordView.chord = chord
                        chordView.setOnClickListener { }
                    }
                }
                adapter = chordAdapter
            }
            keyRv.run {
                layoutManager = FixLinearLayoutManager(this@ChordDictionaryActivity)
                addItemDecoration(dividerItemDecoration)
                keyAdapter = object : CommonAdapter<String>(this@ChordDictionaryActivity, R.layout.chord_dictionary_key_item, ChordData.KEYS) {
                    override fun convert(holder: CommonViewHolder, key: String, pos: Int) {
                        val keyFl = holder.getView(R.id.key_fl) as FrameLayout
                        // The row equal to currentKey gets the highlight colour; every other row
                        // is reset to transparent, because rows are recycled.
                        if (key == currentKey) {
                            keyFl.setBackgroundColor(this@ChordDictionaryActivity.resources.getColor(R.color.color_metronome_important))
                        } else {
                            keyFl.setBackgroundColor(this@ChordDictionaryActivity.resources.getColor(R.color.color_translate))
                        }
                        val tv = holder.getView(R.id.key_tv) as TextView
                        // Five sharp keys are labelled with their flat equivalents. The stored key
                        // stays the sharp name used for the lookup.
                        tv.text = when (key) {
                            "A#" -> "A#/Bb"
                            "C#" -> "C#/Db"
                            "D#" -> "D#/Eb"
                            "G#" -> "G#/Ab"
                            "F#" -> "F#/Gb"
                            else -> key
                        }
                        val view = holder.convertView
                        // Choosing a key keeps both suffixes and only reloads the chords.
                        view.setOnClickListener {
                            currentKey = key
                            keyAdapter?.notifyDataSetChanged()
                            showChords()
                        }
                    }
                }
                adapter = keyAdapter
            }
            suffixRv.run {
                layoutManager = FixLinearLayoutManager(this@ChordDictionaryActivity)
                addItemDecoration(dividerItemDecoration)
                suffixAdapter = object : CommonAdapter<String>(this@ChordDictionaryActivity, R.layout.chord_dictionary_suffix_item, suffixList) {
                    override fun convert(holder: CommonViewHolder, suffix: String, pos: Int) {
                        val keyFl = holder.getView(R.id.key_fl) as FrameLayout
                        if (suffix == currentSuffix) {
                            keyFl.setBackgroundColor(this@ChordDictionaryActivity.resources.getColor(R.color.color_metronome_important))
                        } else {
                            keyFl.setBackgroundColor(this@ChordDictionaryActivity.resources.getColor(R.color.color_translate))
                        }
                        val tv = holder.getView(R.id.key_tv) as TextView
                        tv.text = suffix
                        val view = holder.convertView
                        // Choosing a first suffix rebuilds the second-suffix list and clears the
                        // second selection before looking up chords.
                        view.setOnClickListener {
                            currentSuffix = suffix
                            suffixAdapter?.notifyDataSetChanged()
                            refreshSuffixList()
                            showChords()
                        }
                    }
                }
                adapter = suffixAdapter
            }
            suffixRv2.run {
                layoutManager = FixLinearLayoutManager(this@ChordDictionaryActivity)
                addItemDecoration(dividerItemDecoration)
                // Reuses the key row layout, which provides the same key_fl and key_tv ids.
                suffix2Adapter = object : CommonAdapter<String>(this@ChordDictionaryActivity, R.layout.chord_dictionary_key_item, suffix2List) {
                    override fun convert(holder: CommonViewHolder, suffix2: String, pos: Int) {
                        val tv = holder.getView(R.id.key_tv) as TextView
                        tv.text = suffix2
                        val keyFl = holder.getView(R.id.key_fl) as FrameLayout
                        if (suffix2 == currentSuffix2) {
                            keyFl.setBackgroundColor(this@ChordDictionaryActivity.resources.getColor(R.color.color_metronome_important))
                        } else {
                            keyFl.setBackgroundColor(this@ChordDictionaryActivity.resources.getColor(R.color.color_translate))
                        }
                        val view = holder.convertView
                        view.setOnClickListener {
                            // Only the second selection changes, so the key and first-suffix lists
                            // are left as they are.
                            currentSuffix2 = suffix2
                            suffix2Adapter?.notifyDataSetChanged()
                            showChords()
                        }
                    }
                }
                adapter = suffix2Adapter
            }
        }
        refreshSuffixList()
        showChords()
        sendEnterCp()
    }

    override fun getBzType(): String = "5"

    private fun sendEnterCp() {
        // The flag is set before sending, so repeated calls do nothing.
        if (!isSendPageEnterCp) {
            isSendPageEnterCp = true
            get<AnalyticsTracker>().sendEvent("page_enter_chord_dictionary")
        }
    }

    private fun sendExitCp() {
        addStayTime()
        val jsonObject = JSONObject()
        jsonObject.put("stay_time", mStayPageTime / 1000)
        get<AnalyticsTracker>().sendEvent("page_exit_chord_dictionary", jsonObject)
    }

    /**
     * Created in initView. Until then, the safe-call notify in showChords does nothing.
     */
    private var chordAdapter: CommonAdapter<Chord>? = null

    private fun showChords() {
        // If the chosen map is null, nothing is updated, and the title, grid and list keep their
        // previous content.
        val chordMap = if (isGuitar) ChordMaps.guitarMap() else ChordMaps.ukuleleMap()
        var chordData: ChordData? = null
        chordMap?.let {
            val suffix = "$currentKey$currentSuffix$currentSuffix2"
            // For the five sharp keys, the title also shows the flat spelling with the same
            // suffixes. For example, "A#m" is shown as "A#m / Bbm".
            val showSuffix = when (currentKey) {
                "A#" -> "$suffix / Bb$currentSuffix$currentSuffix2"
                "C#" -> "$suffix / Db$currentSuffix$currentSuffix2"
                "D#" -> "$suffix / Eb$currentSuffix$currentSuffix2"
                "G#" -> "$suffix / Ab$currentSuffix$currentSuffix2"
                "F#" -> "$suffix / Gb$currentSuffix$currentSuffix2"
                else -> suffix
            }
            binding?.chordNameTv?.text = showSuffix
            // The entries under the current key are scanned in order, and the first one whose
            // suffix equals the full string wins. If there is no match, or no entries for the key,
            // chordData stays null.
            val chordDatas = it[currentKey]
            chordDatas?.let { chordData2 ->
                for (data in chordData2) {
                    if (data.suffix == suffix) {
                        chordData = data
                        break
                    }
                }
            }
            // The list is always cleared, so a failed lookup leaves an empty grid rather than
            // stale chords.
            chordList.clear()
            // Voicings are ordered by ascending baseFret, so lower positions appear first.
            // sortedBy returns a new list, which is copied into chordList.
            chordData?.chords?.sortedBy { chord -> chord.baseFret }?.let {
                chordList.addAll(it)
            }
            chordAdapter?.notifyDataSetChanged()
            // The scroll back to the first voicing is posted 100 ms later, after the notify call
            // above, instead of running at once.
            postDelayed({
                binding?.chordRv?.smoothScrollToPosition(0)
            }, 100)
        }

    }

    /**
     * These adapters are also null until initView builds them, so earlier notify calls are
     * skipped.
     */
    private var suffixAdapter: CommonAdapter<String>? = null
    private var suffix2Adapter: CommonAdapter<String>? = null
    private var keyAdapter: CommonAdapter<String>? = null

    private fun refreshSuffixList() {
        suffix2List.clear()
        // A new first suffix starts from itself alone ("" second suffix).
        currentSuffix2 = ""
        // The second-suffix options come from the current instrument's map, looked up by the first
        // suffix. If the first suffix has no entry, the list stays empty and only the first suffix
        // is used.
        if (isGuitar) {
            if (ChordData.SUFFIX_GUITAR_MAP.containsKey(currentSuffix))
                // The containsKey check just above means the lookup is not null when !! is
                // applied.
                suffix2List.addAll(ChordData.SUFFIX_GUITAR_MAP[currentSuffix]!!)
        } else {
            if (ChordData.SUFFIX_UK_MAP.containsKey(currentSuffix))
                suffix2List.addAll(ChordData.SUFFIX_UK_MAP[currentSuffix]!!)
        }
        // Notified even when the list was only cleared, so an old second-suffix column does not
        // stay visible.
        suffix2Adapter?.notifyDataSetChanged()
    }
}
