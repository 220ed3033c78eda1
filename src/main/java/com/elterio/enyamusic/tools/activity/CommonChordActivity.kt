/*
 * Shows a chord browser for guitar or ukulele: a vertical list of tonalities, a three-column grid
 * of the chords in the selected tonality, and a banner of guide pictures for the selected tonality
 * and chord. The instrument starts from app settings and can be switched from a view in the title
 * bar. Chord lists and guide records are read from ChordCache, and the presenter is asked for
 * records only when the cache for that instrument is empty. The adapters read currentTonality,
 * currentName and isGuitar when each row is bound, so every change to them is followed by a full
 * notifyDataSetChanged. Analytics events are sent when the page is entered and when it finishes.
 */
package com.elterio.enyamusic.tools.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.utils.toPx
import com.elterio.enyamusic.common.view.ChordDectorView
import com.elterio.enyamusic.tools.R
import app.tools.banner.BannerImageAdapter as ChordGuideBannerAdapter
import com.elterio.enyamusic.tools.cache.ChordCache
import app.ui.binding2.CommonChordBinding as ActivityCommonChordBinding
import com.elterio.enyamusic.tools.model.ChordData
import com.elterio.enyamusic.tools.model.CommonChordRecordBean
import com.elterio.enyamusic.tools.presenter.CommonChordPresenter
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.DividerItemDecorator
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixGridLayoutManager
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.AnalyticsTracker
import com.evrilin.android.common.utils.dpToPx
import com.evrilin.android.common.utils.dpToPxInt
import com.evrilin.android.common.utils.getScreenWidthPx
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

import org.json.JSONObject
import org.koin.core.component.get

