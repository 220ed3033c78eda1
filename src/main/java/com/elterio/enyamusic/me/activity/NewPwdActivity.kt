/*
 * Collects a new password twice, checks it, encrypts the phone number and password with RSA, and
 * submits them through the presenter. Data from the starting intent sets the phone, region, title
 * and follow-up action. On success it may update the stored user and post a logout event, then it
 * closes.
 */
package com.elterio.enyamusic.me.activity

import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.LoginOutEvent
import com.elterio.enyamusic.me.R
import app.me.binding.ActivityLoginNewPwdBinding
import com.elterio.enyamusic.me.model.trans.TransLoginCodeData
import com.elterio.enyamusic.me.presenter.NewPwdPresenter
import com.elterio.enyamusic.me.view.LoginNewPwdView
import app.util.UserSPUtil as UserSpUtil
import app.util2.RsaUtils
import app.util2.StringUtils
import app.util2.EventBus
import org.koin.android.ext.android.get

class NewPwdActivity : BaseBindingActivity<ActivityLoginNewPwdBinding>(),
    LoginNewPwdView.NewPwdCallback, NewPwdPresenter.INewPwdView {

    private var loginPhone: String? = null
    /**
     * Default region code; initIntent replaces it with the value from the intent.
     */
    private var regionCode: String = "86"

    /**
     * A value of 1 switches the title to the change-password wording.
     */
    private var isSetPwd = 0
    private var shouldLogin: Boolean = false

    private val present by lazy {
        NewPwdPresenter(
            this,
            this
        )
    }

    override fun onNewPwdSuc() {

        // Only when the caller asked for it: the stored user is marked as having a password,
        // saved, and a logout event is posted.
        if (shouldLogin) {
            UserSpUtil.getUser().isSetPwd = 1
            UserSpUtil.saveUser()
            get<EventBus>().post(LoginOutEvent())
        }
        finish()
    }

    override fun onPasswordSet(pwd: String, pwdAgain: String) {

        hideSoftKeyboard()
        // Checked before length, so a mismatch is reported even if both entries are too short.
        if (!StringUtils.equalsSafe(pwd, pwdAgain)) {
            showToast("两次输入的密码不一致，请重新输入")
            return
        }

        // For example, "abc12" has 5 characters and is rejected; "abc123" passes.
        if (pwd.length < 6) {
            showToast("密码至少6个字符以上")
            return
        }

        val params: HashMap<String, String> = java.util.HashMap()
        // Throws if initIntent left loginPhone null.
        params["phone"] = RsaUtils.encryptByPublicKey(loginPhone!!)
        params["regionCode"] = regionCode
        params["password"] = RsaUtils.encryptByPublicKey(pwd)
        params["encryptionStatus"] = "1"
        present.setNewPwd(params)
    }

    override fun initIntent() {

        // Throws if the "data" extra is missing or holds a different type.
        val data = intent.getSerializableExtra("data") as TransLoginCodeData
        loginPhone = data.loginPhone
        regionCode = data.regionCode
        isSetPwd = data.isSetPwd
        shouldLogin = data.shouldLogin
    }

    override fun initView() {


        val mViewBinding = findViewById<LoginNewPwdView>(R.id.newPwdView)

        mViewBinding.setILoginNewPwdCallBack(this)
        mViewBinding.setLoginTitle(if (isSetPwd == 1) "修改密码" else "设置新密码")
    }
}
