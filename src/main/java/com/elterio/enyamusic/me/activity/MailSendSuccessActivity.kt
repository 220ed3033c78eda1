/*
 * A confirmation page whose only action, tvLogin, closes it and returns to the previous page.
 */
package com.elterio.enyamusic.me.activity

import app.me.binding.LoginMailSendSuccessBinding
import com.elterio.enyamusic.common.activity.BaseBindingActivity

/**
 * 邮件已发送，返回邮箱登录
 */
class MailSendSuccessActivity : BaseBindingActivity<LoginMailSendSuccessBinding>() {
    override fun initView() {
        binding?.tvLogin?.setOnClickListener { finish() }
    }
}