@Route(path = "/tool/common_chord")
class CommonChordActivity : BaseToolsActivity<ActivityCommonChordBinding>(),
    CommonChordPresenter.ICommonChordView {

    /**
     * Built on first use, so no presenter exists until getData finds the cache empty for the
     * current instrument.
     */
    private val presenterLazy = lazy {
        CommonChordPresenter(this, this)
    }
    private val bannerAdapterLazy = lazy {
        ChordGuideBannerAdapter(arrayListOf())
    }
    /**
     * The selected tonality and chord are matched by string against cache entries; both start at
     * "C".
     */
    private var currentTonality: String = "C"
    private var currentName: String = "C"
    private var chordAdapter: CommonAdapter<Chord>? = null
    private var toneAdapter: CommonAdapter<ChordData>? = null
    private var isGuitar: Boolean = false
    private val bannerAdapter: ChordGuideBannerAdapter get() = bannerAdapterLazy.value
    private val commonChordPresenter: CommonChordPresenter get() = presenterLazy.value
    /**
     * Backing list handed to chordAdapter; showChords refills it in place, so the adapter never
     * needs replacing.
     */
    private val chordList = arrayListOf<Chord>()
    private val dividerDecorationLazy = lazy {
        DividerItemDecorator(
            ContextCompat.getDrawable(
                this,
                R.drawable.divider_white_line
            )
        )
    }
    private val dividerItemDecoration get() = dividerDecorationLazy.value

    /**
     * Keeps the enter event to one per activity instance.
     */
    private var isSendPageEnterCp = false

    /**
     * Looks up the tonality in the current instrument's cache and returns its first chord name; if
     * the cache is null, the tonality is missing or its chord list is empty, the result is "C".
     */
    private fun getFirstName(tonality: String): String {
        val chord = if (isGuitar) {
            ChordCache.guitarTonalities()
        } else {
            ChordCache.ukuleleTonalities()
        }?.find {
            it.tonality == tonality
        }?.chords?.firstOrNull()?.name
        return chord ?: "C"
    }

    override fun initView() {
        // 从设置判断吉他还是尤克里里
        isGuitar = !get<AppSettingModel>().isUkulele()
        // When the extra is absent the source is an empty string; it is sent with the enter event.
        mPageSource = intent.getStringExtra("PAGE_SOURCE") ?: ""
        binding?.let { chordBinding ->
            chordBinding.titleLayout.title =
                resources.getString(R.string.music_tool_common_chord_title)
            chordBinding.titleLayout.showRightLayout()
            val rightView = LayoutInflater.from(this@CommonChordActivity)
                .inflate(R.layout.common_chord_title_right_layout, null)
            val tvTunerChange = rightView.findViewById<TextView>(R.id.tv_tuner_change)
            tvTunerChange.text = resources.getString(
                if (isGuitar) {
                    R.string.music_tool_common_chord_guitar_title
                } else {
                    R.string.music_tool_common_chord_ukelele_title
                }
            )
            // Switching instruments flips isGuitar, resets the tonality to "C", updates the label,
            // rebinds the tonality rows to move the highlight, and reloads chords and records for
            // the new instrument through getData.
            rightView.setOnSingleClickListener {
                isGuitar = !isGuitar
                currentTonality = "C"
                tvTunerChange.text = resources.getString(
                    if (isGuitar) {
                        R.string.music_tool_common_chord_guitar_title
                    } else {
                        R.string.music_tool_common_chord_ukelele_title
                    }
                )
                toneAdapter?.notifyDataSetChanged()
                getData()
            }
            chordBinding.titleLayout.addRightView(rightView)

            chordBinding.guideBanner.run {
                setAdapter(bannerAdapter)
                // The guide pictures change only when the user swipes.
                isAutoLoop(false)
                indicator = RectangleIndicator(this@CommonChordActivity)
                setIndicatorSelectedColorRes(R.color.color_33CCCC)
                setIndicatorNormalColorRes(R.color.white)
                setBannerRound2(10f)
                setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                setIndicatorMargins(
                    IndicatorConfig.Margins(
                        6f.toPx(),
                        6f.toPx(),
                        6f.toPx(),
                        10f.toPx()
                    )
                )
                setIndicatorWidth(11f.toPx(), 11f.toPx())
                setIndicatorHeight(4f.toPx())
            }
            chordBinding.tonalityRv.run {
                layoutManager = FixLinearLayoutManager(this@CommonChordActivity)
                addItemDecoration(dividerItemDecoration)
                toneAdapter = object : CommonAdapter<ChordData>(
                    this@CommonChordActivity,
                    R.layout.common_chord_tonality_item,
                    ChordCache.guitarTonalities() ?: arrayListOf()
                ) {
                    override fun convert(holder: ViewHolder, chordData: ChordData, position: Int) {
                        val tonalityTv = holder.getView<TextView>(R.id.tonality_tv)
                        tonalityTv.text =
                            chordData.tonality + resources.getString(R.string.music_tool_common_chord_tone_title)
                        // A row is highlighted when its tonality string equals currentTonality;
                        // every other row gets the default colours.
                        if (chordData.tonality == currentTonality) {
                            tonalityTv.setBackgroundColor(
                                resources.getColor(R.color.color_metronome_important)
                            )
                            tonalityTv.setTextColor(resources.getColor(R.color.white))
                        } else {
                            tonalityTv.setBackgroundColor(
                                resources.getColor(R.color.color_EEEEEE)
                            )
                            tonalityTv.setTextColor(
                                resources.getColor(R.color.color_metronome_default)
                            )
                        }
                        // showChords runs first because it resets currentName to the new
                        // tonality's first chord, and the banner lookup needs that pair.
                        tonalityTv.setOnSingleClickListener {
                            currentTonality = chordData.tonality
                            showChords()
                            toneAdapter?.notifyDataSetChanged()
                            showChordGuideImgList()
                        }
                    }
                }
                adapter = toneAdapter
            }
            chordBinding.chordRv.run {
                // Three chord diagrams per row.
                layoutManager = FixGridLayoutManager(this@CommonChordActivity, 3)
                chordAdapter = object : CommonAdapter<Chord>(
                    this@CommonChordActivity,
                    R.layout.common_chord_item,
                    chordList
                ) {
                    override fun convert(holder: ViewHolder, chord: Chord, position: Int) {
                        val chordTv = holder.getView<TextView>(R.id.chord_tv)
                        chordTv.text = chord.name
                        chordTv.setTextColor(
                            if (currentName == chord.name) {
                                resources.getColor(R.color.color_metronome_important)
                            } else {
                                resources.getColor(R.color.color_metronome_default)
                            }
                        )
                        val chordView = holder.getView<ChordDectorView>(R.id.chord_view)
                        // Guitar diagrams are 80 by 80 dp and ukulele diagrams 60 dp wide by 80 dp
                        // high.
                        if (isGuitar) {
                            chordView.layoutParams.width = this@CommonChordActivity.dpToPxInt(80f)
                            chordView.layoutParams.height = this@CommonChordActivity.dpToPxInt(80f)
                        } else {
                            chordView.layoutParams.width = this@CommonChordActivity.dpToPxInt(60f)
                            chordView.layoutParams.height = this@CommonChordActivity.dpToPxInt(80f)
                        }
                        chordView.chord = chord
                        if (currentName == chord.name) {
                            chordView.onSelectStatus(true)
                        } else {
                            chordView.onSelectStatus(false)
                        }
                        // Selecting a chord rebinds the whole grid, because the old highlighted
                        // cell must also be redrawn, then reloads the banner for the new pair.
                        holder.convertView.setOnSingleClickListener {
                            currentName = chord.name
                            chordAdapter?.notifyDataSetChanged()
                            showChordGuideImgList()
                        }
                    }
                }
                adapter = chordAdapter
            }
            // Delayed by 100 ms because adjustGuideBannerLayout reads the measured width of the
            // banner and the measured height of the tonality list, which are only filled in after
            // layout.
            postDelayed({
                adjustGuideBannerLayout(this, chordBinding)
            }, 100L)
        }
        sendEnterCp()
    }

    // 引导图高度随屏幕宽度等比缩放，和弦列表与调式列表等高
    private fun adjustGuideBannerLayout(
        activity: CommonChordActivity,
        chordBinding: ActivityCommonChordBinding
    ) {
        // Height is dp(200) * screenWidth / bannerWidth; at density 3 with a 1080 px screen and a
        // 1000 px banner it becomes 600 * 1080 / 1000 = 648 px.
        val screenWidth = activity.getScreenWidthPx()
        // The nested params keep the current width, add a 12 dp top margin, and centre the banner
        // in its LinearLayout parent.
        chordBinding.guideBanner.setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.MarginLayoutParams(
                    LinearLayout.LayoutParams(
                        chordBinding.guideBanner.width, (activity.dpToPx(200f) * screenWidth
                                / chordBinding.guideBanner.width).toInt()
                    )
                ).apply {
                    topMargin = activity.dpToPxInt(12f)
                }
            ).apply {
                gravity = Gravity.CENTER
            })
        // Sets the chord grid's height to the tonality list's measured height and keeps its
        // current width.
        chordBinding.chordRv.setLayoutParams(
            LinearLayout.LayoutParams(
                chordBinding.chordRv.width,
                chordBinding.tonalityRv.height
            )
        )
    }

    /**
     * Stores the result by the guitar flag that came with it rather than by isGuitar, so a late
     * response still lands in the cache for its own instrument; the banner is then redrawn from
     * the current instrument's cache.
     */
    override fun onCommonChordResult(
        guitar: Boolean,
        chordResult: ApiPageResult<CommonChordRecordBean>
    ) {
        if (guitar) {
            ChordCache.setGuitarChordRecords(chordResult)
        } else {
            ChordCache.setUkuleleChordRecords(chordResult)
        }
        showChordGuideImgList()
    }

    /**
     * If the cache for the current instrument is null, the banner is left unchanged; if no record
     * matches both tonality and name, the banner is given null.
     */
    private fun showChordGuideImgList() {
        (if (isGuitar) {
            ChordCache.guitarChordRecords()
        } else {
            ChordCache.ukuleleChordRecords()
        })?.let { chordRecords ->
            val imgs = chordRecords.records.find {
                it.tonality == currentTonality && it.name == currentName
            }?.pictures
            binding?.guideBanner?.setDatas(imgs)
        }
    }

    /**
     * Rebuilds the chord grid for currentTonality, resets the selection to the first chord, and
     * scrolls back to the top.
     */
    private fun showChords() {
        chordList.clear()
        chordList.addAll(
            (if (isGuitar) {
                ChordCache.guitarTonalities()
            } else {
                ChordCache.ukuleleTonalities()
            })?.find {
                it.tonality == currentTonality
            }?.chords ?: arrayListOf()
        )
        // With no chords for the tonality the list stays empty and currentName falls back to "C".
        currentName = getFirstName(currentTonality)
        chordAdapter?.notifyDataSetChanged()
        binding?.chordRv?.smoothScrollToPosition(0)
    }

    /**
     * Uses cached records first and calls the presenter only when records are null or empty; in
     * the else branch chordRecords cannot be null, because a null cache gives a null records list
     * and takes the first branch.
     */
    override fun getData() {
        showChords()
        val chordRecords = if (isGuitar) {
            ChordCache.guitarChordRecords()
        } else {
            ChordCache.ukuleleChordRecords()
        }
        if (chordRecords?.records.isNullOrEmpty()) {
            commonChordPresenter.getCommonChordData(isGuitar)
        } else {
            onCommonChordResult(isGuitar, chordRecords!!)
        }
    }

    override fun getBzType(): String {
        return "7"
    }

    private fun sendEnterCp() {
        if (isSendPageEnterCp) {
            return
        }
        isSendPageEnterCp = true
        get<AnalyticsTracker>().trackEvent("page_enter_common_chord", JSONObject().apply {
            put("source", mPageSource)
        })
    }

    /**
     * Stay time is reported as mStayPageTime divided by 1000 using integer division, so 65400
     * becomes 65.
     */
    private fun sendExitCp() {
        addStayTime()
        get<AnalyticsTracker>().trackEvent("page_exit_common_chord", JSONObject().apply {
            put("stay_time", mStayPageTime / 1000)
        })
    }

    /**
     * The exit event is sent before super.finish, so it is tracked whenever the activity is closed
     * through this method.
     */
    override fun finish() {
        sendExitCp()
        super.finish()
    }

}
