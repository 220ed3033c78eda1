/*
 * Shows the user's devices in a pull-to-refresh list and sends each row action either to an in-app
 * web page or to a popup form. initView registers for refresh events and wires the refresh
 * listener to the presenter's device-list and extra-info requests. It then starts the first
 * refresh, and the presenter reports back through the IMyDevicePresenter callbacks overridden
 * here. The application popups are kept in fields so that later image-upload and shop-list results
 * can be pushed into whichever form is open, chosen by device type "1" or "2". A successful
 * application updates the matching row in place instead of reloading the list.
 */
package com.elterio.enyamusic.me.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.MyDeviceRefreshEvent
import com.elterio.enyamusic.common.model.AppH5UrlModel
import com.elterio.enyamusic.common.model.MuteGuitarActiveShopData
import com.elterio.enyamusic.common.model.UploadResult
import com.elterio.enyamusic.common.model.cp.CpSource
import app.util.ARouterUtil
import com.elterio.enyamusic.me.R
import app.me.adapter.MyDeviceAdapter
import app.me.binding.ActivityMyDeviceBinding
import com.elterio.enyamusic.me.model.MyDeviceData
import com.elterio.enyamusic.me.model.UserExtraInfoModel
import com.elterio.enyamusic.me.presenter.MyDevicePresenter
import com.elterio.enyamusic.me.view.DeviceListApplyServiceView
import com.elterio.enyamusic.me.view.DeviceListApplyServiceView2
import com.elterio.enyamusic.me.view.DevicesServiceFixView
import com.elterio.enyamusic.me.view.MyDeviceAuditFailedView
import com.lxj.xpopup.core.BasePopupView
import app.util2.AppUtils2
import app.util2.ViewUtils
import app.util2.EventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.get

