/*
 * Binds BaseMidiData records to drum rows for either a favorites list or a download list, chosen
 * by isFavor. convert fills in each row's texts, icons, colours and visibility, and wires its taps
 * to IDrumListCallBack. Rename taps open a popup that checks the name before calling back.
 * setPlayingMidi records which item is being previewed and rebinds every row, so only that item's
 * listen icon shows as selected. The international-app flag comes from AppSettingModel, fetched
 * through Koin.
 */
package app.tools.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import app.util.UserSPUtil as UserSpUtil
import app.util2.AppUtils2
import app.util2.StringUtils
import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.drum.DrumUpdateNameView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DrumListAdapter(
    val context: Context,
    val records: ArrayList<BaseMidiData>,
    private val iDrumListCallBack: IDrumListCallBack,
    private val isFavor: Boolean = false, //用于区分 收藏列表 还是 下载列表
) : LayoutItemAdapter<BaseMidiData>(context, R.layout.item_drum_list, records), KoinComponent {


    /**
     * 标记当前正在播放的试听midi
     */
    private var playingMidi: BaseMidiData? = null


    /**
     * Receives every user action from the rows; the adapter itself changes no record.
     */
    interface IDrumListCallBack {
        //收藏和取消收藏
        fun onDrumCollect(midiId: String, ifCollection: Int)

        //修改名称
        fun onDrumUpdateName(midiId: String, name: String)

        //选中鼓点
        fun onDrumSelect(midi: BaseMidiData)

        //试听
        fun onDrumTryListen(midi: BaseMidiData)

        //展示vip提示对话框
        fun showVipTipDialog()
    }

    /**
     * Rebinds all rows, not just the new one, because the previously playing row's icon must also
     * go back to normal. Pass null to clear.
     */
    fun setPlayingMidi(data: BaseMidiData?) {
        playingMidi = data
        notifyDataSetChanged()
    }

    private fun showUpdateNameView(id: String) {
        val innerView = DrumUpdateNameView(context)
        // An empty name or one rejected by hasInvalidChar only shows a toast. onDrumUpdateName is
        // called only with an accepted name.
        innerView.setIDrumUpdateNameCallBack { name: String ->
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入名称")
                return@setIDrumUpdateNameCallBack
            }

            if (StringUtils.hasInvalidChar(name)) {
                ToastUtils.show("你输入的名称带有表情字符")
                return@setIDrumUpdateNameCallBack
            }

            iDrumListCallBack.onDrumUpdateName(id, name)
        }
        com.lxj.xpopup.XPopup.Builder(context)
            .asCustom(innerView)
            .show()
    }

    /**
     * If holder or data is null, the row is left unbound.
     */
    override fun convert(holder: CommonViewHolder?, data: BaseMidiData?, position: Int) {
        if (holder == null || data == null) return
        holder.setText(R.id.drumBpm, "BPM：${data.bpm}")
        holder.setText(R.id.drumBeat, "拍号：${data.beat}")
        // A blank nickname falls back to midiName. Status 0 marks an off-shelf item and appends a
        // suffix to the name.
        val name = if (StringUtils.isBlank(data.nickname)) data.midiName else data.nickname
        holder.setText(R.id.drumAlias, if (data.status == 0) "$name-已下架" else name)

        holder.setImageRes(R.id.drumLike, if (data.favoriteFlag == 1) R.drawable.icon_drum_midi_like else R.drawable.icon_drum_midi_like_disabled)
        // The VIP tag appears only in the favorites list, and only when vipType is 1.
        holder.setVisible(R.id.iv_vip_tag, isFavor && data.vipType == 1)

        //标记是否已经收藏
        holder.getView<View>(R.id.drumLike).setOnClickListener {
            // Passes the current flag, not the new one. The like icon shows flag 1 as liked, so
            // the receiver decides the toggle.
            iDrumListCallBack.onDrumCollect(data.midiId, data.favoriteFlag)
        }

        holder.getView<View>(R.id.drum_midi_rename).setOnClickListener {
            // Renaming is offered only for items with status 1.
            if (data.status == 1) {
                showUpdateNameView(data.midiId)
            }
        }
        val tv_label = holder.getView(R.id.tv_label) as TextView
        // typeLabel is used as a string resource id.
        tv_label.text = context.resources.getString(data.typeLabel)
        if (data.isSelect) {
            tv_label.setBackgroundResource(R.drawable.newer_select_list_midi_label_selected_drawable)
            tv_label.setTextColor(context.resources.getColor(R.color.newer_select_list_midi_label_selected_color))
        } else {
            tv_label.setBackgroundResource(R.drawable.newer_select_list_midi_label_normal_drawable)
            tv_label.setTextColor(context.resources.getColor(R.color.newer_select_list_midi_label_normal_color))
        }

        // The listen button and the normal action group are never both visible. An off-shelf VIP
        // item (status 0, isNeedVipUI true) shows neither.
        holder.setVisible(R.id.drumListen, data.isNeedVipUI && data.status == 1)
        holder.setVisible(R.id.ll_normal_action, !data.isNeedVipUI)
        val listenIcon = holder.getView(R.id.drumListen) as ImageView
        listenIcon.setOnClickListener {
            //播放midi
            iDrumListCallBack.onDrumTryListen(data)
        }

        //选中试听鼓点则切换下图标
        if (playingMidi != null) {
            if (data.midiId == playingMidi!!.midiId) {
                listenIcon.setImageResource(R.drawable.new_drum_midi_try_listen_icon_selected)
            } else {
                listenIcon.setImageResource(R.drawable.new_drum_midi_try_listen_icon)
            }
        } else {
            listenIcon.setImageResource(R.drawable.new_drum_midi_try_listen_icon)
        }

        holder.getView<View>(R.id.fl_drum_midi).setOnClickListener {
            // Ignores rapid repeated taps so a selection is not sent twice.
            if (AppUtils2.isDoubleClick()) {
                return@setOnClickListener
            }
            //如果该鼓点有效，则替换
            if (data.status == 1) {
                // Taps on items with status 0 do nothing.
                if (isFavor) {
                    //是我的收藏页面，如果是VIP鼓点，且自己不是VIP，需要弹出VIP提示框
                    if (data.isRead || UserSpUtil.isVip()) {
                        //已经是VIP跳转
                        iDrumListCallBack.onDrumSelect(data)
                    } else {
                        //不是VIP 提示框
                        iDrumListCallBack.showVipTipDialog()
                    }

                } else {
                    // In the download list, items needing VIP only show a membership toast and are
                    // never selected here.
                    if (!data.isNeedVipUI) {
                        //下载列表
                        iDrumListCallBack.onDrumSelect(data)
                    } else {
                        //下载的
                        ToastUtils.show("请开通乐韵会员后使用")
                    }
                }
            }
        }
        // Selection overrides status. A selected off-shelf item still gets the selected colours
        // and the normal edit icon.
        if (data.isSelect) {
            holder.setTextColor(R.id.drumAlias, context.resources.getColor(R.color.newer_select_list_midi_name_selected_color))
            holder.setTextColor(R.id.drumBpm, context.resources.getColor(R.color.newer_select_list_midi_bpm_selected_color))
            holder.setTextColor(R.id.drumBeat, context.resources.getColor(R.color.newer_select_list_midi_beat_selected_color))
            holder.setImageRes(R.id.drum_midi_rename, R.drawable.icon_drum_midi_name_edit)
        } else {
            if (data.status == 0) {
                holder.setTextColor(R.id.drumAlias, context.resources.getColor(R.color.newer_select_list_midi_name_disable_color))
                holder.setTextColor(R.id.drumBpm, context.resources.getColor(R.color.newer_select_list_midi_bpm_disable_color))
                holder.setTextColor(R.id.drumBeat, context.resources.getColor(R.color.newer_select_list_midi_beat_disable_color))
                holder.setImageRes(R.id.drum_midi_rename, R.drawable.icon_drum_midi_name_edit_invalid)
            } else {
                holder.setTextColor(R.id.drumAlias, context.resources.getColor(R.color.newer_select_list_midi_name_normal_color))
                holder.setTextColor(R.id.drumBpm, context.resources.getColor(R.color.newer_select_list_midi_bpm_normal_color))
                holder.setTextColor(R.id.drumBeat, context.resources.getColor(R.color.newer_select_list_midi_beat_normal_color))
                holder.setImageRes(R.id.drum_midi_rename, R.drawable.icon_drum_midi_name_edit)
            }
        }
        // INVISIBLE rather than GONE hides like and rename in the international app while keeping
        // their space in the row layout.
        if (get<AppSettingModel>().isInternationApp) {
            holder.getView<View>(R.id.drumLike).visibility = View.INVISIBLE
            holder.getView<View>(R.id.drum_midi_rename).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.drumLike).visibility = View.VISIBLE
            holder.getView<View>(R.id.drum_midi_rename).visibility = View.VISIBLE
        }
        // Only the last row shows blank_view. With 5 records, only position 4 shows it.
        holder.setVisible(R.id.blank_view, if (position != (records.size - 1)) false else true)
    }


}
