/*
 * Lets the user mark each string as open, muted or pressed at one fret, then lists every chord
 * from the chord tables whose fret array equals that pattern. The frets array is the only shared
 * state. Header callbacks write 0 or -1 into it, fret-row callbacks write the fret number, and
 * every change ends in search(), which refills chordList and refreshes the grid. Switching
 * instrument calls initStrings(), which sizes frets to 6 or 4 strings, inflates a new header and
 * builds a new fret adapter, so the old selection is dropped.
 */
package com.elterio.enyamusic.tools.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.binding2.ActivityChordLookupBinding
import app.ui.binding2.ChordLookupFretBinding
import app.ui.binding2.ChordLookupHeaderBinding
import app.ui.binding2.ChordLookupHeaderBinding2
import app.ui.binding2.ChordLookupUkFretBinding
import app.util2.AnalyticsTracker
import app.util2.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.view.ChordDectorView
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.chord.LookupStringView
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import com.evrilin.android.common.ui.view.FixGridLayoutManager
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import common.config.CpCommonConstants
import org.json.JSONObject
import org.koin.android.ext.android.get
import app.tools.chord.ChordRepository as ChordMaps

/**
 * 和弦查询: per string, open or muted in the header row or one fret in the fret rows; the voicings
 * of the chord tables whose frets are exactly these are shown.
 */
@Route(path = "/tool/chord_lookup")
class ChordLookupActivity : BaseToolsActivity<ActivityChordLookupBinding>() {
    /**
     * Read from AppSettingModel in initView and flipped by the title switch. It picks the string
     * count, the layouts, the chord map that is searched and the width of each chord cell.
     */
    private var isGuitar = true
    /** Per string as in Chord.frets: -1 muted, 0 open, n fret n. */
    private var frets = IntArray(6) { -1 }
    /**
     * Fixed data list of fretAdapter: the row at position i shows fret i + 1, up to FRET_COUNT.
     * Rows are only rebound and never re-listed.
     */
    private val fretList = (1..FRET_COUNT).toList()
    /**
     * Backing list handed to chordAdapter. search clears and refills this same instance, so it
     * must never be reassigned.
     */
    private val chordList = ArrayList<Chord>()
    /**
     * Indexed like frets. The fret-cell callbacks reset these views, so the header shows whether a
     * string is open, muted or fretted lower down.
     */
    private var headerViews: List<LookupStringView> = emptyList()
    private var fretAdapter: CommonAdapter<Int>? = null
    private var chordAdapter: CommonAdapter<Chord>? = null

    /**
     * The chord adapter and the tip view must exist before initStrings runs, because initStrings
     * ends in search, which notifies chordAdapter and writes chordTipTv.
     */
    override fun initView() {
        isGuitar = !get<AppSettingModel>().isUkulele()
        binding?.run {
            titleLayout.title = "和弦查询"
            val titleRight = LayoutInflater.from(this@ChordLookupActivity).inflate(R.layout.common_chord_title_right_layout, null)
            val tunerChange = titleRight.findViewById<TextView>(R.id.tv_tuner_change)
            tunerChange.text = instrumentName()
            // A switch rebuilds header, fret rows and results through initStrings. The chord cell
            // width reads isGuitar at bind time, so it follows on the next refresh.
            titleRight.setOnClickListener(ChordLookupSecondSingleClickListener({
                isGuitar = !isGuitar
                tunerChange.text = instrumentName()
                initStrings()
            }, titleRight))
            titleLayout.addRightView(titleRight)
            chordClearIv.setOnClickListener(ChordLookupSingleClickListener({ clear() }, chordClearIv))
            fretRv.layoutManager = FixLinearLayoutManager(this@ChordLookupActivity)
            chordRv.layoutManager = FixGridLayoutManager(this@ChordLookupActivity, 3)
            chordAdapter = object : CommonAdapter<Chord>(this@ChordLookupActivity, R.layout.chord_lookup_chord_item, chordList) {
                override fun convert(holder: ViewHolder, chord: Chord, position: Int) {
                    holder.getView<TextView>(R.id.chord_tv).text = chord.name
                    val chordView = holder.getView<ChordDectorView>(R.id.chord_view)
                    // Guitar diagrams are 80dp wide and ukulele diagrams 60dp; both are 80dp high.
                    chordView.layoutParams.width = ViewUtils.dpToPxInt(this@ChordLookupActivity, if (isGuitar) 80f else 60f)
                    chordView.layoutParams.height = ViewUtils.dpToPxInt(this@ChordLookupActivity, 80f)
                    chordView.chord = chord
                }
            }
            chordRv.adapter = chordAdapter
        }
        initStrings()
        get<AnalyticsTracker>().track(CpCommonConstants.PAGE_ENTER_LOOKUP_CHORD)
    }

    private fun instrumentName() = resources.getString(
        if (isGuitar) R.string.music_tool_common_chord_guitar_title else R.string.music_tool_common_chord_ukelele_title
    )