@Route(path = "/me/my_device")
class MyDeviceActivity : BaseBindingActivity<ActivityMyDeviceBinding>(),
    MyDevicePresenter.IMyDevicePresenter {

    private var deviceAdapter: MyDeviceAdapter? = null
    /**
     * Holds the latest type "1" form so onUpLoadPicSuccess can hand it the uploaded file URL; it
     * is replaced each time the form is shown.
     */
    private var applyServiceView: DeviceListApplyServiceView? = null
    /**
     * Holds the latest type "2" form, which receives both upload URLs and shop data from presenter
     * callbacks.
     */
    private var applyServiceView2: DeviceListApplyServiceView2? = null
    /**
     * Created once on first use and then reused by every protocol dialog.
     */
    private var devicesServiceFixView: DevicesServiceFixView? = null
    /**
     * Countdown coroutine for the protocol dialog; it is cancelled before a new one starts and
     * when the activity finishes.
     */
    private var countDownTimer: Job? = null

    /**
     * Results of its requests come back through the callback methods overridden in this class.
     */
    private val myDevicePresenter: MyDevicePresenter = MyDevicePresenter(this, this)

    /**
     * Falls back to the after-sale source when no PAGE_SOURCE extra was given, so an empty
     * mPageSource yields CpSource.DEVICE_AFTER_SALE.source.
     */
    private fun getPageSource(): String {
        return mPageSource.takeIf { it.isNotEmpty() } ?: CpSource.DEVICE_AFTER_SALE.source
    }

    /**
     * Only isApplyService "1" with auditStatus "2" opens the verify-success page; every other
     * combination opens the verify-failed page. productId and deviceId are appended straight after
     * the base URL, with no separator added here.
     */
    private fun gotoApplyService(dataBean: MyDeviceData.DataBean){
        if ("1" == dataBean.isApplyService) {
            if (dataBean.auditStatus == "2") {
                ARouterUtil.goToWeb("",
                    "${get<AppH5UrlModel>().myDeviceServiceVerifySuccess}productId=${dataBean.deviceType}&deviceId=${dataBean.deviceId}", source = getPageSource())
            } else {
                ARouterUtil.goToWeb("",
                    "${get<AppH5UrlModel>().myDeviceServiceVerifyFailed}productId=${dataBean.deviceType}&deviceId=${dataBean.deviceId}", source = getPageSource())
            }
        } else {
            ARouterUtil.goToWeb("",
                "${get<AppH5UrlModel>().myDeviceServiceVerifyFailed}productId=${dataBean.deviceType}&deviceId=${dataBean.deviceId}", source = getPageSource())
        }
    }

    private fun initRv() {
        deviceAdapter = MyDeviceAdapter()
        deviceAdapter?.setListener(object : MyDeviceAdapter.DeviceActionListener {
            override fun onApplyService(dataBean: MyDeviceData.DataBean) {
                // Any deviceType other than "1" or "2" does nothing.
                when(dataBean.deviceType){
                    "1" -> showApplyServiceView(dataBean)
                    "2" -> showApplyServiceView2(dataBean)
                }
            }

            override fun onRenewal(dataBean: MyDeviceData.DataBean?) {
                dataBean?.let {
                    // Renewal opens only when renewalFlag is "1", and the device id is appended
                    // directly to renewalUrl.
                    if ("1" == dataBean.renewalFlag) {
                        ARouterUtil.goToWeb("",
                            "${get<AppH5UrlModel>().renewalUrl}${dataBean.deviceId}", source = getPageSource())
                    }
                }
            }

            override fun onGoService(dataBean: MyDeviceData.DataBean?) {
                dataBean?.let {
                    // serviceStatus picks the page. "0" goes through gotoApplyService and "1"
                    // opens the order page without device parameters. "2" and "4" append
                    // &deviceId, "3" appends code from voucher, and any other value does nothing.
                    when (dataBean.serviceStatus) {
                        "0" -> {
                            gotoApplyService(dataBean)
                        }
                        "1" -> {
                            ARouterUtil.goToWeb("",
                                get<AppH5UrlModel>().myDeviceServiceOrderNoCheck, source = getPageSource())
                        }
                        "2" -> {
                            ARouterUtil.goToWeb("",
                                "${get<AppH5UrlModel>().myDeviceServiceOrderSure}&deviceId=${dataBean.deviceId}", source = getPageSource())
                        }
                        "3" -> {
                            ARouterUtil.goToWeb("",
                                "${get<AppH5UrlModel>().myDeviceServiceEditOrder}code=${dataBean.voucher}", source = getPageSource())
                        }
                        "4" -> {
                            ARouterUtil.goToWeb("",
                                "${get<AppH5UrlModel>().myDeviceServiceDetail}&deviceId=${dataBean.deviceId}", source = getPageSource())
                        }
                    }
                }
            }

            override fun onStateAction(dataBean: MyDeviceData.DataBean) {
                showAuditFailedView(dataBean)
            }


        })
        binding?.rvDevice?.layoutManager = LinearLayoutManager(this)
        binding?.rvDevice?.adapter = deviceAdapter
    }

    /**
     * Builds a fresh form on every call and overwrites applyServiceView, so upload results only
     * reach the newest form.
     */
    private fun showApplyServiceView(dataBean: MyDeviceData.DataBean) {
        applyServiceView = DeviceListApplyServiceView(this@MyDeviceActivity)
        applyServiceView?.setIDeviceListApplyServiceView(object :
            DeviceListApplyServiceView.ApplyCallback {
            override fun onSelectImage(file: File) {
                // Passing dataBean.deviceType lets onUpLoadPicSuccess route the result back to
                // this form by type.
                myDevicePresenter.uploadPic("hardware", file, dataBean.deviceType)
            }

            override fun onSave(uploadUrl: String, description: String?, phone: String?) {
                // The form is dismissed before submitting, and success is reported through
                // onApplyServiceSuccess. A null description or phone becomes an empty string, and
                // the last two arguments stay empty for this form.
                applyServiceView?.dismiss()
                myDevicePresenter.applyService(
                    dataBean.id,
                    uploadUrl,
                    phone ?: "",
                    description ?: "",
                    "",
                    ""
                )
            }


        })
        // Caps the height at 329dp converted to pixels and moves the popup up when the keyboard
        // opens.
        XPopup.Builder(this@MyDeviceActivity)
            .maxHeight(ViewUtils.dpToPxInt(this@MyDeviceActivity, 329f))
            .moveUpToKeyboard(true)
            .asCustom(applyServiceView)
            .show()
    }

    private fun showApplyServiceView2(dataBean: MyDeviceData.DataBean) {
        applyServiceView2 = DeviceListApplyServiceView2(this@MyDeviceActivity)
        applyServiceView2?.setIDeviceListApplyServiceView(object :
            DeviceListApplyServiceView2.IDeviceListApplyServiceView {
            override fun onSelectImage(file: File) {
                // The type is fixed at "2" here, so the upload result always reaches
                // applyServiceView2.
                myDevicePresenter.uploadPic("hardware", file, "2")
            }

            override fun onBuySelect(typeId: String) {
                // The shop list comes back in onGetShopListSuccess and fills this form.
                myDevicePresenter.getShopList(typeId)
            }

            override fun onSave(userName: String, phone: String, shopId: String, uploadUrl: String) {
                applyServiceView2?.dismiss()
                // The description is sent empty, while the user name and shop id fill the last two
                // arguments.
                myDevicePresenter.applyService(dataBean.id, uploadUrl, phone, "", userName, shopId)
            }

        })
        XPopup.Builder(this@MyDeviceActivity)
            .maxHeight(ViewUtils.dpToPxInt(this@MyDeviceActivity, 329f))
            .moveUpToKeyboard(true)
            .asCustom(applyServiceView2)
            .show()
    }

    private fun showAuditFailedView(dataBean: MyDeviceData.DataBean) {
        val myDeviceAuditFailedView = MyDeviceAuditFailedView(this@MyDeviceActivity)
        myDeviceAuditFailedView.setIMyDeviceAuditFailedView(object :
            MyDeviceAuditFailedView.IMyDeviceAuditFailedView {
            // Reopens the application form that matches the device type, so a failed audit can be
            // resubmitted.
            override fun onUpdate() {
                when(dataBean.deviceType){
                    "1" -> showApplyServiceView(dataBean)
                    "2" -> showApplyServiceView2(dataBean)
                }
            }
        })
        XPopup.Builder(this@MyDeviceActivity)
            .asCustom(myDeviceAuditFailedView)
            .show()
    }

    private fun showProtocolDialog(dataBean: MyDeviceData.DataBean) {
        if (devicesServiceFixView == null) {
            devicesServiceFixView = DevicesServiceFixView(this@MyDeviceActivity)
        }

        XPopup.Builder(this@MyDeviceActivity)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(view: BasePopupView?) {
                    super.onCreated(view)
                    // The device type is set in onCreated, once the popup view exists.
                    devicesServiceFixView!!.setDeviceType(dataBean.deviceType)
                }

                override fun onDismiss(view: BasePopupView?) {
                }
            })
            .asCustom(devicesServiceFixView!!)
            .show()

        // Cancelling first ensures only one countdown drives the shared dialog at a time.
        countDownTimer?.cancel()
        // Counts down from 5 seconds before the confirm action is enabled
        countDownTimer = launch {
            flow{
                // Emits 5, 4, 3, 2, 1, 0 one second apart, so the confirm action stays disabled
                // for about five seconds before it becomes a call to gotoApplyService.
                for (time in 5 downTo 0) {
                    emit(time)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Main)
                .collect {
                    // While counting, the button shows the remaining seconds and its action is
                    // cleared to null.
                    if(it>0){
                        devicesServiceFixView?.setConfirmContent("确定（${it}s）")
                        devicesServiceFixView?.setConfirmAction(null)
                    }else{
                        devicesServiceFixView?.setConfirmContent("确定")
                        devicesServiceFixView?.setConfirmAction{ gotoApplyService(dataBean)}
                    }
            }
        }
    }

    override fun onUpLoadPicSuccess(result: UploadResult, deviceType: String) {
        // Routes the URL to the form of the type given at upload; any other type is ignored.
        if("1"==deviceType)
            applyServiceView?.setUploadUrl(result.fileUrl)
        else if("2"==deviceType){
            applyServiceView2?.setUploadUrl(result.fileUrl)
        }
    }

    override fun onGetShopListSuccess(data: MuteGuitarActiveShopData?) {
        // A null response leaves the form's shop list unchanged.
        data?.let {
            applyServiceView2?.setShopData(it.data)
        }
    }

    override fun onGetDeviceListSuccess(isSuccess: Boolean, data: MyDeviceData?) {
        // Refresh is finished on both success and failure, so the spinner never stays up.
        binding?.srlRefresh?.finishRefresh()
        if (isSuccess && data != null) {
            binding?.enyaErrorView?.hide()
            // Null or empty records show the empty state instead of handing the adapter a list.
            if (!data.getRecords().isNullOrEmpty()) {
                deviceAdapter?.setList(data.getRecords())
            } else {
                binding?.enyaErrorView?.showEmpty()
            }
        } else {
            // Retry re-runs the refresh path, which repeats both presenter requests.
            binding?.enyaErrorView?.showError { retryLoad() }
        }
    }

    private fun retryLoad() {
        binding?.srlRefresh?.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun albumCollect(event: MyDeviceRefreshEvent) {
        binding?.srlRefresh?.autoRefresh()
    }

    override fun onExtraInfoResult(hardwareAfterSaleOrderStatus: UserExtraInfoModel?) {
        binding?.let {
            // The right-hand title action is added only when hardwareAfterSaleOrderStatus is 1; a
            // null model or any other value leaves the title unchanged.
            if (hardwareAfterSaleOrderStatus != null && hardwareAfterSaleOrderStatus.hardwareAfterSaleOrderStatus==1) {
                it.baseTitleLayout.setRightTv("售后订单")
                it.baseTitleLayout.setRightTextSize(14f)
                it.baseTitleLayout.setRightTextColor(resources.getColor(R.color.color_33CCCC))
                it.baseTitleLayout.setRightClick {
                    ARouterUtil.goToWeb("",
                        get<AppH5UrlModel>().myDeviceServiceOrderList)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the subscription made in initView, so events stop reaching a destroyed
        // activity.
        get<EventBus>().unregister(this@MyDeviceActivity)
        super.onDestroy()
    }

    override fun finish() {
        // Stops the countdown as the activity finishes so it no longer updates the dialog.
        countDownTimer?.cancel()
        super.finish()
    }

    override fun initView() {
        // Read first, since every later page jump goes through getPageSource.
        mPageSource = intent.getStringExtra("PAGE_SOURCE") ?: ""
        // Registration here is paired with the unregister in onDestroy.
        get<EventBus>().register(this@MyDeviceActivity)
        binding?.baseTitleLayout?.setTitle("我的设备")
        // Only pull-to-refresh is enabled, and each refresh replaces the whole list.
        binding?.srlRefresh?.setEnableLoadMore(false)
        binding?.srlRefresh?.setOnRefreshListener {
            // Each refresh requests both the device list and the extra info that controls the
            // title action.
            myDevicePresenter.getDeviceList()
            myDevicePresenter.getUserExtraInfo()
        }
        binding?.ivChangeForNew?.setOnClickListener{
            // Repeated taps are filtered out before the trade-in page opens.
            if(!AppUtils2.isDoubleClick()) ARouterUtil.goToWeb("以旧换新",
                get<AppH5UrlModel>().myDeviceAfterSalesTradeInUrl, source = getPageSource())
        }
        initRv()
        // The first load runs after initRv, so the adapter exists when onGetDeviceListSuccess
        // fills it.
        binding?.srlRefresh?.autoRefresh()
    }

    override fun onApplyServiceSuccess(id: String) {
        showToast("提交成功")
        // 更新列表中的数据
        deviceAdapter?.data?.forEach { data ->
            if (id.isNotEmpty() && id == data.id){
                // Marks the matching row as applied and under audit, with both fields set to "1",
                // and redraws only that row; an empty id matches nothing.
                data.isApplyService = "1"
                data.auditStatus = "1"
                deviceAdapter?.refreshItem(data)
            }
        }
    }
}
