/*
 * Renders wallet transaction rows: icon and name from the first entry of item.list, the pay time,
 * and an amount whose sign and colour follow transactionFlow and whose unit follows mCurType. The
 * owner sets mCurType, and it is read on every bind. The arrow shows only when that first entry
 * has an orderId.
 */
package app.me.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.PagingAdapter
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.WalletAccountListModel

/**
 * 账户明细列表
 */

class WalletAccountListAdapter : PagingAdapter<WalletAccountListModel>(R.layout.my_wallet_account_list_item_view) {

    /**
     * The default -1 gives the 元 unit; only 2 switches rows to 乐币.
     */
    var mCurType = -1

    override fun convert(helper: BaseViewHolder, item: WalletAccountListModel) {
        val accountListItemImg : ImageView =   helper.getView(R.id.accountListItemImg)
        val myListItemArrowIcon : ImageView = helper.getView(R.id.myListItemArrowIcon)
        val moneyTv : TextView = helper.getView(R.id.moneyTv)

        // A null or empty list gives an empty image URL and blank name, and leaves myListItemModel
        // null, so the arrow stays hidden.
        val isErrorItem = item.list.isNullOrEmpty()
        var myListItemModel : WalletAccountListModel.WalletAccountListItemModel? = null
        if(isErrorItem) {
            ImageLoader.loadImage("", accountListItemImg)
            helper.setText(R.id.accountNameTv, "")
        }else{
            myListItemModel =  item.list?.get(0)
            ImageLoader.loadImage( item?.list?.get(0)?.productPic, accountListItemImg)
            helper.setText(R.id.accountNameTv, item.list?.get(0)?.productName)
        }

        helper.setText(R.id.timeTv, item.payTime)
        // For example, payAmount "12.5" with mCurType 2 and transactionFlow 1 becomes "+12.5乐币";
        // with flow 2 and mCurType 0 it becomes "-12.5元".
        var showMoney = "${item.payAmount ?: ""}" + (if (mCurType == 2) "乐币" else "元")
        if(item.transactionFlow ==1){
            moneyTv.setTextColor(moneyTv.resources.getColor(R.color.color_33CCCC))
            //明细显示收入
            showMoney = "+$showMoney"
        }else if(item.transactionFlow ==2){
            moneyTv.setTextColor(moneyTv.resources.getColor(R.color.color_E65D32))
            //明细显示支出
            showMoney = "-$showMoney"
        }else{
            // Any flow other than 1 or 2 gets the income colour and no sign.
            moneyTv.setTextColor(moneyTv.resources.getColor(R.color.color_33CCCC))
        }

        //有订单号时显示箭头
        if (myListItemModel != null&&!myListItemModel?.orderId.isNullOrEmpty()) {
            myListItemArrowIcon.visibility = View.VISIBLE
        } else {
            myListItemArrowIcon.visibility = View.INVISIBLE
        }

        // A null or empty payAmount blanks the text, which would otherwise show the bare unit.
        moneyTv.text = if (item?.payAmount.isNullOrEmpty()) {
            ""
        } else {
            showMoney
        }
    }
}
