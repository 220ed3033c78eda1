/*
 * Shows the drum-fill MIDI entries from the app settings, grouped by beat type, and lets the user
 * pick a beat, filter by style and beat name, tick entries, preview them and save the ticks. Data
 * flows from the settings list into realAllFlowerList, with ticks seeded from customFlag. From
 * there it is grouped into flowerMap, and the current beat's group is copied into flowerMidiList,
 * which midiAdapter renders. Beat taps and filter changes rebuild that list through
 * refreshFlowerList. Ticks change the shared entry objects, so a save sends ids from every beat,
 * and the presenter's result comes back through onSaveFlowerSetting.
 */
package app.drum.favor

import android.text.Html
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.FlowerMidiData
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.presenter.DrumFlowerSettingPresenter
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.audio.DrumFlowerFilterManager
import app.common.fragment.BaseBindingFragment
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import app.ui.binding2.DrumFlowerSettingBinding
import app.util.ARouterUtil
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

@Route(path = "/tool/drum/flower_setting")
class DrumFlowerSettingFragment : BaseBindingFragment<DrumFlowerSettingBinding>(), DrumFlowerSettingPresenter.IDrumFlowerSettingView {

    private var selectedMidi: FlowerMidiData? = null
    /**
     * Built on first use, with isSelect set to whether customFlag is 1, so rows open ticked
     * exactly for entries saved earlier.
     */
    private val realAllFlowerList: ArrayList<FlowerMidiData> by lazy {
        get<AppSettingModel>().flowerList.apply {
            forEach {
                it.isSelect = it.customFlag == 1
            }
        }
    }
    /**
     * groupBy keeps keys in the order each beatType first appears and puts the same entry objects
     * in each group, so a tick made in any group shows up in realAllFlowerList when saving.
     */
    private val flowerMap: Map<Int, List<FlowerMidiData>> by lazy {
        realAllFlowerList.groupBy {
            it.beatType
        }
    }

    /**
     * The one list instance midiAdapter holds, so it is refilled in place and never reassigned.
     */
    private val flowerMidiList: ArrayList<FlowerMidiData> = arrayListOf()
    /**
     * Stays 0 until initView sets it to a real key of flowerMap, which refreshFlowerList relies on
     * for its non-null lookup.
     */
    private var currentBeat: Int = 0
    private var tryListenAction: ((FlowerMidiData) -> Unit)? = null
    private val filterStyleIds = arrayListOf<String>()
    private val filterBeatNames = arrayListOf<String>()

    private val presenter: DrumFlowerSettingPresenter by lazy {
        // Requires the host activity to implement CoroutineScope; otherwise the cast throws on
        // first use.
        DrumFlowerSettingPresenter(requireActivity() as CoroutineScope, this)
    }

    private val midiAdapter by lazy {
        object : LayoutItemAdapter<FlowerMidiData>(context, R.layout.drum_flower_setting_midi_item, flowerMidiList) {
            override fun convert(holder: CommonViewHolder, midiData: FlowerMidiData, position: Int) {
                val ivTryListen: ImageView = holder.getView(R.id.iv_try_listen)
                //选中标志
                holder.setImageRes(com.elterio.enyamusic.common.R.id.ivSelect,
                    if (midiData.isSelect) R.drawable.icon_message_edit_select
                    else R.drawable.loop_file_list_item_unselected_circlr)
                //名称
                holder.setText2(R.id.tv_midi_name, midiData.name)
                //试听按钮点击
                holder.getView<FrameLayout>(R.id.fl_listen).setOnSingleClickListener {
                    tryListenAction?.invoke(midiData)
                }
                //试听按钮状态
                if (selectedMidi != null && midiData.midiId == selectedMidi?.midiId) {
                    ivTryListen.setImageResource(R.drawable.new_drum_midi_try_listen_icon_selected)
                } else {
                    ivTryListen.setImageResource(R.drawable.new_drum_midi_try_listen_icon)
                }
                //选中按钮点击
                holder.getView<FrameLayout>(R.id.fl_select).setOnSingleClickListener {
                    midiData.isSelect = !midiData.isSelect
                    holder.setImageRes(R.id.ivSelect,
                        if (midiData.isSelect) R.drawable.icon_message_edit_select
                        else R.drawable.loop_file_list_item_unselected_circlr)
                    // Rebinds every row after the one row's icon was set directly.
                    notifyDataSetChanged()
                }
            }
        }
    }
    private val beatAdapter by lazy {
        // The beat list is a snapshot of flowerMap's keys in first-seen order.
        object : LayoutItemAdapter<Int>(requireContext(), R.layout.new_drum_bottom_view_style_item, flowerMap.keys.toList()) {
            override fun convert(holder: CommonViewHolder, beat: Int, position: Int) {
                val tvStyleName = holder.getView<TextView>(R.id.tv_style_name)
                tvStyleName.text = "${beat}拍"
                if (beat == currentBeat) {
                    tvStyleName.setBackgroundColor(requireActivity().resources.getColor(R.color.higher_drum_flower_setting_beat_select_bg_color))
                    tvStyleName.setTextColor(requireActivity().resources.getColor(R.color.higher_drum_flower_setting_beat_name_select_color))
                } else {
                    tvStyleName.setBackgroundColor(requireActivity().resources.getColor(R.color.color_translate))
                    tvStyleName.setTextColor(requireActivity().resources.getColor(R.color.higher_drum_flower_setting_beat_name_normal_color))
                }
                holder.convertView.setOnSingleClickListener {
                    // Changing the beat rebuilds the MIDI list with the active filters, then
                    // rebinds the beat rows so the highlight moves to the tapped beat.
                    currentBeat = beat
                    refreshFlowerList()
                    notifyDataSetChanged()
                }
            }
        }
    }

