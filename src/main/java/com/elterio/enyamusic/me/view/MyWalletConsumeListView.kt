/*
 * On item click, this view opens the order detail for the first entry of the clicked wallet item;
 * the listener is attached once the base initViews has run.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ARouterUtil
import com.elterio.enyamusic.me.model.WalletAccountListModel

class MyWalletConsumeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWalletListView(
    context,
    attrs,
    defStyleAttr
) {

    // Opens the order of the first entry of the clicked item, if it has one
    private fun copyOrderId(adapter: BaseQuickAdapter<*, *>, view: View, p: Int) {
        // Throws if p is out of range or the item is not a WalletAccountListModel.
        val item = adapter.data[p] as WalletAccountListModel
        if (item.list.isNullOrEmpty() != true) {
            val orderId = item.list[0].orderId
            if (orderId.isNullOrEmpty() != true) {
                ARouterUtil.goToOrderDetail(item.list[0].orderId)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // If mRvAdapter is still null after the base setup, no click listener is attached.
        mRvAdapter?.setOnItemClickListener { adapter, view, position ->
            copyOrderId(adapter, view, position)
        }
    }
}
