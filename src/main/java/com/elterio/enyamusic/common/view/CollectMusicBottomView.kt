/*
 * A bottom popup that lists the user's collection folders, so the user can add one item to a
 * folder, move several items into one, or create a new folder. Callers pick the mode through
 * collect or getDirList, plus move, which store the item ids and ask the presenter for folders.
 * Presenter callbacks refill the shared collectDirDatas list behind the adapter and post EventBus
 * events. A row tap acts on whatever ids are stored. When the context is not a CoroutineScope
 * there is no presenter, and every presenter call is skipped.
 */
package com.elterio.enyamusic.common.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.CollectDirEvent
import com.elterio.enyamusic.common.event.MusicDirRefreshEvent
import com.elterio.enyamusic.common.event.MusicLikeEvent
import com.elterio.enyamusic.common.model.CollectDirType
import com.elterio.enyamusic.common.model.MyCollectDirData
import app.collect.presenter.CollectDirPresenter
import app.common.ui.dialog.EnyaCustomViewDialog
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.AppUtils2
import app.util2.ToastUtils
import app.util2.EventBus
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * 收藏到歌单或移动到歌单 弹窗
 */
class CollectMusicBottomView(context: Context) : BottomPopupView(context),
    CollectDirPresenter.ICollectDirPresenter,
    KoinComponent {

    /**
     * 选择的文件夹
     */
    private var targetId: String = ""

    /**
     * Backing list of the adapter. When filled by onDirList, index 0 is the synthetic create entry
     * and the real folders follow.
     */
    private val collectDirDatas: ArrayList<MyCollectDirData> = ArrayList()

    /**
     * Ids set by move. While it is non-empty, a folder tap moves these items.
     */
    private var moveTablatureIds: ArrayList<String> = ArrayList()

    /**
     * 添加的曲谱id
     */
    private var addTablatureId = ""
    /**
     * Passed to every folder request and to MusicDirRefreshEvent. collect and getDirList overwrite
     * it.
     */
    private var musicalType = 2

    /**
     * Stays null unless the context is a CoroutineScope.
     */
    private var collectDirPresenter: CollectDirPresenter? = null

    /**
     * 那个页面收藏或移动歌单
     */
    private var pageSource = Source.SOURCE_FAVOR

    /**
     * Told about a move as soon as it is requested, before any presenter result arrives.
     */
    private var collectMusicBottomCallback: CollectMusicBottomCallback? = null

    /**
     * The context kept as a CoroutineScope. showLoading and dismissLoading check it against
     * BaseBindingActivity.
     */
    private var coroutineScope: CoroutineScope? = null

    enum class Source {
        SOURCE_QUPU,
        SOURCE_FAVOR,
    }

    /**
     * The presenter is built with the same context, so presenter work is tied to that scope.
     */
    init {
        if (context is CoroutineScope) {
            coroutineScope = context
            collectDirPresenter = CollectDirPresenter(context, this)
        }
    }

    private val collectDirAdapter: CommonAdapter<MyCollectDirData> =
        object : CommonAdapter<MyCollectDirData>(
            context,
            R.layout.item_collect_music_dir,
            collectDirDatas
        ) {
            // Text and icon come from selectFlag: 1 gives the highlight colour and the selected
            // icon. The create entry always gets the add icon, whatever its flag.
            override fun convert(
                holder: ViewHolder,
                data: MyCollectDirData,
                position: Int,
            ) {

                holder.setText2(R.id.tv_dir_name, data.name)
                if (data.selectFlag == 1) {
                    holder.setTextColor2(R.id.tv_dir_name,
                        context.resources.getColor(R.color.color_33CCCC))
                } else {
                    holder.setTextColor2(R.id.tv_dir_name,
                        context.resources.getColor(R.color.color_363C54))
                }
                if (data.type == CollectDirType.ADD) {
                    holder.setImageRes(R.id.iv_icon, R.drawable.icon_collect_dir_add)
                } else {
                    if (data.selectFlag == 1) {
                        holder.setImageRes(R.id.iv_icon, R.drawable.icon_collect_dir_selected)
                    } else {
                        holder.setImageRes(R.id.iv_icon, R.drawable.icon_collect_dir_normal)
                    }
                }
                // The listener is set again on every bind, so it always holds the data for the
                // row's current position.
                holder.convertView.setOnClickListener {
                    // Taps in quick succession are ignored, so one folder is not sent twice.
                    if (AppUtils2.isDoubleClick()) {
                        return@setOnClickListener
                    }
                    if (data.type == CollectDirType.ADD) {
                        showCreateDialog()
                    } else {
                        targetId = data.id
                        // Both branches can run on one tap if move ids and an add id are stored
                        // together; each branch dismisses the popup.
                        if (moveTablatureIds.isNotEmpty()) {
                            collectDirPresenter?.move(moveTablatureIds, data.id)
                            collectMusicBottomCallback?.onMoveResult(moveTablatureIds,
                                targetId)
                            this@CollectMusicBottomView.dismiss()
                        }
                        // The add id is only cleared after a successful collect, so a failed
                        // collect keeps it for another try.
                        if (addTablatureId.isNotBlank()) {
                            collectDirPresenter?.collect(addTablatureId, targetId)
                            this@CollectMusicBottomView.dismiss()
                        }
                    }
                }

            }
        }


    private var createDialog: EnyaCustomViewDialog? = null

    /**
     * A null result leaves the list unchanged but still posts a CollectDirEvent with false. For
     * example, [A(flag 0), B(flag 0)] becomes [create, A(flag 1), B(flag 0)].
     */
    override fun onDirList(result: ArrayList<MyCollectDirData>?) {
        if (result != null) {
            collectDirDatas.clear()
            // The create entry is re-added on each load, so it always stays first.
            collectDirDatas.add(MyCollectDirData("-1", "创建收藏歌单", 0, type = CollectDirType.ADD))
            if (result.isNotEmpty()) {
                val any = result.firstOrNull {
                    it.selectFlag == 1
                }
                // 没有已选中的歌单时默认选中第一个
                if (any == null) {
                    // This marks the first real folder as selected inside the result objects
                    // themselves.
                    result[0].selectFlag = 1
                }
                collectDirDatas.addAll(result)
            }
            collectDirAdapter.notifyDataSetChanged()
        }
        get<EventBus>().post(CollectDirEvent(result != null))
    }

    /**
     * The dialog closes even when creation fails. A new folder is appended after the existing ones
     * and stays unselected.
     */
    override fun onCreateDir(result: MyCollectDirData?) {
        createDialog?.dismiss()
        if (result != null) {
            collectDirDatas.add(result)
            collectDirAdapter.notifyDataSetChanged()
            // Lets other screens reload the folders of this musicalType.
            get<EventBus>().post(MusicDirRefreshEvent(musicalType))
        }
    }

    override fun onDeleteResult(isSuc: Boolean, dirIds: List<String>) {

    }

    /**
     * Sets add mode and starts the folder load. The id stored here is what a later row tap
     * collects.
     */
    fun collect(musicalType: Int, tablatureId: String) {
        pageSource = Source.SOURCE_QUPU
        this.musicalType = musicalType
        collectDirPresenter?.getMusicListDir(musicalType)
        addTablatureId = tablatureId
    }

    /**
     * Sets move mode and loads folders. The ids must be supplied separately through move.
     */
    fun getDirList(musicalType: Int) {
        pageSource = Source.SOURCE_FAVOR
        this.musicalType = musicalType
        collectDirPresenter?.getMusicListDir(musicalType)
    }

    /**
     * Only stores ids and does not load folders, so it is used together with getDirList.
     */
    fun move(tablatureIds: List<String>) {
        moveTablatureIds.clear()
        moveTablatureIds.addAll(tablatureIds)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val mRecyclerView = findViewById<RecyclerView>(R.id.rv_collect_dirs)

        mRecyclerView.layoutManager = FixLinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = collectDirAdapter

        val title = findViewById<TextView>(R.id.tv_title)
        // pageSource is read here, so the mode has to be set before the popup content is
        // initialised, or the title will not match.
        title.text = if (pageSource == Source.SOURCE_FAVOR) {
            "移动到收藏歌单"
        } else {
            "添加到收藏歌单"
        }
    }

    /**
     * 显示创建歌单的对话框
     */
    fun showCreateDialog() {
        // The dialog is built once and reused. The input is cleared on cancel and after submit, so
        // it opens empty each time.
        if (createDialog == null) {
            val contentView =
                LayoutInflater.from(context)
                    .inflate(R.layout.creator_collect_music_list_view, null)
            val etContent: EditText = contentView.findViewById(R.id.file_name_et)

            // The context must be an Activity, or this cast throws.
            val dialog = EnyaCustomViewDialog(context as Activity)
            dialog.cancelText = "取消"
            dialog.confirmText = "创建"
            dialog.title = "创建收藏歌单"
            dialog.setCustomView(contentView,
                {
                    dialog.dismiss()
                    etContent.setText("")
                },
                {
                    // Only a fully empty name is rejected; a name of spaces passes. The dialog
                    // stays open until onCreateDir closes it.
                    val fileName: String = etContent.text.toString()
                    if (fileName.isNotEmpty()) {
                        // 创建歌单
                        collectDirPresenter?.createMusicListDir(musicalType, fileName)
                        etContent.setText("")
                    } else {
                        ToastUtils.show("请输入收藏歌单名")
                    }
                })
            createDialog = dialog
        }
        createDialog!!.show()
    }

    fun unCollect(tablatureId: String) {
        collectDirPresenter?.unCollect(tablatureId)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_collect_music_dir
    }

    /**
     * Success clears the add id and target, then posts MusicLikeEvent so liked state refreshes.
     * Failure only shows a toast.
     */
    override fun onCollectResult(isSuccess: Boolean) {
        if (isSuccess) {
            addTablatureId = ""
            targetId = ""
            get<EventBus>().post(MusicLikeEvent())
        } else {
            ToastUtils.show("收藏失败，请稍后再试")
        }
    }

    override fun onUnCollectResult(isSuccess: Boolean) {
        if (isSuccess) {
            get<EventBus>().post(MusicLikeEvent())
        } else {
            ToastUtils.show("取消收藏失败，请稍后再试")
        }
    }

    /**
     * Does nothing unless the context is a BaseBindingActivity; the same holds for dismissLoading.
     */
    override fun showLoading() {
        if (coroutineScope is BaseBindingActivity<*>) {
            (coroutineScope as BaseBindingActivity<*>?)?.showDefaultLoading()
        }
    }

    override fun dismissLoading() {
        if (coroutineScope is BaseBindingActivity<*>) {
            (coroutineScope as BaseBindingActivity<*>?)?.dismissLoading()
        }
    }

    fun setCollectMusicBottomCallback(collectMusicBottomCallback: CollectMusicBottomCallback) {
        this.collectMusicBottomCallback = collectMusicBottomCallback
    }

    /**
     * Implemented by the caller to update its own list once items are sent to targetId.
     */
    interface CollectMusicBottomCallback {
        fun onMoveResult(moveTablatureIds: List<String>, targetId: String)
    }


}
