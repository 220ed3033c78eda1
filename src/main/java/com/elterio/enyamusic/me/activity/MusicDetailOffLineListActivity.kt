/*
 * Hosts an offline score-shelf list in one fragment and adds a manage mode with select-all and
 * confirmed deletion of the selected items. The custom setters of mIsSelectAll and mIsManageMode
 * update the bottom panel and title button on each assignment, so click handlers first update the
 * fragment and then assign the field. The fragment calls back through IManageFragment
 * (refreshTopUi, reset) to bring the activity's flags and header back in line with its own state.
 * An enter analytics event is sent from initView, and an exit event with the stay time is sent
 * from finish.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.common.ui.dialog.EnyaCommonDialog
import com.elterio.enyamusic.me.R
import app.me.binding.MusicDetailOffLineListActivityBinding as MusicDetailOffLineListActivityLayoutBinding
import com.elterio.enyamusic.me.fragment.BaseManageFragment
import app.me.history.MusicDetailOfflineListFragment
import com.elterio.enyamusic.me.iterfaces.IManageFragment
import common.ui.utils.setOnSingleClickListener
import app.util2.AnalyticsTracker
import org.json.JSONObject
import org.koin.android.ext.android.get

/**
 * 离线谱架列表
 * **/
class MusicDetailOffLineListActivity : BaseBindingActivity<MusicDetailOffLineListActivityLayoutBinding>(), IManageFragment {

    private var mCurFragment: MusicDetailOfflineListFragment? = null
    //是否是发送曝光
    private var isSendPageEnterCp = false
    //是否是全选状态
    private var mIsSelectAll = false
        set(isAll) {
            field = isAll
            binding?.let {
                // mCurFragment is declared as MusicDetailOfflineListFragment, so the selection
                // state is read only after checking that it is a BaseManageFragment. Delete stays
                // enabled while all items are selected, or while at least one item is.
                if (mCurFragment is BaseManageFragment<*, *>) {
                    it.bottomEditPanelSelectAllImg.setImageResource(if (isAll) R.drawable.icon_message_edit_select else R.drawable.loop_file_list_item_unselected_circlr)
                    it.deleteAudioBtn.isEnabled =
                            isAll || !(mCurFragment as BaseManageFragment<*, *>).isNothingSelected
                }
            }
        }

    //是否处于管理状态
    private var mIsManageMode = false
        set(isManageMode) {
            field = isManageMode
            // Leaving manage mode also clears select-all, and that setter resets the select-all
            // icon and the delete button.
            if (!isManageMode) {
                mIsSelectAll = false
            }
            binding?.let {
                it.bottomEditPanel.visibility = if (isManageMode) View.VISIBLE else View.GONE
                it.titleLayout.setRightTv(if (isManageMode) "取消" else "管理")
            }
        }

    private fun sendEnterCp() {
        // This flag keeps the enter event to one send per activity instance.
        if (isSendPageEnterCp) {
            return
        }
        isSendPageEnterCp = true
        get<AnalyticsTracker>().trackEvent("page_enter_offline_music")
    }

    private fun sendExitCp() {
        // addStayTime is called before mStayPageTime is read and divided by 1000 for stay_time.
        addStayTime()
        get<AnalyticsTracker>().trackEventWithData("page_exit_offline_music",JSONObject().apply {
            put("stay_time",mStayPageTime/1000)
        })
    }

    /*更新头部*/
    override fun refreshTopUi() {
        if (mCurFragment is BaseManageFragment<*, *>) {
            // This copies the fragment's selection into mIsSelectAll. The title shows 取消 while the
            // fragment is in manage mode. Otherwise takeIf yields null, and the elvis branch
            // restores the default title style. mIsManageMode is not changed here.
            mIsSelectAll = (mCurFragment as BaseManageFragment<*, *>).isAllSelected
            binding?.let {
                it.titleLayout.takeIf {
                    (mCurFragment as BaseManageFragment<*, *>).isInManageMode
                }?.setRightTv("取消")
                        ?: it.titleLayout.initDefaultStyle()
            }
        }
    }

    override fun finish() {
        // The exit event is sent before super.finish(), and the back button in the title also
        // comes through here.
        sendExitCp()
        super.finish()
    }

    override fun initView() {
        binding?.let {
            val titleLayout = it.titleLayout
            titleLayout.setTitle("离线谱架")
            titleLayout.setBackClick { finish() }
            titleLayout.initDefaultStyle()
            titleLayout.setRightTv("选择")
            titleLayout.setRightClick {
                val isManageMode = !mIsManageMode
                mCurFragment?.setManageMode(isManageMode)
                mIsManageMode = isManageMode
            }
            it.bottomSelectAllBtn.setOnSingleClickListener {
                val isSelectAll = !mIsSelectAll
                // The fragment is updated first because the setter reads isNothingSelected. For
                // example, after deselecting all, the fragment reports nothing selected, so delete
                // is disabled.
                mCurFragment?.setSelectAll(isSelectAll)
                mIsSelectAll = isSelectAll
            }
            it.deleteAudioBtn.setOnSingleClickListener {
                //将当前选择到的全删除
                val delDialog = EnyaCommonDialog.Companion.Builder(this)
                    .setMsgContent("是否确定移除所选曲谱？移除后，离线状态下将无法打开曲谱")
                    .setConfirmContent("确定")
                    .setCancelContent("取消")
                    .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog{
                        override fun onClickCancel() {
                        }

                        // Cancel does nothing, and confirm deletes only when the fragment is a
                        // BaseManageFragment.
                        override fun onClickConfirm() {
                            if (mCurFragment is BaseManageFragment<*, *>) {
                                (mCurFragment as BaseManageFragment<*, *>).deleteSelected()
                            }
                        }
                    })
                    .build()
                delDialog.show()
            }
        }
        // The fragment comes from Koin and gets this activity as its listener before it is added
        // to containerView.
        mCurFragment = get()
        mCurFragment!!.setManageListener(this)
        supportFragmentManager.beginTransaction().add(R.id.containerView, mCurFragment!!).commit()
        sendEnterCp()
    }

    override fun reset() {
        // The activity flags are cleared first, and then the fragment is told to drop its
        // selection and leave manage mode.
        mIsManageMode = false
        mIsSelectAll = false
        if (mCurFragment != null) {
            mCurFragment!!.setSelectAll(false)
        }
        if (mCurFragment != null) {
            mCurFragment!!.setManageMode(false)
        }
    }
}
