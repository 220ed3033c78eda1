/*
 * Shows social posts in a paged list using two row layouts, and supports a multi-select mode that
 * the host turns on or off. Outside select mode, tapping a row opens the post's detail page.
 * Inside select mode, tapping toggles the post's selection, with at most three posts selected, and
 * copies the selected ids into selectData. isSelectMode, socialDetailFromSource and
 * mCurSearchContent are public mutable fields that are read when a row is bound and again when it
 * is clicked.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.SocialDetailFromSource
import com.elterio.enyamusic.common.model.SocialListData
import com.elterio.enyamusic.common.model.SocialRecordData
import app.util.ARouterUtil
import app.util.ImageLoader
import app.util.UserSPUtil as UserSpUtil
import app.util2.AppUtils2
import app.util2.ToastUtils

/**
 * isFromSocialList is used only for detail navigation, and it is passed as false whenever the
 * source is FAVOR.
 */
class HomeSocialAdapter(private val isFromSocialList: Boolean = false) : ItemPagingAdapter<SocialRecordData>() {
    var isSelectMode = false
    var mCurSearchContent: String? = null
    var socialDetailFromSource: SocialDetailFromSource = SocialDetailFromSource.GUANGCHANG
    /**
     * Holds the ids of the selected posts. Its size enforces the three-item cap, so it has to stay
     * in step with each item's isSelect flag.
     */
    var selectData: ArrayList<String> = arrayListOf()

    /**
     * Type 1 uses the landscape row layout and type 2 uses the portrait one.
     */
    init {
        addItemType(1, R.layout.item_home_social_land)
        addItemType(2, R.layout.item_home_social_portraint)
    }

    override fun convert(holder: BaseViewHolder, item: SocialRecordData) {
        ImageLoader.loadCover(item.mainPic, holder.getView<ImageView>(R.id.ivCover))
        ImageLoader.loadAvatar(item.avatarUrl, holder.getView<ImageView>(R.id.ivUserAvatar))
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvUserName, item.nickname)
        holder.setText(R.id.tvZanNum, item.likeCount)
        val tvNickname = holder.getView<TextView>(R.id.tvUserName)
        val icOffice = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_social_list_office, null)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the drawable's minimum size first.
        icOffice?.setBounds(0,0, icOffice.minimumWidth, icOffice.minimumHeight)
        // The badge appears only when type is "1". It is set to null in every other case so that a
        // recycled row does not keep an old badge.
        tvNickname.setCompoundDrawables(null, null, if (item.type == "1") icOffice else null, null)
        holder.setVisible(R.id.ivVideoTag, item.socialType == "1")
        //多选处理
        holder.setGone(R.id.llSelect, !isSelectMode)
        holder.setGone(R.id.vTopMask, !isSelectMode)
        holder.setImageResource(R.id.ivSelect, if (item.isSelect) R.drawable.icon_message_edit_select else R.drawable.loop_file_list_item_unselected_circlr)
        val view = holder.getView<View>(R.id.contentPanel)
        // The listener is set again on each bind so that it refers to the current item.
        view.setOnClickListener {
            // ignore repeated fast clicks
            if (AppUtils2.isFastClick()) return@setOnClickListener
            if (isSelectMode) {
                // Deselecting is always allowed. Selecting works only while fewer than three ids
                // are held; for example, with three already selected, tapping a fourth shows a
                // toast and leaves that item unselected.
                if (item.isSelect) {
                    item.isSelect = false
                } else {
                    if (selectData.size < 3) {
                        item.isSelect = true
                    } else {
                        ToastUtils.show("最多置顶3个作品")
                    }
                }
                refreshItem(item)
                // The list is updated from the item's final flag. When the cap rejects a tap, the
                // flag is still false, so remove is called for an id that is not in the list and
                // changes nothing.
                if (item.isSelect) {
                    selectData.add(item.id)
                } else {
                    selectData.remove(item.id)
                }
            } else {
                // The detail page receives a list containing only this one record.
                val socialListData = SocialListData()
                val dataList = arrayListOf<SocialRecordData>()
                dataList.add(item)
                socialListData.records = dataList
                // isFromStic is true only when the page is opened from a user's main page and the
                // post belongs to the logged-in user.
                ARouterUtil.goToSocialDetail(item.id,
                    socialDetailFromSource,
                    socialListData,
                    isFromSocialList = isFromSocialList && socialDetailFromSource != SocialDetailFromSource.FAVOR,
                    type = item.socialType,
                    isFromStic = socialDetailFromSource == SocialDetailFromSource.USERMAIN && item.userId == UserSpUtil.getUserId(),
                    searchContent = mCurSearchContent
                )
            }
        }
    }
}
