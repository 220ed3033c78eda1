/*
 * Lets the user pick a drum style and one of its presets, then hands the choice back through the
 * event bus and closes. initView loads the style list from AppSettingModel into StyleAdapter,
 * whose rows switch between a collapsed panel and an expanded panel holding a nested
 * StyleItemAdapter of presets. Expanding a style with no presets asks NewDrumStyleSelectPresenter
 * for them, and onGetNewDrumStylePresetList fills the list through currentHolder. Styles whose
 * isRead is false stay locked until isPaid is true; tapping one opens DrumVipDialog, and a
 * VipPaySuccessEvent expands the style last shown in that dialog.
 */
package com.elterio.enyamusic.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.VipPaySuccessEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.NewDrumStyleData
import com.elterio.enyamusic.common.model.NewDrumStylePresetData
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransNewDrumStyleSelectData
import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.ARouterUtil
import app.util.DensityUtils
import app.util.ImageLoader
import com.elterio.enyamusic.tools.R
import app.ui.binding2.NewDrumStyleSelectActivityBinding
import com.elterio.enyamusic.tools.drum.DrumVipDialog
import com.elterio.enyamusic.tools.event.DrumSettingEvent
import com.elterio.enyamusic.tools.event.NewDrumStopEvent
import com.elterio.enyamusic.tools.presenter.NewDrumStyleSelectPresenter
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.EventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Route(path = "/tool/new_drum_style_select_activity")
class NewDrumStyleSelectActivity :BaseBindingActivity<NewDrumStyleSelectActivityBinding>(),NewDrumStyleSelectPresenter.NewDrumStyleSelectView{

    companion object{
        /**
         * Extra key under which the chosen NewDrumStyleData is put into the result Intent posted
         * with DrumSettingEvent.
         */
        const val NEW_DRUM_STYLE_SELECT_DATA = "NEW_DRUM_STYLE_SELECT_DATA"
    }

    private var styleAdapter: CommonAdapter<NewDrumStyleData>? = null

    /**
     * Starts from intentData.isPaid in initView and becomes true on VipPaySuccessEvent; while
     * false, styles with isRead false cannot be expanded or chosen.
     */
    private var isPaid = false
    /**
     * Built once on the first locked tap and reused for later ones.
     */
    private var drumVipDialog: DrumVipDialog? = null

    /**
     * Holder of the row last bound with mIsSelect true; onGetNewDrumStylePresetList updates this
     * row's panels and nested list.
     */
    private var currentHolder:ViewHolder?=null
    @Autowired
    lateinit var intentData: TransNewDrumStyleSelectData

    /**
     * Style last passed to showVipView; onVipPaySuc selects it after payment, and it stays null if
     * the dialog was never shown.
     */
    private var currentStyleData: NewDrumStyleData? = null

    /**
     * Replaced in initView by the app setting list; StyleAdapter and the preset callback both read
     * it.
     */
    private var mStyleData = arrayListOf<NewDrumStyleData>()
    private val presenter: NewDrumStyleSelectPresenter by lazy{
        NewDrumStyleSelectPresenter(this,this)
    }

