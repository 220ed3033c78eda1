/*
 * Wallet home screen. It shows the balance and the user, and lets the user pick a recharge product
 * or type a custom coin amount. The host fills it in through setWalletInfo, setUser,
 * setRechargeGoods and setPayTypes. The recharge button stays disabled until setPayTypes gives a
 * non-empty list. Tapping recharge checks that an amount is chosen, then opens a bottom sheet of
 * pay types. The sheet's confirm button calls listener.onPay with the product, the coin amount and
 * the chosen pay type.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseQuickListAdapter
import app.me.binding.MyWalletPayViewBinding
import app.me.binding.PaySelectBinding
import app.util.ARouterUtil
import app.util.ImageLoader
import app.util2.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.common.model.PayType
import com.elterio.enyamusic.common.model.RechargeResult
import com.elterio.enyamusic.common.model.User
import com.elterio.enyamusic.common.model.WalletInfo
import com.elterio.enyamusic.me.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * Wallet home: balance, recharge products or a custom coin amount, links to the bills, and the
 * pay-type choice that starts a recharge.
 */
class MyWalletPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IMyWalletPayView {
        /** goods null = custom amount of coinCount coins. */
        fun onPay(goods: RechargeResult.Goods?, coinCount: String, payType: String)
    }

    var listener: IMyWalletPayView? = null

    private val binding = MyWalletPayViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val goodsAdapter = GoodsAdapter()
    /**
     * The pay sheet reads this list, and setPayTypes replaces it.
     */
    private var payTypes: List<PayType> = emptyList()

    init {
        binding.rvRecharge.layoutManager = GridLayoutManager(context, 3)
        binding.rvRecharge.adapter = goodsAdapter
        goodsAdapter.setOnItemClickListener { _, _, position ->
            goodsAdapter.selected = position
            // Picking a product clears the custom amount, because recharge uses any non-empty
            // custom text in preference to the selected product.
            binding.myWalletOtherMoneyEt.setText("")
            // The whole grid is redrawn so that the previously selected cell also loses its
            // highlight.
            goodsAdapter.notifyDataSetChanged()
        }
        // The three bill lists are told apart only by the string passed to the router.
        binding.goToCoinList.setOnClickListener { ARouterUtil.goToWalletList("1") }
        binding.goToCosumeList.setOnClickListener { ARouterUtil.goToWalletList("2") }
        binding.goToRewardPointList.setOnClickListener { ARouterUtil.goToWalletList("3") }
        binding.tvRecharge.setOnClickListener { recharge() }
        // Recharging needs the pay types from the server.
        binding.tvRecharge.isEnabled = false
    }

    private fun recharge() {
        val custom = binding.myWalletOtherMoneyEt.text?.toString()?.trim() ?: ""
        // A custom amount wins, and the product is used only when the custom field is empty. With
        // nothing selected, selected is -1, so getOrNull returns null rather than throwing.
        val goods = if (custom.isEmpty()) goodsAdapter.data.getOrNull(goodsAdapter.selected) else null
        if (custom.isEmpty() && goods == null) {
            ToastUtils.show("请选择充值金额")
            return
        }
        // The coin amount is the product's coinCount or, with no product, the custom text. So
        // onPay gets a null product exactly when a custom amount is used.
        val popup = PaySelectView(context, payTypes) { payType ->
            listener?.onPay(goods, goods?.coinCount ?: custom, payType)
        }
        XPopup.Builder(context).asCustom(popup).show()
    }

    fun setWalletInfo(walletInfo: WalletInfo) {
        // A null balance is shown as 0.
        binding.tvWalletCoinAmount.text = walletInfo.coinAmount ?: "0"
    }

    fun setUser(user: User) {
        binding.userNameTv.text = user.nickname
        ImageLoader.loadAvatar(user.avatarUrl, binding.avaterImg)
    }

    /**
     * A failure only shows the error cover with the caller's retry; the current products stay in
     * place.
     */
    fun setRechargeGoods(isSuccess: Boolean, result: RechargeResult?, retry: () -> Unit) {
        if (!isSuccess) {
            binding.enyaErrorView.showError { retry() }
            return
        }
        // The selection is reset to none before the new list is set, so an old position never
        // points into the new products.
        goodsAdapter.selected = -1
        goodsAdapter.setList(result?.records ?: arrayListOf())
    }

    fun setPayTypes(types: List<PayType>) {
        payTypes = types
        // An empty list keeps recharge disabled, so the pay sheet cannot be opened with no
        // choices.
        binding.tvRecharge.isEnabled = types.isNotEmpty()
    }

    private class GoodsAdapter : BaseQuickListAdapter<RechargeResult.Goods>(R.layout.item_wallet_recharge_list) {
        /**
         * This is the adapter position of the chosen product, or -1 for none. The outer click
         * listener sets it.
         */
        var selected = -1

        override fun convert(holder: BaseViewHolder, item: RechargeResult.Goods) {
            holder.setText(R.id.tv_coin_num, "${item.coinCount}乐币")
            holder.setText(R.id.tv_coin_value, "¥${item.payAmount}")
            holder.setText(R.id.tvTag, item.tag ?: "")
            // The tag view is hidden when there is no tag text.
            holder.setGone(R.id.tvTag, item.tag.isNullOrEmpty())
            // The selected state drives the cell's highlight, and only the cell at the selected
            // position gets it.
            holder.itemView.isSelected = holder.bindingAdapterPosition == selected
        }
    }

    /** Bottom sheet listing the pay types; 去支付 reports the chosen one. */
    private class PaySelectView(context: Context, private val types: List<PayType>, private val onPay: (String) -> Unit) :
        BottomPopupView(context) {
        /**
         * This is an index into types and starts at the first entry, so confirming without a tap
         * uses types[0].
         */
        private var selected = 0

        override fun getImplLayoutId(): Int = R.layout.layout_pay_select

        override fun onCreate() {
            super.onCreate()
            // The binding is attached to the parent of the confirm button, so that button must sit
            // directly in the root view of the sheet layout.
            val binding = PaySelectBinding.bind(findViewById<android.view.View>(R.id.tv_go_to_pay).parent as android.view.View)
            val adapter = object : BaseQuickListAdapter<PayType>(R.layout.item_wallet_pay_type) {
                override fun convert(holder: BaseViewHolder, item: PayType) {
                    holder.setText(R.id.tv_pay_name, item.name)
                    ImageLoader.loadImage(item.icon, holder.getView(R.id.iv_icon))
                    holder.itemView.isSelected = holder.bindingAdapterPosition == selected
                    holder.getView<android.view.View>(R.id.iv_select).isSelected = holder.bindingAdapterPosition == selected
                }
            }
            binding.rvPayTypes.layoutManager = LinearLayoutManager(context)
            binding.rvPayTypes.adapter = adapter
            adapter.setList(types)
            adapter.setOnItemClickListener { _, _, position ->
                selected = position
                adapter.notifyDataSetChanged()
            }
            binding.tvGoToPay.setOnClickListener {
                // With an empty types list, tapping does nothing and the sheet stays open.
                val type = types.getOrNull(selected) ?: return@setOnClickListener
                // The sheet is dismissed before onPay runs, so it is already closing when the host
                // starts the payment.
                dismiss()
                onPay(type.payType)
            }
        }
    }
}
