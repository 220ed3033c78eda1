/*
 * A filter overlay with two tag groups, styles and beats, where each group opens with an "all" tag
 * at index 0 with id "-1". Tapping tags keeps "all" mutually exclusive with the other tags. The
 * commit button sends the chosen ids to the listener. recordFilterStatus saves every tag's
 * selection by position, and resetFilterStatus restores that saved state unless a commit happened
 * after it. resetFilterStatus needs an earlier recordFilterStatus call, because it reads the saved
 * lists by tag index.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.tools.adapter.DrumFlowerTagAdapter
import app.ui.binding2.DrumFlowerSelectFilterViewBinding
import com.elterio.enyamusic.tools.model.DrumFlowerTagModel
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.flowlayout.FlowLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DrumFlowerSelectFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * The host implements this to learn when the panel should close and which filters were
     * committed.
     */
    interface IDrumFlowerFilterView {
        fun onFilterBtnClick(): Unit               // 筛选按钮点击
        fun onDismissClick(): Unit                 // 筛选框消失
        fun onSelectCallBack(                     // 筛选完成回调
            styleIds: List<String>,                    // [风格id] 列表
            beatNames: List<String>                    // [节拍] 列表
        ): Unit
    }

    private var iDrumFlowerFilterView: IDrumFlowerFilterView? = null
    /**
     * Until this is set, dismiss and commit taps do nothing, since every call goes through a
     * null-safe reference.
     */
    fun setIDrumFlowerFilterView(iDrumFlowerFilterView: IDrumFlowerFilterView): Unit {
        this.iDrumFlowerFilterView = iDrumFlowerFilterView
    }

    private val viewBinding = DrumFlowerSelectFilterViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Commit sets this to false and recordFilterStatus sets it to true, so resetFilterStatus only
     * rolls back selections that were never committed.
     */
    private var isNeedReset = true
    /**
     * Holds one Boolean per tag position, filled by recordFilterStatus.
     */
    private val styleTagPositionTempList = ArrayList<Boolean>()
    private val beatTagPositionTempList = ArrayList<Boolean>()
    /**
     * The list starts with "all" selected, followed by every style from the AppSettingModel that
     * Koin provides.
     */
    private val styleTagList: ArrayList<DrumFlowerTagModel> by lazy {
        ArrayList<DrumFlowerTagModel>().also {
            it.add(DrumFlowerTagModel("-1", "全部", true))
            val appSetting: AppSettingModel = get()
            it.addAll(appSetting.allStyleMidiList.map { DrumFlowerTagModel(it.styleId, it.styleName) })
        }
    }
    private val beatTagList: ArrayList<DrumFlowerTagModel> by lazy {
        ArrayList<DrumFlowerTagModel>().also {
            it.add(DrumFlowerTagModel("-1", "全部", true))
            val appSetting: AppSettingModel = get()
            // distinctBy leaves one tag per beat value, and that beat string is used as both the
            // id and the label.
            it.addAll(appSetting.flowerList.distinctBy { it.beat }.map { DrumFlowerTagModel(it.beat, it.beat) })
        }
    }

    /**
     * The adapters are lazy, but init assigns them at once, so both tag lists are built when the
     * view is constructed.
     */
    private val styleTagAdapter: DrumFlowerTagAdapter by lazy { DrumFlowerTagAdapter(context, styleTagList) }
    private val beatTagAdapter: DrumFlowerTagAdapter by lazy { DrumFlowerTagAdapter(context, beatTagList) }

    init {
        initItemInfo()
    }

    // 将 list<DrumFlowerTagModel> 转为选中项的 id 列表
    private fun ArrayList<DrumFlowerTagModel>.getSelectList(): List<String> {
        // When "all" is selected, every real id is returned. For example, [all*, A, B] gives [A,
        // B] and [all, A*, B] gives [A].
        return if (this[0].isSelect) this.filter { it.id != "-1" }.map { it.id } else this.filter { it.isSelect }.map { it.id }
    }

    private fun initItemInfo(): Unit {
        viewBinding.llCover.setOnSingleClickListener {
            iDrumFlowerFilterView?.onDismissClick()
        }

        viewBinding.flBg.setOnSingleClickListener {
            iDrumFlowerFilterView?.onDismissClick()
        }

        viewBinding.styleTagFlow.setOnTagClickListener { view, position, parent -> onStyleTagClick(view, position, parent) }
        viewBinding.styleTagFlow.adapter = styleTagAdapter
        viewBinding.beatTagFlow.setOnTagClickListener { view, position, parent -> onBeatTagClick(view, position, parent) }
        viewBinding.beatTagFlow.adapter = beatTagAdapter

        viewBinding.resetFilterBtn.setOnSingleClickListener {
            this.resetFilterView()
        }

        // isNeedReset is cleared before the callbacks run, so a later resetFilterStatus keeps the
        // committed selection.
        viewBinding.commitFilterBtn.setOnSingleClickListener {
            iDrumFlowerFilterView?.also {
                isNeedReset = false
                it.onFilterBtnClick()
                it.onSelectCallBack(styleTagList.getSelectList(), beatTagList.getSelectList())
            }
        }

    }

    private fun onBeatTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // Tapping "all" clears every other tag and leaves only "all" selected.
        if (position == 0) {
            beatTagList.forEach { it.isSelect = false }
            beatTagList[position].isSelect = true
        } else {
            beatTagList[position].apply { isSelect = !isSelect }
            beatTagList[0].isSelect = false
            if (!beatTagList.any { it.isSelect }) beatTagList[0].isSelect = true
        }
        beatTagAdapter.notifyDataChanged()
        return false
    }

    /**
     * Style tags follow the same exclusive "all" rule as beat tags.
     */
    private fun onStyleTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        when (position) {
            0 -> {
                styleTagList.forEach { it.isSelect = false }
                styleTagList[position].isSelect = true
            }
            else -> {
                styleTagList[position].apply {
                    isSelect = !isSelect
                }
                styleTagList[0].isSelect = false
                if (!styleTagList.any { it.isSelect }) {
                    styleTagList[0].isSelect = true
                }
            }
        }
        styleTagAdapter.notifyDataChanged()
        return false
    }

    /**
     * Selects only index 0, the "all" tag.
     */
    private fun ArrayList<DrumFlowerTagModel>.reset() {
        this.forEach { it.isSelect = false }
        this[0].isSelect = true
    }

    /**
     * This changes only what the panel shows, and the listener hears of it only on a later commit.
     */
    private fun resetFilterView(): Unit {
        styleTagList.reset()
        beatTagList.reset()
        styleTagAdapter.notifyDataChanged()
        beatTagAdapter.notifyDataChanged()
    }

    /**
     * This saves the current selection, for example when the panel is about to open.
     */
    fun recordFilterStatus(): Unit {
        isNeedReset = true
        styleTagPositionTempList.clear()
        styleTagPositionTempList.addAll(styleTagList.map { it.isSelect })
        beatTagPositionTempList.clear()
        beatTagPositionTempList.addAll(beatTagList.map { it.isSelect })
    }

    /**
     * Each saved flag is copied back by index, so the saved lists must be as long as the tag
     * lists.
     */
    fun resetFilterStatus(): Unit {
        if (isNeedReset) {
            styleTagList.forEachIndexed { index, filterModel -> filterModel.isSelect = styleTagPositionTempList[index] }
            beatTagList.forEachIndexed { index, filterModel -> filterModel.isSelect = beatTagPositionTempList[index] }
            styleTagAdapter.notifyDataChanged()
            beatTagAdapter.notifyDataChanged()
        }
    }
}
