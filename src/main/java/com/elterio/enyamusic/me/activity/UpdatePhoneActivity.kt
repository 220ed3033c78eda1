/*
 * Phone-number change screen: LoginPhoneView calls getCode and complete on this activity, which
 * check the input and send requests with the RSA-encrypted phone through UpdatePhonePresenter. A
 * sent code starts the view's countdown; a successful update posts ChangePhoneEvent on the Koin
 * EventBus and closes the screen. regionCode starts at 86 and is replaced by the regionCode extra
 * of an OK result for request code 1.
 */
package com.elterio.enyamusic.me.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.me.binding.LoginUpdatePhoneBinding
import app.util2.EventBus
import app.util2.KeyboardUtils
import app.util2.RsaUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.ChangePhoneEvent
import com.elterio.enyamusic.me.model.type.VerifyCodeType
import com.elterio.enyamusic.me.presenter.UpdatePhonePresenter
import com.elterio.enyamusic.me.view.LoginPhoneView
import org.koin.android.ext.android.get

/**
 * 修改手机号
 */
class UpdatePhoneActivity : BaseBindingActivity<LoginUpdatePhoneBinding>(), LoginPhoneView.ILoginPhoneCallBack,
    UpdatePhonePresenter.IUpdatePhoneView {

    /**
     * Shared by both requests and the view; it also picks the region field in getCode.
     */
    private var regionCode = "86"

    private val presenter by lazy { UpdatePhonePresenter(this, this) }

    override fun initView() {
        binding?.loginPhoneView?.apply {
            setRegionCode(regionCode)
            setLoginText("完成")
            setILoginPhoneCallBack(this@UpdatePhoneActivity)
        }
    }

    override fun getCode() {
        val phoneView = binding?.loginPhoneView ?: return
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(phoneView.getPhone())) {
            showToast("请填写手机号")
            return
        }
        // region is "1" only for regionCode "86"; for example "852" sends region "2".
        presenter.getCode(
            hashMapOf(
                "phone" to RsaUtils.encryptByPublicKey(phoneView.getPhone()),
                "regionCode" to regionCode,
                "type" to VerifyCodeType.TYPE_UPDATE_PHONE.toString(),
                "region" to if (regionCode == "86") "1" else "2",
                "encryptionStatus" to "1"
            )
        )
    }

    override fun complete() {
        val phoneView = binding?.loginPhoneView ?: return
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(phoneView.getPhone())) {
            showToast("请填写手机号")
            return
        }
        if (TextUtils.isEmpty(phoneView.getCode())) {
            showToast("请填写验证码")
            return
        }
        // Unlike getCode, no region or type field is sent; the code goes as typed, unencrypted.
        presenter.updatePhone(
            hashMapOf(
                "phone" to RsaUtils.encryptByPublicKey(phoneView.getPhone()),
                "regionCode" to regionCode,
                "verifyCode" to phoneView.getCode(),
                "encryptionStatus" to "1"
            )
        )
    }

    override fun onCodeSuc() {
        // The countdown starts only after the presenter reports that the code request succeeded.
        binding?.loginPhoneView?.startCountDown()
    }

    override fun onUpdateSuc() {
        get<EventBus>().post(ChangePhoneEvent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handled only when all three conditions hold; a result without a regionCode extra keeps
        // the current code.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1) {
            regionCode = data.getStringExtra("regionCode") ?: regionCode
            binding?.loginPhoneView?.setRegionCode(regionCode)
        }
    }
}
