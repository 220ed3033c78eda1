/*
 * Shows the user's saved drum presets as a paged, pull-to-refresh list and lets each one be
 * opened, renamed, shared or deleted. Requests go through NewDrumPersonalPresenter, whose results
 * come back through the INewDrumPersonalView callbacks below. Those callbacks update
 * userPresetDataList, which the adapter reads directly. Opening a preset either passes a local
 * file check or waits for the presenter's completeness check. The outcome is published as a
 * DrumSettingEvent carrying an Intent, and the host activity is then finished.
 */
package app.drum.favor

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.NewDrumStylePresetData
import com.elterio.enyamusic.common.model.NewDrumUserPresetData
import app.common.ui.dialog.EnyaCommonDialog
import app.util.MediaUtils
import app.util.OssManager
import com.elterio.enyamusic.common.view.EnyaCommonShareView
import com.elterio.enyamusic.tools.R
import app.audio.AudioProcessUtils
import app.ui.binding2.DrumCreatorFragmentBinding
import com.elterio.enyamusic.tools.event.DrumSettingEvent
import com.elterio.enyamusic.tools.event.NewDrumPersonalDelEvent
import com.elterio.enyamusic.tools.event.UserPresetEditSuccessEvent
import com.elterio.enyamusic.tools.model.DrumCreatorMoreAction
import com.elterio.enyamusic.tools.model.DrumShareInfoModel
import com.elterio.enyamusic.tools.presenter.NewDrumPersonalPresenter
import com.elterio.enyamusic.tools.views.DrumCreatorMoreBottomView
import com.elterio.enyamusic.tools.views.NewDrumSaveFileDialog
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.AppUtils2
import app.util2.ToastUtils
import app.util2.EventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

