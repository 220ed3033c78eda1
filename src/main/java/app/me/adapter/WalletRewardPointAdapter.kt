/*
 * Renders points records in the same wallet row layout: icon, reason, time, and the variation
 * followed by 积分. The colour follows alterationType, and the arrow is always gone.
 */
package app.me.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.PagingAdapter
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.IntegralRecordItemModel

class WalletRewardPointAdapter : PagingAdapter<IntegralRecordItemModel>(R.layout.my_wallet_account_list_item_view) {

    override fun convert(helper: BaseViewHolder, item: IntegralRecordItemModel) {
        val accountListItemImg : ImageView =  helper.getView(R.id.accountListItemImg)
        val myListItemArrowIcon : ImageView = helper.getView(R.id.myListItemArrowIcon)
        val moneyTv : TextView = helper.getView(R.id.moneyTv)
        ImageLoader.loadImage(item.icon, accountListItemImg)
        helper.setText(R.id.accountNameTv, item.reason)
        helper.setText(R.id.timeTv, item.createTime)
        // No sign is added here, so any sign shown comes from variation itself; for example, "10"
        // shows as "10积分".
        val showMoney = item.variation +"积分"
        // Only type 2 uses color_E65D32; type 1 and any other value use color_33CCCC.
        if(item.alterationType ==1){
            //明细显示收入
            moneyTv.setTextColor(moneyTv.resources.getColor(R.color.color_33CCCC))
        }else if(item.alterationType ==2){
            moneyTv.setTextColor(moneyTv.resources.getColor(R.color.color_E65D32))
            //明细显示支出
        }else{
            moneyTv.setTextColor(moneyTv.resources.getColor(R.color.color_33CCCC))
        }

        // Points rows have no detail arrow and, unlike account rows, give up its space.
        myListItemArrowIcon.visibility = View.GONE

        // An empty or null variation shows nothing instead of the built string.
        moneyTv.text = if (item.variation.isNullOrEmpty()) {
            ""
        } else {
            showMoney
        }
    }
}
