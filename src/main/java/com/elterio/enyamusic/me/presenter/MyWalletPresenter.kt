/*
 * Drives a wallet recharge screen: it fetches wallet info, recharge goods, pay types and the
 * user's profile, and passes each result to the IMyWalletPresenter callbacks. A purchase runs in
 * three steps: createOrder or createCustomOrder asks the server for an order, launchPay gets
 * payment parameters for it and starts a WeChat or Alipay task, and the task's lambda starts
 * checkPayStatus. Polling reads the orderId and coinCount that launchPay saved, and repeats
 * through the Handler until the server confirms payment or the retry limit runs out. The host must
 * forward onNewIntent and onResume so the active pay task sees them. The coroutine scope must
 * really be a BaseBindingActivity, because loading dialogs and pay tasks are built from that cast.
 */
package com.elterio.enyamusic.me.presenter

import android.content.Intent
import android.os.Handler
import app.me.api.MeApi
import app.pay.AliPayTask
import app.pay.BasePayTask
import app.pay.WxPayTask
import app.util.VipPageTracker
import app.util2.ToastUtils
import app.util2.EventBus
import app.util2.AnalyticsTracker
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.MyWalletPaySucEvent
import com.elterio.enyamusic.common.model.OrderCreateResult
import com.elterio.enyamusic.common.model.PayType
import com.elterio.enyamusic.common.model.PayTypeResult
import com.elterio.enyamusic.common.model.RechargeResult
import com.elterio.enyamusic.common.model.User
import com.elterio.enyamusic.common.model.WXPayModel
import com.elterio.enyamusic.common.model.WalletInfo
import com.elterio.enyamusic.common.model.cp.CpSource
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.koin.core.component.get
import org.koin.core.component.inject

