/*
 * Binds each collected-music row according to the bean's actionMode, and reads selection and mode
 * from the bean each time. In EDIT mode, tapping the song view or the selection image calls
 * onEditAction, and the image shows the selected or unselected drawable from isSelect. In NORMAL
 * mode, a tap either reports an offline item through onOfflineAction or stores cpPageSource and
 * opens the music page. The callback interface is how the owning screen reacts to edit taps and
 * offline items.
 */
package app.me.adapter

import android.content.Context
import android.view.View
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import app.util.ARouterUtil
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.common.model.MyCollectMusicBean
import com.elterio.enyamusic.common.model.cp.MusicDetailCommonCpData
import com.elterio.enyamusic.common.view.NewMusicSongItemView
import com.elterio.enyamusic.me.R
import common.ui.utils.setOnSingleClickListener

class CollectMusicItemAdapter(
    context: Context,
    datas: ArrayList<MyCollectMusicBean>,
    private val cpPageSource: String,
    private val iCollectMusicItemCallback: ICollectMusicItemCallback,
) : LayoutItemAdapter<MyCollectMusicBean>(context, R.layout.my_collect_music_item_view, datas) {

    override fun convert(holder: CommonViewHolder, data: MyCollectMusicBean, position: Int) {
        val musicSongItemView = holder.getView<NewMusicSongItemView>(R.id.musicSongItemView)
        // Any mode other than EDIT or NORMAL, INDEX included, removes the song view's click
        // listener, so a listener from an earlier bind of a reused view does not remain.
        when (data.actionMode) {
            ActionMode.EDIT -> {
                musicSongItemView.setOnSingleClickListener {
                    iCollectMusicItemCallback.onEditAction(data)
                }

                holder.setImageRes(
                    R.id.itemSelectImg, if (data.isSelect) {
                        R.drawable.icon_message_edit_select
                    } else {
                        R.drawable.loop_file_list_item_unselected_circlr
                    }
                )
            }

            ActionMode.NORMAL -> {
                musicSongItemView.setOnSingleClickListener {
                    // Status "0" is checked with the literal first, so a null status is not
                    // offline and falls through to opening the music page.
                    if ("0" == data.status) {
                        iCollectMusicItemCallback.onOfflineAction(data)
                    } else {
                        // 进入音乐详情
                        MusicDetailCommonCpData.setPageSource(cpPageSource)
                        // The page source is stored just before navigating on every tap, so it
                        // always carries this adapter's cpPageSource.
                        ARouterUtil.goToMusic(data.infoId, data.fileType)
                    }
                }
            }

            else -> {
                musicSongItemView.setOnClickListener(null)
            }
        }

        // Both visibilities are set on every bind: the select image shows only in EDIT and the top
        // icon only in INDEX.
        holder.setVisible(R.id.itemSelectImg, data.actionMode == ActionMode.EDIT)
        holder.setVisible(R.id.iv_top, data.actionMode == ActionMode.INDEX)
        // This listener is attached in every mode, but the image is visible only in EDIT.
        holder.getView<View>(R.id.itemSelectImg).setOnSingleClickListener {
            iCollectMusicItemCallback.onEditAction(data)
        }
        musicSongItemView.setData(data)
    }


    interface ICollectMusicItemCallback {
        fun onEditAction(data: MyCollectMusicBean)
        fun onOfflineAction(data: MyCollectMusicBean)
    }
}