    private fun showVipView(data: NewDrumStyleData) {
        currentStyleData = data
        // A dialog that already exists gets the new style's cover before showing; onCreated sets
        // the cover again together with the tip text.
        val reused = drumVipDialog != null
        if (reused) {
            drumVipDialog!!.setCoverImg(data.coverUrl,
                DensityUtils.dp2px(206f), DensityUtils.dp2px(68f)
            )
        }
        if (drumVipDialog == null) {
            // The dialog's action opens the VIP page with the drum source and posts
            // NewDrumStopEvent.
            drumVipDialog = DrumVipDialog(this) {
                ARouterUtil.goToVip(CpSource.DRUM.source)
                get<EventBus>().post(NewDrumStopEvent())
            }
        }
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView?) {
                    super.onCreated(popupView)
                    drumVipDialog!!.setCoverImg(data.coverUrl,
                        DensityUtils.dp2px(206f), DensityUtils.dp2px(68f)
                    )
                    val tips = this@NewDrumStyleSelectActivity.resources.getString(R.string.drum_vip_tips)
                    drumVipDialog!!.setTipContent(tips)
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }
            })
            .asCustom(drumVipDialog!!)
            .show()
    }

    /**
     * Receives presets for styleId and shows them in the expanded panel of currentHolder.
     */
    override fun onGetNewDrumStylePresetList(
        styleId: String, result: ArrayList<NewDrumStylePresetData>?
    ) {
        currentHolder?.apply {
            val stylePanel = getView<View>(R.id.styleItemPanel)
            val stylePanel2 = getView<View>(R.id.styleItemSelectPanel)
            val drumStyleItemData = mStyleData.firstOrNull { drumStyleItemData -> drumStyleItemData.styleId == styleId }
            // Only a still-empty list is filled, so a repeated response for the same style does
            // not add presets twice; with no result the style's defaultConfig becomes its only
            // preset.
            drumStyleItemData?.takeIf { it.presetList.isNullOrEmpty() }?.let {
                if (!result.isNullOrEmpty()) {
                    drumStyleItemData.presetList!!.addAll(result)
                } else {
                    drumStyleItemData.presetList!!.add(drumStyleItemData.defaultConfig)
                }
            }
            // Gathers presets from every style that has any, so the check below sees a selection
            // made in any style, not just this one.
            val selectedStylesList = mStyleData.filter { drumStyleItemData ->
                !drumStyleItemData.presetList.isNullOrEmpty()
            }
            val totalSelectedStyles:ArrayList<NewDrumStylePresetData> = arrayListOf()
            selectedStylesList.forEach {item->
                totalSelectedStyles.addAll(item.presetList!!)
            }
            // With no preset selected in any style, the loaded style's first preset becomes the selection
            val selectedStyles = totalSelectedStyles.firstOrNull { preset -> preset.isSelected }
            if (selectedStyles == null) drumStyleItemData?.presetList?.firstOrNull()?.isSelected = true

            // The nested adapter wraps the same presetList object, so refreshing it is enough to
            // show the added presets.
            val adapter = getView<RecyclerView>(R.id.stylePresetRv).adapter
            adapter?.notifyDataSetChanged()

            stylePanel.visibility = View.GONE
            stylePanel2.visibility = View.VISIBLE
        }

    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onVipPaySuc only runs while the page
        // exists.
        get<EventBus>().register(this)
        binding?.apply {
            isPaid = intentData.isPaid

            baseTitleLayout.setTitle(resources.getString(R.string.drum_setting_style))

            styleRv.layoutManager = FixLinearLayoutManager(this@NewDrumStyleSelectActivity)
            // Must be assigned before StyleAdapter is built, because its constructor passes the
            // current mStyleData list to CommonAdapter.
            mStyleData = get<AppSettingModel>().drumStyleList
            styleAdapter = StyleAdapter(this@NewDrumStyleSelectActivity)
            styleRv.adapter = styleAdapter
        }
    }

    override fun onDestroy() {
        get<EventBus>().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. Marks only the style from the last VIP dialog as selected, so
     * rebinding expands it and loads its presets when needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuc(vipPaySuccessEvent: VipPaySuccessEvent) {
        isPaid = true

        currentStyleData?.let { itemData ->
            mStyleData.forEach { data ->
                data.mIsSelect = data == itemData
            }
            styleAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Lists the presets of one style; drumStyleData.presetList is the list shown, so additions to
     * it appear after a refresh.
     */
    inner class StyleItemAdapter(val context: Context,private val drumStyleData:NewDrumStyleData) :CommonAdapter<NewDrumStylePresetData>(context, R.layout.new_drum_style_select_style_item_layout,drumStyleData.presetList) {
        override fun convert(holder: ViewHolder, data: NewDrumStylePresetData, position: Int) {
            holder.setText(R.id.tv_name,data.name)
            holder.setText(R.id.tv_bpm,"BPM："+data.bpm.toString())
            holder.setText(R.id.tv_beat,resources.getString(R.string.drum_beat)+"："+data.beat.toString())
            // Hides the divider on the last row only; with 3 presets, position 2 gets no line.
            holder.setVisible(R.id.line_view,position!=datas.size-1)
            holder.setTextColor(R.id.tv_name,if(data.isSelected) context.resources.getColor(R.color.higher_style_item2_name_select_color) else context.resources.getColor(R.color.higher_style_item2_name_normal_color))
            holder.setTextColor(R.id.tv_bpm,if(data.isSelected) context.resources.getColor(R.color.higher_style_item2_bpm_select_color) else context.resources.getColor(R.color.higher_style_item2_bpm_normal_color))
            holder.setTextColor(R.id.tv_beat,if(data.isSelected) context.resources.getColor(R.color.higher_style_item2_bpm_select_color) else context.resources.getColor(R.color.higher_style_item2_bpm_normal_color))
            // Clearing the flag on every preset of every style leaves exactly this one selected
            // across the whole page.
            holder.convertView.setOnSingleClickListener {
                mStyleData.forEach { tmpData->
                    tmpData.presetList?.forEach { tmpPresetData ->
                        tmpPresetData.isSelected = tmpPresetData == data
                    }
                }

                // Locked styles open the VIP dialog; otherwise the chosen preset is sent back and the page closes
                if (!drumStyleData.isRead && !isPaid) {
                    showVipView(drumStyleData)
                } else {
                    val result = Intent()
                    // Overwrites the style's defaultConfig with the tapped preset, so the object
                    // sent back carries the choice.
                    drumStyleData.defaultConfig = data
                    result.putExtra(NEW_DRUM_STYLE_SELECT_DATA, drumStyleData)
                    get<EventBus>().post(DrumSettingEvent(11111, result))
                    finish()
                }
            }
        }

    }
    inner class StyleAdapter(val context: Context) :
        CommonAdapter<NewDrumStyleData>(
            context,
            R.layout.new_drum_style_select_item_layout,
            mStyleData
        ), KoinComponent {
        /**
         * Binds one style row: cover, name, VIP badges, the nested preset list and which of the
         * two panels shows.
         */
        override fun convert(holder: ViewHolder, data: NewDrumStyleData, position: Int) {
            val stylePanel = holder.getView<View>(R.id.styleItemPanel)
            val stylePanel2 = holder.getView<View>(R.id.styleItemSelectPanel)
            val styleImg = holder.getView<ImageView>(R.id.styleImg)
            val styleNameTv = holder.getView<TextView>(R.id.styleNameTv)
            val styleImg2 = holder.getView<ImageView>(R.id.styleImgSelect)
            val styleNameSelectTv = holder.getView<TextView>(R.id.styleNameSelectTv)
            // Both badges appear only when vipType is 1.
            holder.setVisible(R.id.vipImgSelect, data.vipType == 1)
            holder.setVisible(R.id.vipImgSelect2, data.vipType == 1)
            val rv = holder.getView<RecyclerView>(R.id.stylePresetRv)
            rv.layoutManager = FixLinearLayoutManager(context)
            // A null presetList becomes an empty list before the nested adapter takes it; the
            // preset callback relies on this when it calls addAll with a non-null assertion.
            data.presetList?:let {
                data.presetList = arrayListOf()
            }
            rv.adapter = StyleItemAdapter(context,data)
            // A selected style shows its expanded panel at once if its presets are loaded;
            // otherwise the panels wait for the preset callback.
            if (data.mIsSelect) {
                currentHolder = holder
                // Presets are loaded on demand the first time a style is expanded
                if(data.presetList.isNullOrEmpty()){
                    presenter.getNewDrumStylePresetList(data.styleId)
                }else{
                    stylePanel2.visibility = View.VISIBLE
                    stylePanel.visibility = View.GONE
                }
            } else {
                stylePanel2.visibility = View.GONE
                stylePanel.visibility = View.VISIBLE
            }
            styleNameTv.text =data.styleName
            styleNameSelectTv.text = data.styleName
            // Only the collapsed panel takes taps; an unlocked style becomes the single selected
            // one, and rebinding all rows expands it and collapses the others.
            stylePanel.setOnSingleClickListener {
                if (!data.isRead && !isPaid) {
                    showVipView(data)
                } else {
                    mStyleData.forEach { tmpData->
                        tmpData.mIsSelect = tmpData == data
                    }
                    notifyDataSetChanged()
                }
            }
            // Both panels show the same cover, rounded with radius 8.
            ImageLoader.loadRoundImage(data.coverUrl,styleImg,8)
            ImageLoader.loadRoundImage(data.coverUrl,styleImg2,8)
        }

    }
}