    private val filterManager by lazy {
        // The first callback swaps in the chosen style ids and beat names and rebuilds the list;
        // the second turns the filter arrow up when given true and down when given false.
        DrumFlowerFilterManager(requireContext(),{ styleIds, beatNames ->
            filterStyleIds.clear()
            filterStyleIds.addAll(styleIds)
            filterBeatNames.clear()
            filterBeatNames.addAll(beatNames)
            refreshFlowerList()
        }, {
            binding?.musicFilterBtnSwitchImg?.setImageResource(
                if (it) R.drawable.new_music_filter_arrow_up else R.drawable.new_music_filter_arrow_down)
        })
    }

    private fun refreshFlowerList() {
        binding?.apply {
            // Hidden first so an empty state from an earlier filter does not stay over a non-empty
            // result.
            enyaErrorView.hide()
            flowerMidiList.apply {
                clear()
                addAll(flowerMap[currentBeat]!!.toList())
                //添加风格筛选
                if (filterStyleIds.isNotEmpty()) {
                    // An empty filter list means no filter. Otherwise an entry stays if any of its
                    // styleIds is chosen; with filter ["a"], styleIds ["a","b"] stays and ["c"] is
                    // removed.
                    removeAll { !it.styleIds.any { it in filterStyleIds } }
                }
                //添加节拍筛选
                if (filterBeatNames.isNotEmpty()) {
                    // Applied after the style filter, so an entry must pass both to stay.
                    removeAll { it.beat !in filterBeatNames }
                }
                if (isEmpty()) {
                    // When nothing is left, the empty view is shown over the emptied list.
                    enyaErrorView.showEmpty()
                }
                midiAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFragmentResume() {
    }

    override fun onSaveFlowerSetting(isSuccess: Boolean, ids: List<String>) {
        ToastUtils.ToastHelper.show(if (isSuccess) "保存成功" else "保存失败")
        if (isSuccess) {
            realAllFlowerList.forEach {
                // On success, customFlag is set to 1 for each entry whose id was saved and 0 for
                // the rest, keeping it in line with the ticks that were sent.
                it.customFlag = if (ids.contains(it.midiId)) 1 else 0
            }
        }
    }

    fun selectMidi(selectMidi: FlowerMidiData, status: NewDrum.DrumStatus) {
        // Any status other than PLAYING clears the highlight, so a stopped preview leaves no row
        // marked.
        this.selectedMidi = if (status==NewDrum.DrumStatus.PLAYING) selectMidi else null
        midiAdapter.notifyDataSetChanged()
    }

    fun setTryListenAction(tryListenAction: (FlowerMidiData) -> Unit) {
        // Until this is called, preview taps do nothing.
        this.tryListenAction = tryListenAction
    }

    /**
     * Needs at least one entry in the settings list, because first() throws on an empty key set.
     * The list is filled without filters, since none are chosen yet.
     */
    override fun initView() {
        //默认展示第一个节拍
        currentBeat = flowerMap.keys.first()
        //当前节拍的加花列表
        flowerMidiList.clear()
        flowerMidiList.addAll(flowerMap[currentBeat]!!.toList())
        binding?.apply {
            //加花功能提示
            tvTip.text = Html.fromHtml("加花功能请配合<font color=\"#E65D32\">星河智能鼓机翻谱器</font>使用")
            //筛选按钮点击
            musicFilterBtn.setOnSingleClickListener {
                // The filter is anchored at baseLineView and given the beat list's height.
                filterManager.showFilter(baseLineView, rvBeat.height)
            }
            //节拍列表
            rvBeat.layoutManager = FixLinearLayoutManager(context)
            rvBeat.adapter = beatAdapter
            //鼓点列表
            rvMidi.layoutManager = FixLinearLayoutManager(context)
            rvMidi.adapter = midiAdapter
            //保存设置
            tvSave.setOnSingleClickListener {
                // Sends the ids of ticked entries across all beats, not only the beat on screen.
                presenter.saveFlowerSetting(
                    realAllFlowerList.filter { it.isSelect }.map { it.midiId }
                )
            }
            //跳转购买链接
            tvGoToBuy.setOnSingleClickListener {
                val switchList = get<AppSettingModel>().switchList
                // The status of the matching switch entry is used as the link; it is null when no
                // entry has that id and is passed on as is.
                val url = switchList.firstOrNull { it.switchId == "youzanPedalBuyUrl" }?.status
                ARouterUtil.goToYouzanShop(url)
            }
        }
    }
}