class MyWalletPresenter(val coroutineScope: CoroutineScope,val mIMyWalletPresenter: IMyWalletPresenter)  :
    BasePresenter(coroutineScope) {

    /**
     * Callbacks the presenter uses to report results; loading show and dismiss come from
     * IBaseView.
     */
    interface IMyWalletPresenter :
        IBaseView {
        fun onGetWalletInfoSuc(walletInfo: WalletInfo)
        fun onCheckPayStatusSuc(msg:String)
        fun onCheckPayStatusFail()
        fun onPersonInfoResult(result: User)
        fun onGetWalletRechargeGoods(isSuccess:Boolean,rechargeResult:RechargeResult?)
        fun onGetWalletPayTypesSuc(payTypes: ArrayList<PayType>)
    }


    private val iEnyaApi: MeApi by inject()

    /**
     * Set by launchPay only after the server returns pay parameters; while it is empty,
     * checkPayStatus sends nothing.
     */
    private var orderId = ""
    private var retryCount = 0
    /**
     * With 10 retries and a 5000 ms interval, a payment that never confirms gets one first check
     * plus 10 delayed rechecks. The failure callback therefore comes after about 50 seconds of
     * waiting, plus request time.
     */
    private var maxRetryCount = 10;
    private var checkInterval = 5000L;
    /**
     * Handler() with no argument uses the Looper of the thread that builds the presenter, so
     * delayed rechecks run on that thread.
     */
    private val handler = Handler()
    /**
     * The task started by the latest launchPay; it is dropped by the first onNewIntent or onResume
     * after it.
     */
    private var payTask:BasePayTask? = null
    private var isRequestWxPay = false

    /**
     * Kept as text only to build the success message.
     */
    private var coinCount = ""

    /**
     * Sends the order id, pay type and source to payOrder. On a non-null model it saves the order
     * for polling and starts the matching pay task, whose lambda begins status checks.
     */
    private fun launchPay(orderId: String,coinCount:String, payType: String,source:String = CpSource.OTHER.source) {
        val hashMap = HashMap<String, String>()
        hashMap["orderId"] = orderId
        hashMap["payType"] = payType
        hashMap["source"] = source
        requestObj(iEnyaApi.payOrder(hashMap),
            object : IRequestObjApi<WXPayModel>() {
                override fun onSuccess(code: String, wxpayModel: WXPayModel?) {
                    if (wxpayModel != null) {
                        // Saved only when parameters arrive, so a failed payOrder call leaves the
                        // previous order's values in place.
                        this@MyWalletPresenter.orderId = orderId
                        this@MyWalletPresenter.coinCount = coinCount
                        // Reset so that each new payment gets the full set of rechecks.
                        retryCount = 0;
                        // "1" starts WeChat Pay and "2" Alipay; any other value gets parameters
                        // but starts no task and never polls.
                        if (payType == "1") {
                            VipPageTracker.setPayScene(VipPageTracker.PageType.WALLET.type)
                            payTask = WxPayTask(coroutineScope as BaseBindingActivity<*>){
                                checkPayStatus()
                            }.apply {
                                // The packages field is overwritten on the response model before
                                // it is handed to the WeChat task.
                                wxpayModel.packages = "Sign=WXPay"
                                wxpayModel.mch_id= "YOUR_WX_MCH_ID"
                                pay(wxpayModel)
                            }
                        } else if (payType == "2") {
                            payTask =
                                AliPayTask(coroutineScope as BaseBindingActivity<*>){
                                    checkPayStatus()
                                }.apply {
                                    // Alipay takes only the order string from the same response
                                    // model.
                                    pay(wxpayModel.orderString)
                                }
                        }
                    }
                }

                override fun onCompletion() {
                    super.onCompletion()
                    (coroutineScope as BaseBindingActivity<*>).dismissLoading()
                }

                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    (coroutineScope as BaseBindingActivity<*>).dismissLoading()

                }

                // Shows the loading dialog that either onCompletion or onError later dismisses.
                override fun onStart() {
                    (coroutineScope as BaseBindingActivity<*>).showDefaultLoading()
                }
            })
    }

    private fun checkPayStatus(){

        // Empty until a launchPay succeeds, so an early call sends no request and leaves the
        // loading state untouched.
        if (orderId.isNotEmpty()) {
            requestObj(iEnyaApi.getPayStatus(orderId),
                object : IRequestObjApi<Boolean>() {
                    override fun onSuccess(code: String, isIAP: Boolean?) {
                        // Only a true body counts as paid; false or null keeps polling.
                        if (isIAP == true){
                            (coroutineScope as BaseBindingActivity<*>).dismissLoading()

                            // The message uses the coinCount that launchPay saved for this order.
                            mIMyWalletPresenter.onCheckPayStatusSuc("您已成功充值${coinCount}乐币")
                            (get<EventBus>()).post(MyWalletPaySucEvent())
                        }
                        else{
                            scheduleNextCheck()
                        }
                    }

                    // Network or server errors also count as not yet paid and use up one retry.
                    override fun onError(code: String, msg: String) {
                        scheduleNextCheck()
                    }
                })
        }
    }

    // Polls the payment status again until the retry limit is reached
    private fun scheduleNextCheck() {
        // Trace: the first check fails with retryCount 0, which becomes 1 and schedules another.
        // When the eleventh check fails, retryCount is already 10, so the failure branch runs.
        if (retryCount < maxRetryCount) {
            retryCount++
            handler.postDelayed({ checkPayStatus() }, checkInterval)
        } else {
            (coroutineScope as BaseBindingActivity<*>).dismissLoading()
            mIMyWalletPresenter.onCheckPayStatusFail()

        }
    }

    /**
     * Forwards the activity's new intent to the pay task, then drops the task so a later onResume
     * does not reach it again.
     */
    fun onNewIntent(intent: Intent?) {
        payTask?.onNewIntent(intent)
        payTask = null
    }

    /**
     * Same one-shot hand-off as onNewIntent: whichever of the two runs first after payment is the
     * only one the task sees.
     */
    fun onResume() {
        payTask?.onResume()
        payTask = null
    }

    /**
     * Orders a free coin amount: productId "-1" names no catalogue product and productCount
     * carries the amount. For example, coinCount "30" sends productCount "30".
     */
    fun createCustomOrder(coinCount: String,payType: String,source:String = CpSource.OTHER.source) {
        val hashMap = HashMap<String, String>()
        hashMap["productId"] = "-1"
        hashMap["payType"] = payType
        hashMap["orderType"] = "1"
        hashMap["productCount"] = coinCount
        hashMap["source"] = source

        requestObj(iEnyaApi.createOrder(hashMap),
            object : IRequestObjApi<OrderCreateResult>() {
                override fun onSuccess(code: String, orderCreateResult: OrderCreateResult?) {
                    if (orderCreateResult != null) {

                        // The analytics event is sent before payment starts, so it records an
                        // attempt. Here pay_amount is the coin count.
                        get<AnalyticsTracker>().track("coin_recharge", JSONObject().apply {
                            // Pay types other than "1" and "2" leave pay_type out of the event.
                            if (payType == "2"){
                                put("pay_type", "支付宝")
                            }else if (payType == "1") {
                                put("pay_type", "微信")
                            }
                            put("pay_amount", coinCount)
                            put("order_id", orderCreateResult.orderId)
                            put("product_id", -1)
                        })

                        // Passes the server's orderId on; a null result body starts nothing.
                        launchPay(orderCreateResult.orderId,coinCount, payType,source)
                    }
                }

                // Order errors only show the server message; no loading dialog was opened for this
                // request.
                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * Orders a catalogue product by id. coinCount is used only for the success message and
     * payAmount only for analytics; neither goes into the order request.
     */
    fun createOrder(productId: String,coinCount: String,payAmount: String, payType: String,source:String = CpSource.OTHER.source) {
        val hashMap = HashMap<String, String>()
        hashMap["productId"] = productId
        hashMap["payType"] = payType
        hashMap["orderType"] = "1"
        hashMap["source"] = source

        requestObj(iEnyaApi.createOrder(hashMap),
            object : IRequestObjApi<OrderCreateResult>() {
                override fun onSuccess(code: String, orderCreateResult: OrderCreateResult?) {
                    if (orderCreateResult != null) {

                        get<AnalyticsTracker>().track("coin_recharge", JSONObject().apply {
                            if (payType == "2"){
                                put("pay_type", "支付宝")
                            }else if (payType == "1") {
                                put("pay_type", "微信")
                            }
                            put("pay_amount", payAmount)
                            put("order_id", orderCreateResult.orderId)
                            // Here product_id is the caller's string, while the custom order sends
                            // the number -1.
                            put("product_id", productId)
                        })

                        // The same coinCount flows on so the success message names the coins
                        // bought.
                        launchPay(orderCreateResult.orderId, coinCount, payType,source)
                    }
                }

                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * Loads the available payment methods and hands their records list to the view, with loading
     * shown for the duration of the request.
     */
    fun getPayTypes() {
        requestObj(iEnyaApi.getPayTypes(),
            object : IRequestObjApi<PayTypeResult>() {
                override fun onSuccess(code: String, walletPayResult: PayTypeResult?) {
                    // A null body is dropped silently, like an error.
                    if (walletPayResult != null){
                        mIMyWalletPresenter.onGetWalletPayTypesSuc(walletPayResult.records)
                    }
                }

                override fun onStart() {
                    mIMyWalletPresenter.showDefaultLoading()
                }

                // Errors are shown as a toast. The view gets no pay types and no failure callback.
                override fun onError(code: String, msg: String) {
                    ToastUtils.show(msg)
                }

                override fun onCompletion() {
                    mIMyWalletPresenter.dismissLoading()
                }
            })
    }

    /**
     * Success is reported as true even when the body is null, so the view must handle a null
     * RechargeResult in both branches.
     */
    fun getRechargeGoods() {
        requestObj(iEnyaApi.getRechargeGoods(),
            object : IRequestObjApi<RechargeResult>() {
                override fun onSuccess(code: String, walletRechargeResult: RechargeResult?) {
                    mIMyWalletPresenter.onGetWalletRechargeGoods(true,walletRechargeResult)
                }

                override fun onStart() {
                    mIMyWalletPresenter.showDefaultLoading()
                }

                override fun onError(code: String, msg: String) {
                    // Failure is reported through the same callback with false, rather than as a
                    // toast.
                    mIMyWalletPresenter.onGetWalletRechargeGoods(false,null)
                }

                override fun onCompletion() {
                    mIMyWalletPresenter.dismissLoading()
                }
            })
    }

    /**
     * Loads the wallet info. A null body shows a generic busy-network toast instead of reaching
     * the view, so onGetWalletInfoSuc always gets a non-null value.
     */
    fun getWalletInfo() {
        requestObj(iEnyaApi.getWalletInfo(),
            object : IRequestObjApi<WalletInfo>() {
                override fun onSuccess(
                    code: String,
                    mWalletInfo: WalletInfo?
                ) {
                    if (mWalletInfo != null) {
                        mIMyWalletPresenter.onGetWalletInfoSuc(mWalletInfo)
                    } else {
                        ToastUtils.show("网络繁忙，请稍后重试")
                    }
                }

                override fun onStart() {
                    mIMyWalletPresenter.showDefaultLoading()

                }

                // Server errors show the server's own message, while an empty body gets the fixed
                // text above.
                override fun onError(code: String, msg: String) {
                    ToastUtils.show(msg)
                }

                override fun onCompletion() {
                    mIMyWalletPresenter.dismissLoading()
                }
            })
    }

    /**
     * Overrides neither onStart nor onCompletion here, so no loading dialog is shown. A null user
     * falls back to showDefaultErrorMsg.
     */
    fun getPersonInfo() {
        requestObj(iEnyaApi.getPersonInfo(),
            object : IRequestObjApi<User>() {
                override fun onSuccess(code: String, user: User?) {
                    if (user != null) {
                        mIMyWalletPresenter.onPersonInfoResult(user)

                    } else {
                        showDefaultErrorMsg()
                    }
                }
            })
    }
}
