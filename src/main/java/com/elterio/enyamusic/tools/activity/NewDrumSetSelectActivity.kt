/*
 * Lists the drum kits passed in intentData and sends the chosen kit back over EventBus rather than
 * as an activity result. isPaid starts from intentData and turns true when a VipPaySuccessEvent
 * arrives while the page is registered; that unlocks every kit for later taps. A kit is open when
 * its isRead flag is set or isPaid is true; otherwise the single reused DrumVipDialog is shown.
 */
package com.elterio.enyamusic.tools.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.binding2.DrumSetSelectActivityBinding
import app.util.ARouterUtil
import app.util.DensityUtils
import app.util.ImageLoader
import app.util2.EventBus
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.VipPaySuccessEvent
import com.elterio.enyamusic.common.model.NewDrumSetData
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransNewDrumSetSelectData
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.drum.DrumVipDialog
import com.elterio.enyamusic.tools.event.DrumSettingEvent
import com.elterio.enyamusic.tools.event.NewDrumStopEvent
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import common.ui.utils.setOnSingleClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.get

/**
 * 鼓组选择: the kits handed over by the drum page; a locked kit (VIP, not unlocked, not paid) opens the
 * VIP dialog, any other is sent back as DrumSettingEvent(11112) and the page closes.
 */
@Route(path = "/tool/new_drum_set_select_activity")
class NewDrumSetSelectActivity : BaseBindingActivity<DrumSetSelectActivityBinding>() {

    /**
     * Extra key under which the chosen NewDrumSetData travels inside the event's Intent.
     */
    companion object {
        const val NEW_DRUM_SET_SELECT_DATA = "NEW_DRUM_SET_SELECT_DATA"
    }

    /**
     * Must be set by the ARouter injector before initView, which reads both isPaid and data from
     * it.
     */
    @Autowired
    lateinit var intentData: TransNewDrumSetSelectData

    private var isPaid = false
    private var drumVipDialog: DrumVipDialog? = null
    private var adapter: SetAdapter? = null

    override fun initView() {
        // Registered here and unregistered in onDestroy, so pay events count only while the page
        // exists.
        get<EventBus>().register(this)
        isPaid = intentData.isPaid
        binding?.apply {
            baseTitleLayout.setTitle("选择鼓组")
            drumSetRv.layoutManager = FixLinearLayoutManager(this@NewDrumSetSelectActivity)
            adapter = SetAdapter(this@NewDrumSetSelectActivity, intentData.data)
            drumSetRv.adapter = adapter
            // An empty list shows errorView's empty state; the adapter is still attached.
            if (intentData.data.isEmpty()) errorView.showEmpty()
        }
    }

    override fun onDestroy() {
        get<EventBus>().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuc(vipPaySuccessEvent: VipPaySuccessEvent) {
        isPaid = true
    }

    /**
     * On the first call the safe call above does nothing because the dialog does not exist yet.
     * The onCreated callback then sets the cover and tip once the popup is created.
     */
    private fun showVipView(data: NewDrumSetData) {
        drumVipDialog?.setCoverImg(data.coverUrl, DensityUtils.dp2px(206f), DensityUtils.dp2px(68f))
        if (drumVipDialog == null) {
            // The buy action opens the VIP page with the drum source and posts NewDrumStopEvent.
            drumVipDialog = DrumVipDialog(this) {
                ARouterUtil.goToVip(CpSource.DRUM.source)
                get<EventBus>().post(NewDrumStopEvent())
            }
        }
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView?) {
                    super.onCreated(popupView)
                    drumVipDialog!!.setCoverImg(data.coverUrl, DensityUtils.dp2px(206f), DensityUtils.dp2px(68f))
                    drumVipDialog!!.setTipContent(resources.getString(R.string.drum_vip_tips))
                }
            })
            .asCustom(drumVipDialog!!)
            .show()
    }

    inner class SetAdapter(context: Context, list: ArrayList<NewDrumSetData>) :
        CommonAdapter<NewDrumSetData>(context, R.layout.new_drum_set_select_item_layout, list) {
        override fun convert(holder: ViewHolder, data: NewDrumSetData, position: Int) {
            holder.setText(R.id.setNameTv, data.name)
            // The VIP badge follows vipType == 1, while the lock check on tap uses isRead and
            // isPaid instead.
            holder.setVisible(R.id.vipImgSelect, data.vipType == 1)
            holder.setVisible(R.id.setSelectIconImg, data.isSelected)
            ImageLoader.loadRoundImage(data.coverUrl, holder.getView<ImageView>(R.id.setImg), 8)
            holder.getView<android.view.View>(R.id.setItemPanel).setOnSingleClickListener {
                // For example, a kit with isRead false opens the VIP dialog while isPaid is false.
                // After a VipPaySuccessEvent the same tap selects the kit.
                if (!data.isRead && !isPaid) {
                    showVipView(data)
                } else {
                    // Only the tapped kit keeps isSelected, compared with ==, so the list shows a
                    // single checkmark.
                    datas.forEach { it.isSelected = it == data }
                    notifyDataSetChanged()
                    // Posts code 11112 with the kit under NEW_DRUM_SET_SELECT_DATA, then closes
                    // the page.
                    get<EventBus>().post(DrumSettingEvent(11112, Intent().putExtra(NEW_DRUM_SET_SELECT_DATA, data)))
                    finish()
                }
            }
        }
    }
}
