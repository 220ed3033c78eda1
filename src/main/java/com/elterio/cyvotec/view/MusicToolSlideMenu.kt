/*
 * Account drawer of the tool home. The constructor wires the rows and draws the locally saved
 * user; loadUserInfo asks the server for fresh data, and onUserInfoSuc redraws it. While attached
 * to a window, the view listens on the event bus for WeChat, profile, phone and membership events
 * and reloads or redraws for each. Two presenters, built lazily on the host context, handle user
 * info, WeChat binding and logout, and the SMS code that starts a password change.
 */
package com.elterio.cyvotec.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding3.MusicToolSlideMenuBinding
import app.util.ARouterUtil
import app.util.ImageLoader
import app.util.UserSPUtil
import app.util.WxManager
import app.util2.AppUtils2
import app.util2.EventBus
import app.util2.ToastUtils
import com.elterio.cyvotec.event.UserInfoErrorEvent
import com.elterio.cyvotec.presenter.MusicToolSlideMenuPresenter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.ChangePhoneEvent
import com.elterio.enyamusic.common.event.UserChangeEvent
import com.elterio.enyamusic.common.event.VipPaySuccessEvent
import com.elterio.enyamusic.common.event.WxLoginResultEvent
import com.elterio.enyamusic.common.event.WxSourceType
import com.elterio.enyamusic.me.model.trans.TransLoginCodeData
import com.elterio.enyamusic.me.presenter.ForgetPwdPresenter
import common.ui.utils.setOnSingleClickListener
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * 工具首页的侧边菜单：用户信息、会员、微信绑定、账号设置、关于、退出登录
 */
class MusicToolSlideMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MusicToolSlideMenuPresenter.IMusicToolSlideMenuPresenter,
    ForgetPwdPresenter.IForgetPwdView, KoinComponent {

    /**
     * With attachToParent true the inflated layout becomes a child of this FrameLayout, so nothing
     * else needs to add it.
     */
    private val binding = MusicToolSlideMenuBinding.inflate(LayoutInflater.from(context), this, true)

    // needs the host activity as CoroutineScope
    private val presenter by lazy { MusicToolSlideMenuPresenter(context as CoroutineScope, this) }

    // a new password needs the SMS code sent to the user's phone first (LoginCodeActivity checks it)
    private val pwdPresenter by lazy { ForgetPwdPresenter(context as CoroutineScope, this) }

    /**
     * Follows the saved user's isBindWx and decides whether a tap on the WeChat row unbinds or
     * starts authorisation.
     */
    private var isWxBind = false

    init {
        binding.apply {
            editUserPhone.setItem("修改手机号")
            editPasswordPhone.setItem("修改密码")
            wechatBindItem.setItem("微信绑定")
            contactUsItem.setItem("联系我们")
            aboutUsItem.setItem("关于我们")
            deleteAccountItem.setItem("注销账号")
            logoutItem.setItem("退出登录")

            userInfoPanel.setOnSingleClickListener { open("com.elterio.cyvotec.activity.MusicToolUserEditActivity") }
            goToVipCenterBtn.setOnSingleClickListener { ARouterUtil.goToVip() }
            editUserPhone.setOnSingleClickListener { open("com.elterio.enyamusic.me.activity.UpdatePhoneActivity") }
            editPasswordPhone.setOnSingleClickListener {
                // The code goes to the saved phone and region; onCodeSent then opens the code
                // screen.
                UserSPUtil.getUser().let { pwdPresenter.sendCode(it.phone, it.regionCode) }
            }
            contactUsItem.setOnSingleClickListener { open("com.elterio.enyamusic.me.activity.ContactUsActivity") }
            aboutUsItem.setOnSingleClickListener { ARouterUtil.goToAbout() }
            deleteAccountItem.setOnSingleClickListener { open("com.elterio.cyvotec.activity.NewDeleteAccountActivity") }
            logoutItem.setOnSingleClickListener { presenter.logout() }
            wechatBindItem.setOnSingleClickListener {
                // When bound, a tap asks the server to unbind. Otherwise WeChat authorisation
                // starts, and its result returns as a WxLoginResultEvent tagged SETTING.
                if (isWxBind) {
                    presenter.wxUnbind()
                } else {
                    WxManager.instance.goToWxLogin(WxSourceType.SETTING)
                }
            }
            switchNotify.setOnClickListener {
                // the system settings page decides; the switch shows the state on return
                context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
            }
        }
        // Construction already draws the saved user, so the drawer is filled before any fetch
        // returns.
        refreshUserInfo()
    }

    /** 从服务器取用户信息（存为本地用户后刷新）；未登录时没有可取的。宿主页面建好后调用 */
    fun loadUserInfo() {
        // An empty token means no logged-in user, so no request is made.
        if (UserSPUtil.getUser().token.isNotEmpty()) presenter.getUserInfo()
    }

    // screens of other modules, started by class name (no route)
    private fun open(className: String) {
        // startActivity throws ActivityNotFoundException when the build declares no activity with
        // this class name.
        context.startActivity(Intent().setClassName(context, className))
    }

    /** 刷新头像、昵称、会员标识、微信绑定与通知开关 */
    fun refreshUserInfo() {
        val user = UserSPUtil.getUser()
        // Only 1 counts as bound. For example, 0 or 2 shows the row as unbound.
        isWxBind = user.isBindWx == 1
        binding.apply {
            wechatBindItem.setTips(if (isWxBind) "已绑定" else "未绑定")
            tvName.text = user.nickname
            ImageLoader.loadAvatar(user.avatarUrl, userAvatar)
            ivVipTag.visibility = if (UserSPUtil.isVip()) View.VISIBLE else View.GONE
            // Read on every refresh, so after a return from the system notification settings the
            // next drawer open shows the current state.
            switchNotify.isChecked = AppUtils2.isNotificationEnabled(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The EventBus wrapper registers only when not yet registered, so attaching again does not
        // register twice.
        get<EventBus>().register(this)
    }

    override fun onDetachedFromWindow() {
        // Events posted while the view is detached are not delivered here; the next drawer open
        // redraws from the saved user instead.
        get<EventBus>().unregister(this)
        super.onDetachedFromWindow()
    }

    /** 设置页发起的微信授权结果 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLoginResultEvent(event: WxLoginResultEvent) {
        // Results from other WeChat flows and empty codes are ignored.
        if (event.wxSourceType == WxSourceType.SETTING && event.code.isNotEmpty()) {
            presenter.wxBind(hashMapOf("code" to event.code))
        }
    }

    /** 用户信息未取到（CyvoTecUtils.showVipTipsIfNeeded）：重新获取 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoErrorEvent(event: UserInfoErrorEvent) {
        loadUserInfo()
    }

    /** 资料修改后（编辑资料、昵称、简介页）：显示新的头像与昵称 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangeEvent(event: UserChangeEvent) {
        refreshUserInfo()
    }

    /** 修改手机号后：重新获取用户信息，修改密码的验证码随之发到新号码 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangePhoneEvent(event: ChangePhoneEvent) {
        loadUserInfo()
    }

    /** 开通会员后（兑换、购买）：重新获取用户信息，会员身份随之生效 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent) {
        loadUserInfo()
    }

    override fun onUserInfoSuc() {
        refreshUserInfo()
    }

    override fun onCodeSent() {
        val user = UserSPUtil.getUser()
        // Phone, region and password state come from the saved user as it is when the code
        // arrives.
        context.startActivity(Intent().setClassName(context, "com.elterio.enyamusic.me.activity.LoginCodeActivity")
            .putExtra("data", TransLoginCodeData(user.phone, user.regionCode, user.isSetPwd, true)))
    }

    override fun onCodeChecked() {}

    override fun onWxBindSuc() {
        isWxBind = true
        // The saved user is changed and stored, so later refreshUserInfo calls read 1. The row is
        // updated directly, without a full redraw.
        UserSPUtil.getUser().isBindWx = 1
        UserSPUtil.saveUser()
        binding.wechatBindItem.setTips("已绑定")
        ToastUtils.showToast("绑定成功")
    }

    override fun onWxBindFail(code: String, msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onWxUnbindSuc() {
        isWxBind = false
        UserSPUtil.getUser().isBindWx = 0
        UserSPUtil.saveUser()
        binding.wechatBindItem.setTips("未绑定")
        ToastUtils.showToast("解绑成功")
    }

    override fun onWxUnbindFail(code: String, msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onLogoutSuc() {
        // The local user is cleared before the login page opens.
        UserSPUtil.clearUser(context)
        ARouterUtil.goToLogin(true)
    }

    /**
     * The as? cast gives null when the host is not a BaseBindingActivity, and then no loading is
     * shown.
     */
    override fun showLoading() {
        (context as? BaseBindingActivity<*>)?.showLoading()
    }

    override fun dismissLoading() {
        (context as? BaseBindingActivity<*>)?.dismissLoading()
    }
}