    /** Header and fret rows for the current instrument, every string muted. */
    private fun initStrings() {
        val binding = binding ?: return
        // A new array, not fill, because the length changes with the instrument: 6 for guitar, 4
        // for ukulele.
        frets = IntArray(if (isGuitar) 6 else 4) { -1 }
        val inflater = LayoutInflater.from(this)
        // The old header is removed before the new one is inflated with attachToRoot true, so only
        // one header row is ever shown.
        binding.chordContentFl.removeAllViews()
        headerViews = if (isGuitar) {
            ChordLookupHeaderBinding.inflate(inflater, binding.chordContentFl, true).run {
                listOf(lookupStringView1, lookupStringView2, lookupStringView3, lookupStringView4, lookupStringView5, lookupStringView6)
            }
        } else {
            ChordLookupHeaderBinding2.inflate(inflater, binding.chordContentFl, true).run {
                listOf(lookupStringView1, lookupStringView2, lookupStringView3, lookupStringView4)
            }
        }
        headerViews.forEachIndexed { string, view ->
            // Strings are named from the highest-numbered (frets[0]) down, e.g. 6弦 to 1弦.
            view.findViewById<TextView>(R.id.string_view_tv).text = "${headerViews.size - string}弦"
            view.isHeader = true
            // Starts in the muted look, matching the -1 just written into frets.
            view.resetToClose()
            view.setSelectCallBack(object : LookupStringView.SelectCallBack {
                override fun onSelected(isSelected: Boolean) {
                    // Open (selected) or muted: either way the string's fret goes.
                    frets[string] = if (isSelected) 0 else -1
                    // Fret rows are rebound so that no fret cell on this string still shows as
                    // selected.
                    fretAdapter?.notifyDataSetChanged()
                    search()
                }
            })
        }
        // A new adapter is created on every call, so rows laid out for the other instrument are
        // not reused.
        fretAdapter = object : CommonAdapter<Int>(this, if (isGuitar) R.layout.chord_lookup_fret_item else R.layout.chord_lookup_uk_fret_item, fretList) {
            override fun convert(holder: ViewHolder, fret: Int, position: Int) {
                // Each bind re-binds the recycled convertView. The 6-cell or 4-cell binding must
                // match the layout chosen for the adapter.
                val (fretTv, cells) = if (isGuitar) {
                    ChordLookupFretBinding.bind(holder.convertView).run {
                        fretTv to listOf(lookupStringView1, lookupStringView2, lookupStringView3, lookupStringView4, lookupStringView5, lookupStringView6)
                    }
                } else {
                    ChordLookupUkFretBinding.bind(holder.convertView).run {
                        fretTv to listOf(lookupStringView1, lookupStringView2, lookupStringView3, lookupStringView4)
                    }
                }
                fretTv.text = fret.toString()
                cells.forEachIndexed { string, cell ->
                    cell.findViewById<TextView>(R.id.string_view_tv).text = "${cells.size - string}弦${fret}品"
                    // Only the cell whose fret equals frets[string] shows as selected, so each
                    // string has at most one selected cell across all rows.
                    if (frets[string] == fret) cell.selected() else cell.resetToNone()
                    // The callback is set again on every bind, so it captures this row's fret and
                    // this cell's string index.
                    cell.setSelectCallBack(object : LookupStringView.SelectCallBack {
                        override fun onSelected(isSelected: Boolean) {
                            // One fret per string: picking a fret replaces the string's old fret or
                            // open mark; taking it off mutes the string.
                            frets[string] = if (isSelected) fret else -1
                            // While a string is fretted its header shows neither open nor muted.
                            // When the fret is removed, the header goes back to muted, matching
                            // -1.
                            if (isSelected) headerViews[string].resetToNone() else headerViews[string].resetToClose()
                            // Every row is rebound so that a cell selected earlier in another row
                            // on this string is cleared.
                            notifyDataSetChanged()
                            search()
                        }
                    })
                }
            }
        }
        binding.fretRv.adapter = fretAdapter
        search()
    }

    /**
     * Clears in place, so the array keeps the current instrument's length.
     */
    private fun clear() {
        frets.fill(-1)
        headerViews.forEach { it.resetToClose() }
        fretAdapter?.notifyDataSetChanged()
        search()
    }

    /** The voicings of the tables with exactly the chosen frets. */
    private fun search() {
        chordList.clear()
        // When every string is -1 the tables are not searched, so the list stays empty and the tip
        // asks the user to choose positions.
        val chosen = frets.any { it >= 0 }
        if (chosen) {
            (if (isGuitar) ChordMaps.guitarMap() else ChordMaps.ukuleleMap())?.values?.forEach { list ->
                list.forEach { data -> data.chords.filter { it.frets.contentEquals(frets) }.forEach { chordList.add(it) } }
            }
        }
        chordAdapter?.notifyDataSetChanged()
        binding?.chordTipTv?.run {
            // The tip shows only when there are no results. Its text depends on whether anything
            // was chosen: no match, or a prompt to choose positions.
            visibility = if (chordList.isEmpty()) View.VISIBLE else View.GONE
            text = if (chosen) "没有找到对应的和弦" else "请在指板上选择按弦位置"
        }
    }

    /**
     * Stay time is kept in milliseconds and sent as whole seconds. For example, 75400 ms is sent
     * as 75.
     */
    override fun finish() {
        addStayTime()
        get<AnalyticsTracker>().track(CpCommonConstants.PAGE_EXIT_LOOKUP_CHORD, JSONObject().apply {
            put("stay_time", mStayPageTime / 1000)
        })
        super.finish()
    }

    companion object {
        /** Fret rows shown below the header. */
        private const val FRET_COUNT = 12
    }
}