@Route(path = "/tool/drum/creator")
class DrumCreatorFragment : BaseBindingFragment<DrumCreatorFragmentBinding>(),
    OnRefreshListener, OnLoadMoreListener, NewDrumPersonalPresenter.INewDrumPersonalView {

    /**
     * Extra keys for the Intent published with DrumSettingEvent: the chosen preset, and whether
     * the receiver should reset instead of loading it.
     */
    companion object {
        const val NEW_DRUM_PERSONAL_DATA = "NEW_DRUM_PERSONAL_DATA"
        const val NEW_DRUM_PERSONAL_RESET = "NEW_DRUM_PERSONAL_RESET"
    }

    /**
     * Created on the first rename tap and reused for every row after that.
     */
    private var newDrumSaveFileDialog: NewDrumSaveFileDialog? = null
    /**
     * A single sheet is reused for all rows; showMoreBottomView rebinds its action handler to the
     * tapped item each time.
     */
    private var drumMoreBottomView: DrumCreatorMoreBottomView? = null
    /**
     * The last page requested. onLoadMore increments it before the response arrives, and
     * onGetNewDrumUserPresetData steps it back if that page fails.
     */
    private var curPageNum: Int = 1
    /**
     * Installed by the host through setExportAction and called with the item, the MIDI cache path
     * and the MP3 cache path.
     */
    private var exportAction: ((NewDrumUserPresetData, String, String) -> Unit)? = null
    /**
     * Lazy so it is built only after the fragment is attached. The host activity must implement
     * CoroutineScope, or the cast throws ClassCastException.
     */
    private val presenter: NewDrumPersonalPresenter by lazy {
        NewDrumPersonalPresenter(requireActivity() as CoroutineScope, this)
    }
    /**
     * The adapter holds this same list instance, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private val userPresetDataList = ArrayList<NewDrumUserPresetData>()
    /**
     * Fixed cache file names, so each export overwrites the previous share file.
     */
    private val mp3FilePath by lazy {
        AudioProcessUtils.getInstance().getFilePathFromCache(requireContext(), "share_drum.mp3")
    }
    private val exportMidiFilePath by lazy {
        AudioProcessUtils.getInstance().getFilePathFromCache(requireContext(), "share_drum.mid")
    }
    private val adapter by lazy {
        object : CommonAdapter<NewDrumUserPresetData>(
            requireContext(),
            R.layout.item_drum_user_preset_item,
            userPresetDataList
        ) {
            override fun convert(holder: ViewHolder, item: NewDrumUserPresetData, position: Int) {
                // The blank spacer is visible only on the last row.
                holder.setVisible(R.id.blank_view, position == userPresetDataList.lastIndex)
                holder.setText(R.id.tv_preset_name, item.defaultConfig.name)
                holder.setText(R.id.tv_create_time, item.createTime)
                holder.setText(R.id.tv_bpm, "BPM：${item.defaultConfig.bpm}")
                holder.setOnClickListener(R.id.fl_more) {
                    showMoreBottomView(item)
                }
                holder.setOnClickListener(R.id.ll_name) {
                    if (newDrumSaveFileDialog == null) {
                        newDrumSaveFileDialog = NewDrumSaveFileDialog(requireActivity())
                    }
                    newDrumSaveFileDialog?.show(true, item.defaultConfig.name, object : NewDrumSaveFileDialog.Callback {
                        override fun onConfirm(name: String) {
                            // Rebuilds the preset with every field copied except the new name. The
                            // visible row changes only when the presenter calls onEditUserDrum.
                            presenter.editUserDrum(item.id, item.styleId, item.guZuId, NewDrumStylePresetData(item.defaultConfig.styleId, name, item.defaultConfig.bpm, item.defaultConfig.beat, item.defaultConfig.configJson))
                            newDrumSaveFileDialog!!.dismiss()
                        }

                        override fun onCancel() {
                            newDrumSaveFileDialog!!.dismiss()
                        }
                    })
                }
                // Opens the preset at once if all of its files are on disk. Otherwise it asks the
                // presenter, whose answer arrives in onCheckUserDrum. Double taps are ignored.
                holder.convertView.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        if (checkPresetReady(item)) {
                            onCheckUserDrum(item.id, true)
                        } else {
                            presenter.checkUserDrumComplete(item.id)
                        }
                    }
                }
            }

        }
    }

    private fun share(item: NewDrumUserPresetData) {
        drumMoreBottomView?.dismiss()
        showLoading()
        // Export is used only when the item has no usable MP3 URL and the host has supplied
        // exportAction. A null URL with no exportAction ends in a failure toast and hides the
        // loading indicator.
        if (item.shareMp3Url.isNullOrBlank() && exportAction != null) {
            exportAction?.invoke(item, exportMidiFilePath, mp3FilePath)
        } else {
            val shareUrl = item.shareMp3Url
            if (shareUrl == null) {
                dismissLoading()
                ToastUtils.show("分享失败")
            } else {
                presenter.getShareInfo(item.id, shareUrl)
            }
        }
    }

    /**
     * On the first page a failure replaces the list with a retry view, and retry restarts from
     * page 1. On later pages only a load-more error is shown.
     */
    private fun showError(isRefresh: Boolean) {
        binding?.let {
            val errorView = it.enyaErrorView?: return
            if (isRefresh) {
                errorView.showError {
                    curPageNum = 1
                    presenter.getNewDrumUserPresetData(curPageNum)
                }
            } else {
                errorView.showLoadMoreError()
            }
        }
    }

    private fun showMoreBottomView(item: NewDrumUserPresetData) {
        if (drumMoreBottomView == null) {
            drumMoreBottomView = DrumCreatorMoreBottomView(requireContext())
        }
        // The handler is replaced on every call, so it always acts on the item whose "more" button
        // was tapped last.
        drumMoreBottomView?.setOnAction { v ->
            when (v) {
                DrumCreatorMoreAction.SHARE -> {
                    share(item)
                }
                DrumCreatorMoreAction.EDIT -> {
                    edit(item)
                }
                DrumCreatorMoreAction.DELETE -> {
                    delete(item)
                }
            }
        }
        com.lxj.xpopup.XPopup.Builder(getContext()).asCustom(drumMoreBottomView).show()
    }

    /**
     * Uses the same open path as tapping a row.
     */
    private fun edit(item: NewDrumUserPresetData) {
        if (checkPresetReady(item)) {
            onCheckUserDrum(item.id, true)
        } else {
            presenter.checkUserDrumComplete(item.id)
        }
    }

    /**
     * Takes the text after the last slash as the file name and looks it up in the drum folder. For
     * example, "a/b/kick.mid" checks "kick.mid". A URL with no slash is used whole, because
     * lastIndexOf returns -1.
     */
    private fun checkFileReady(url: String): Boolean {
        val lastSlash = url.lastIndexOf("/")
        val fileName = url.substring(lastSlash + 1)
        val filePath = MediaUtils.getDrumPath(requireActivity(), fileName)
        val file = File(filePath)
        return file.exists()
    }

    /**
     * The SF2 file is checked first, then each MIDI file in configJson. An empty configJson counts
     * as ready if the SF2 exists.
     */
    private fun checkPresetReady(item: NewDrumUserPresetData): Boolean {
        if (checkFileReady(item.styleSF2Url)) {
            for (drumItem in item.defaultConfig.configJson) {
                if (!checkFileReady(drumItem.midiUrl)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Deletes only after the user confirms. The list is changed later, in onDeleteUserDrum, once
     * the presenter reports back.
     */
    private fun delete(item: NewDrumUserPresetData) {
        drumMoreBottomView?.dismiss()
        EnyaCommonDialog.Companion.Builder(requireActivity()).setContentForceCenter(true).setTitleContent("提示").setCancelContent("取消").setConfirmContent("确定")
            .setMsgContent("是否确定删除音频")
            .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                override fun onClickConfirm() {
                    presenter.deleteUserPresetData(item.id)
                }

                override fun onClickCancel() {

                }
            }).build().show()

    }

    override fun isNeedAutoLoadData(): Boolean {
        return true
    }

    /**
     * A refresh always restarts at page 1, and the result handler then clears the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        curPageNum = 1
        presenter.getNewDrumUserPresetData(curPageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        curPageNum++
        presenter.getNewDrumUserPresetData(curPageNum)
    }

    /**
     * Loads whatever page curPageNum holds, which is 1 on first load.
     */
    override fun getData() {
        super.getData()
        presenter.getNewDrumUserPresetData(curPageNum)
    }

    /**
     * Whatever the outcome, both refresh and load-more spinners are stopped first, so neither
     * stays running.
     */
    override fun onGetNewDrumUserPresetData(result: ApiPageResult<NewDrumUserPresetData>?) {
        binding?.let {
            it.enyaErrorView.hide()
            it.srlRefresh.finishLoadMore()
            it.srlRefresh.finishRefresh()
            if (result == null) {
                // A null result means the request failed: the full error view is shown when the
                // first page fails, otherwise a load-more error.
                showError(curPageNum == 1)
                if (curPageNum > 1) {
                    curPageNum--
                }
                return
            }
            // An empty page means an empty state on page 1 and "no more" after it. The list is
            // left unchanged in both cases.
            if (result.records.isEmpty()) {
                if (curPageNum == 1) {
                    it.enyaErrorView.showEmpty()
                } else {
                    it.enyaErrorView.showNoMore()
                }
                return
            }
            if (curPageNum == 1) {
                userPresetDataList.clear()
            }
            userPresetDataList.addAll(result.records)
            adapter.notifyDataSetChanged()
            // Load-more stays enabled while fewer items than the server's total are held. For
            // example, 20 of 25 keeps it on, and after the next page adds 5 (25 of 25) it turns
            // off.
            it.srlRefresh.setEnableLoadMore(userPresetDataList.size < result.total)
        }
    }

    override fun onEditUserDrum(id: String, name: String) {
        // Renames the cached item in place and tells other listeners through
        // UserPresetEditSuccessEvent.
        userPresetDataList.find { it.id == id }?.defaultConfig?.name = name
        get<EventBus>().publish(UserPresetEditSuccessEvent(id, name))
        adapter.notifyDataSetChanged()
    }

    override fun onDeleteUserDrum(id: String, result: Int) {
        // Removes every entry with that id, shows the empty state if none are left, and broadcasts
        // the deletion.
        userPresetDataList.removeAll { it.id == id }
        adapter.notifyDataSetChanged()
        if (userPresetDataList.isEmpty()) {
            binding?.enyaErrorView?.showEmpty()
        }
        get<EventBus>().publish(NewDrumPersonalDelEvent(id))
    }

    /**
     * Reached both from the local file check and from the presenter's completeness check.
     */
    override fun onCheckUserDrum(id: String, result: Boolean) {
        if (result) {
            val resultIntent = Intent()
            val personalPresetData = userPresetDataList.find { it.id == id }
            resultIntent.putExtra(NEW_DRUM_PERSONAL_DATA, personalPresetData)
            // false tells the receiver to load the attached preset rather than reset.
            resultIntent.putExtra(NEW_DRUM_PERSONAL_RESET, false)
            get<EventBus>().publish(DrumSettingEvent(11113, resultIntent))
            dismissLoading() // the completeness check's; once the page is finishing it no longer dismisses it
            requireActivity().finish()
        } else {
            // Files are missing. Confirming sends a reset request with no preset attached and
            // closes the page, while cancelling leaves the list open.
            EnyaCommonDialog.Companion.Builder(requireActivity()).setContentForceCenter(true)
                .setCancelContent("取消").setConfirmContent("重新配置").setMsgContent("该鼓机部分文件缺失")
                .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                    override fun onClickConfirm() {
                        val resultIntent = Intent()
                        resultIntent.putExtra(NEW_DRUM_PERSONAL_RESET, true)
                        get<EventBus>().publish(DrumSettingEvent(11113, resultIntent))
                        requireActivity().finish()
                    }

                    override fun onClickCancel() {

                    }
                }).build().show()
        }
    }

    /**
     * Load-more starts disabled until the first page shows that the server holds more items.
     */
    override fun initView() {
        binding?.let {
            it.srlRefresh.setEnableLoadMore(false)
            it.srlRefresh.setOnRefreshListener(this)
            it.srlRefresh.setOnLoadMoreListener(this)
            it.userPresetRv.layoutManager = FixLinearLayoutManager(requireActivity())
            it.userPresetRv.adapter = adapter
        }
    }

    /**
     * Opens the common share sheet using the name, text, link and image returned by the presenter.
     */
    override fun onGetShareInfo(shareInfoModel: DrumShareInfoModel) {
        EnyaCommonShareView.showCommonShareView(
            requireContext(),
            null,
            shareInfoModel.name,
            shareInfoModel.shareContent,
            shareInfoModel.shareUrl,
            shareInfoModel.mainImageUrl
        )
    }

    /**
     * Uploads the cached MP3 at mp3FilePath and passes the returned URL to getShareInfo for the
     * given preset. Progress is ignored, and a failed upload shows a failure toast.
     */
    fun uploadAndShare(presetId: String) {
        OssManager.instance.uploadFile(requireActivity() as CoroutineScope, "content", mp3FilePath,  System.currentTimeMillis(), { _, _, _ -> }, { uploadUrl, _ ->
            presenter.getShareInfo(presetId, uploadUrl)
        }, { _, _ ->
            ToastUtils.show("分享失败")
        }, true)
    }

    /**
     * Without this, share can only use an item's existing shareMp3Url.
     */
    fun setExportAction(exportAction: (NewDrumUserPresetData, String, String) -> Unit) {
        this.exportAction = exportAction
    }
}
