/*
 * Wallet screen joining MyWalletPresenter and MyWalletPayView: getData starts four loads (balance,
 * user, recharge goods, pay types), and each presenter callback hands its result to the pay view.
 * The pay view reports a purchase through onPay, which picks a preset or a custom order.
 * onNewIntent and onResume are forwarded to the presenter, whose pay-status callbacks show a
 * PayStatusDialog and, on success, reload the balance.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import app.me.binding.MyWalletActivityBinding
import app.me.coupon.PayStatusDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.PayType
import com.elterio.enyamusic.common.model.RechargeResult
import com.elterio.enyamusic.common.model.User
import com.elterio.enyamusic.common.model.WalletInfo
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.me.presenter.MyWalletPresenter
import com.elterio.enyamusic.me.view.MyWalletPayView

/** My wallet: coin balance and coin recharge (WeChat / Alipay); the server decides whether an order is paid. */
@Route(path = "/me/wallet")
class MyWalletActivity : BaseBindingActivity<MyWalletActivityBinding>(), MyWalletPresenter.IMyWalletPresenter,
    MyWalletPayView.IMyWalletPayView {

    /**
     * Built on first access; this activity is passed both as the first argument and as the view
     * the presenter reports to.
     */
    private val presenter by lazy { MyWalletPresenter(this, this) }

    override fun initView() {
        // Tag sent with every order; falls back to CpSource.OTHER's source when no PAGE_SOURCE
        // extra was passed.
        mPageSource = intent.getStringExtra("PAGE_SOURCE") ?: CpSource.OTHER.source
        binding?.apply {
            titleLayout.setTitle("我的钱包")
            titleLayout.showBackButton()
            titleLayout.setBackClick { finish() }
            mWalletPayView.listener = this@MyWalletActivity
        }
    }

    override fun getData() {
        presenter.getWalletInfo()
        presenter.getPersonInfo()
        presenter.getRechargeGoods()
        presenter.getPayTypes()
    }

    /**
     * A null goods means a custom amount, sent with only coinCount and payType; a preset item also
     * sends its id and payAmount.
     */
    override fun onPay(goods: RechargeResult.Goods?, coinCount: String, payType: String) {
        if (goods == null) {
            presenter.createCustomOrder(coinCount, payType, mPageSource)
        } else {
            presenter.createOrder(goods.id, coinCount, goods.payAmount, payType, mPageSource)
        }
    }

    override fun onGetWalletInfoSuc(walletInfo: WalletInfo) {
        binding?.mWalletPayView?.setWalletInfo(walletInfo)
    }

    override fun onCheckPayStatusSuc(msg: String) {
        PayStatusDialog(this).setStatus(true, msg)
        // Reload the balance so the pay view shows it after the paid order.
        presenter.getWalletInfo()
    }

    override fun onCheckPayStatusFail() {
        PayStatusDialog(this).setStatus(false)
    }

    override fun onPersonInfoResult(result: User) {
        binding?.mWalletPayView?.setUser(result)
    }

    override fun onGetWalletRechargeGoods(isSuccess: Boolean, rechargeResult: RechargeResult?) {
        // The lambda is a retry the view can run to request the goods again.
        binding?.mWalletPayView?.setRechargeGoods(isSuccess, rechargeResult) { presenter.getRechargeGoods() }
    }

    override fun onGetWalletPayTypesSuc(payTypes: ArrayList<PayType>) {
        binding?.mWalletPayView?.setPayTypes(payTypes)
    }

    // The WeChat pay result comes back as a new intent (ARouterUtil.goToWalletForPay).
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenter.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }
}
