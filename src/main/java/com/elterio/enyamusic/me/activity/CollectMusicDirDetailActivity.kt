/*
 * Shows one collected-music folder. The route-injected intentData supplies the folder id, name and
 * musical type. initView uses them to set the title, build the action menu and add a Koin-provided
 * CollectMusicFragment. Rename opens a dialog whose confirm calls the presenter, and the presenter
 * answers through onUpdateDir. Every other menu action is forwarded to the fragment. intentData is
 * lateinit, so it must be set before initView runs or a rename is confirmed.
 */
package com.elterio.enyamusic.me.activity

import android.view.LayoutInflater
import android.widget.EditText

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.MusicDirRefreshEvent
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.common.model.trans.TransCollectMusicDirDetailData
import app.common.ui.dialog.EnyaCustomViewDialog
import app.me.binding.CollectMusicDirDetailBinding as ActivityCollectMusicDirDetailLayoutBinding
import com.elterio.enyamusic.me.fragment.CollectMusicFragment
import com.elterio.enyamusic.me.presenter.CollectMusicDirDetailPresenter
import com.elterio.enyamusic.me.presenter.CollectMusicDirDetailPresenter.ICollectMusicDirDetailView
import com.elterio.enyamusic.me.view.CollectMusicDirDetailActionMenu

import app.util2.ToastUtils.ToastHelper
import app.util2.EventBus

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

@Route(path = "/me/collect_music_dir_detail")
class CollectMusicDirDetailActivity : BaseBindingActivity<ActivityCollectMusicDirDetailLayoutBinding>(),
    ICollectMusicDirDetailView {

    private val collectMusicDirDetailPresenterDelegate =
        lazy { CollectMusicDirDetailPresenter(this, this) }

    @Autowired
    lateinit var intentData: TransCollectMusicDirDetailData

    /**
     * Built once by createDialog and reused for every later rename.
     */
    private var renameDialog: EnyaCustomViewDialog? = null

    private var collectMusicDirDetailActionMenu: CollectMusicDirDetailActionMenu? = null

    /**
     * Delegates to the lazy above, so the presenter is built on first access, which in this class
     * is the rename confirm.
     */
    private val collectMusicDirDetailPresenter by collectMusicDirDetailPresenterDelegate

    private fun createDialog() {
        // Only the first call inflates the view and wires the buttons, so editText always refers
        // to that one inflated field.
        if (renameDialog == null) {
            val view = LayoutInflater.from(this).inflate(
                R.layout.creator_collect_music_list_view,
                null
            )
            val editText = view.findViewById<EditText>(R.id.file_name_et)
            renameDialog = EnyaCustomViewDialog(this).apply {
                setCancelText("取消")
                setConfirmText("确定")
                setTitleText("重命名")

                // The first lambda is cancel and the second is confirm; cancel clears the field so
                // the next opening starts empty.
                setCustomView(view, {
                    dismiss()
                    editText.setText("")
                }, {
                    val name = editText.text.toString()
                    // An empty name keeps the dialog open and shows a toast. Only emptiness is
                    // checked, so a name of spaces is sent.
                    if (name.isNotEmpty()) {
                        collectMusicDirDetailPresenter.updateMusicListDir(
                            intentData.dirId, name
                        )
                        // The field is cleared and the dialog closed right after the request,
                        // before onUpdateDir reports the outcome.
                        editText.setText("")
                        dismiss()
                    } else {
                        ToastHelper.showToast("请输入收藏歌单名")
                    }
                })
            }
        }
        renameDialog!!.show()
    }

    private var collectMusicFragment: CollectMusicFragment? = null
    override fun initView() {
        val pageSource = intent.getStringExtra("PAGE_SOURCE")
        // A missing extra becomes an empty string, which is then passed to the fragment.
        mPageSource = pageSource ?: ""
        binding?.apply {
            baseTitleLayout.setTitle(intentData.dirName)
            baseTitleLayout.showBackButton()
            collectMusicDirDetailActionMenu =
                CollectMusicDirDetailActionMenu(this@CollectMusicDirDetailActivity).apply {
                    // RENAME is handled here; any other mode goes to the fragment, and is dropped
                    // if it is still null.
                    setOnAction { actionMode ->
                        when (actionMode) {
                            ActionMode.RENAME -> {
                                createDialog()
                            }
                            else -> {
                                collectMusicFragment?.setActionMode(actionMode)
                            }
                        }
                    }
                }

            baseTitleLayout.addRightView(collectMusicDirDetailActionMenu!!)
            // Koin resolves the fragment with folder id, musical type and page source as
            // parameters, in that order.
            collectMusicFragment = get<CollectMusicFragment> {
                parametersOf(
                    intentData.dirId,
                    intentData.musicalType,
                    mPageSource
                )
            }
            collectMusicFragment?.apply {
                // After each load, the menu learns whether the list is empty and whether the
                // original folder name equals the fixed default-folder literal.
                setDataLoadCallback { isEmpty ->
                    collectMusicDirDetailActionMenu?.setDataEmptyStatus(
                        intentData.dirName == "默认收藏歌单", isEmpty
                    )
                }
            }
            supportFragmentManager.beginTransaction().let {
                it.add(flContainer.id, collectMusicFragment!!)
                it.commit()
                // Runs the add at once, so the fragment is attached when initView returns.
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * On success the title takes the new name, but intentData.dirName keeps the old one. The event
     * carries the musical type so listeners can reload folder lists.
     */
    override fun onUpdateDir(isSuc: Boolean, name: String) {
        if (isSuc) {
            binding?.apply {
                baseTitleLayout.setTitle(name)
            }
            get<EventBus>().post(MusicDirRefreshEvent(intentData.musicalType))
        } else {
            ToastHelper.showToast("重命名失败，请稍后再试")
        }
    }
}
