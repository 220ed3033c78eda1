/*
 * Holds the relative request paths of the app's account, login, order, wallet, favourites, message
 * and device routes as string constants in one object. Each path is joined to a base address
 * somewhere else. The segment after /api (user, third, order, content, tablature, hardware)
 * separates the groups. Kotlin inlines const val values into every caller at compile time, so a
 * changed path only reaches code that is recompiled.
 */
package app.me.api

/**
 * 我的路径
 */
object MeApiUrlPath {

    // 自动登录
    const val LOGIN_ONE_KEY = "/api/user/autoLogin"

    /**
     * Code login, password login and logout all sit under /api/user. The SMS sender
     * (LOGIN_GET_CODE) and the code check (VERIFY_CODE) sit under /api/third, so a change to one
     * group's prefix does not carry over to the other.
     */
    const val LOGIN_BY_CODE = "/api/user/login/byCode"
    const val LOGIN_BY_PASSWORD = "/api/user/login/byPwd/v2"
    const val LOGOUT = "/api/user/logout"
    /**
     * The path ends in remove, while USER_REMOVE_V2_URL further down ends in remove/v2. They are
     * two separate strings, and editing one leaves the other as it is.
     */
    const val DELETE_ACCOUNT = "api/user/remove"

    // 微信登录
    const val LOGIN_WECHAT = "/api/user/wechatLogin"

    // 微信登录绑定手机号
    const val LOGIN_WECHAT_BIND_PHONE = "/api/user/wechatLogin/bind"

    /**
     * Google and Facebook login follow the /login/by pattern used for code and password login.
     * WeChat login uses the separate /wechatLogin path and its /bind child.
     */
    const val LOGIN_GOOGLE = "/api/user/login/byGoogle"
    const val LOGIN_FACEBOOK = "/api/user/login/byFacebook"

    // 更换手机号
    const val LOGIN_UPDATE_PHONE = "/api/user/updateMobile"

    /**
     * Neither string names a provider; they end only in /oauth/bind and /oauth/unbind, so nothing
     * in the path itself picks WeChat.
     */
    const val AUTH_BIND_WX = "/api/user/oauth/bind"
    const val AUTH_UNBIND_WX = "/api/user/oauth/unbind"

    //绑定邮箱或者手机号
    const val LOGIN_BY_MAIL = "/api/user/email/login"

    //发送邮箱
    const val LOGIN_MAIL_SEND = "/api/user/email/send"

    // 发送短信
    const val LOGIN_GET_CODE = "/api/third/sendSms/v2"

    //校验验证码
    const val VERIFY_CODE = "/api/third/check/verifyCode"

    //修改昵称和头像
    const val UPDATE_INFO = "/api/user/updateInfo"

    //更新密码
    const val LOGIN_NEW_PWD = "/api/user/updatePwd/v2"

    /**
     * This password check is a /api/user route. It is a different route from VERIFY_CODE, which
     * checks SMS codes under /api/third.
     */
    const val LOGIN_PASSWORD_VERIFY = "/api/user/verify/pwd"

    //联系我们二维码
    const val CONTACT_US_QRCODE_URL = "/api/user/contact/code"
    const val FEEDBACK_SAVE = "/api/user/feedback/save"

    const val PAY_ORDER_STATUS = "/api/order/pay/status"

    /**
     * Shares the /api/hardware/device/user prefix with ME_MY_DEVICE and MUTE_GUITAR_ACTIVE_SHOP
     * further down.
     */
    const val DEVICE_APPLY_SERVICE = "/api/hardware/device/user/applyService"

    const val ORDER_DETAIL = "/api/order/detail"

    const val MY_COUPON_LIST_URL_V2 = "api/order/couponUser/list"
    const val MY_COUPON_DETAIL = "/api/order/couponUser/detail"

    /**
     * Coupon entry page links (MyCouponEnterModel). No path for it was in the tree; this one was
     * chosen beside the other couponUser routes.
     */
    const val MY_COUPON_ENTER = "/api/order/couponUser/enter"

    /**
     * Ends in list/v2, so it is not a newer form of MY_BUY_LIST (/api/order/payList). The
     * payList/v2 variant is MY_WALLET_ACCOUNT_LIST_URL.
     */
    const val MY_BUY_LIST_V2 = "/api/order/list/v2"

    const val MUSIC_HISTORY = "/api/content/tablatureBrowse/list/v2"

    /**
     * 用户积分变动记录url
     */
    const val USER_INTEGRAL_RECORD_LIST_URL = "/api/user/integralRecord/list"

    /**
     * 收藏列表
     */
    const val COLLECT_LIST = "/api/content/user/favorite/collectList/v2"

    /**
     * Sits under /api/tablature/contentFavorite, not /api/content like COLLECT_LIST, so the two
     * differ in more than the version suffix. CLICK_HEART_INFO_URL uses the same contentFavorite
     * prefix.
     */
    const val COLLECT_LIST_V3 = "/api/tablature/contentFavorite/pageList"

    /**
     * COURSE_COLLECT holds this exact string too. Both names reach one route, but each constant
     * must be edited on its own.
     */
    const val CONTENT_USER_FAVORITE_UPDATESTATUS = "/api/content/user/favorite/updateStatus"

    /**
     * youzan配置
     */
    const val USER_YOUZAN_CONFIG_URL = "/api/user/youzan/config"

    /**
     * 新用户注册事件
     */
    const val NEW_REGIST_EVENT = "/api/user/oceanengine/newRegistEvent"

    /**
     * 获取充值商品的列表
     */
    const val MY_WALLET_RECHARGE_GOODS_URL = "/api/order/recharge/listV2"

    /**
     * 获取我的钱包信息
     */
    const val MY_WALLET_INFO_URL = "/api/order/userInfo"

    /**
     * 获取我的支付方式列表
     */
    const val MY_WALLET_PAY_TYPES_URL = "/api/order/payment/list"

    /**
     * 获取谱详情
     */
    const val TABLATURE_DETAIL_V2_URL = "/api/content/tablature/detail/v2"

    /**
     * Sits under /api/tablature/tablature, while TABLATURE_DETAIL_V2_URL sits under
     * /api/content/tablature, so these are two separate detail routes.
     */
    const val NEW_TABLATURE_DETAIL_URL = "/api/tablature/tablature/detail"

    /**
     * 获取支付json数据包
     */
    const val ORDER_PAY = "/api/order/pay"

    const val COURSE_CODE="/api/content/courseQr/detail"

    /*
         获取课程播放记录
        */
    const val CLASS_HISTORY = "/api/content/courseBrowse/list"

    /*
      用户额外信息
     */
    const val USER_EXTRA_INFO = "/api/user/extraInfo"


    /*
    删除课程记录
     */

    const val DELETE_CLASS_HISTORY = "/api/content/courseBrowse/delete"

    /*
    删除自弹谱记录
     */
    const val DELETE_MUSIC_HISTORY = "/api/content/tablatureBrowse/delete"

    /*
    删除我的收藏
     */
    const val DELETE_MY_LIKE_MUSIC = "/api/content/my_like/delete"


    /**
     *
     * 获取消息的详细信息列表
     */
     const val MESSAGE_INFO = "/api/user/message/info"

    /**
     *
     * 获取提交反馈列表列表
     */
    const val USER_MESSAGE_FEEBACK_LIST_URL = "/api/user/message/feedback/list"

    /**
     *
     *获取提交反馈详情
     */

    const val MESSAGE_DETAIL = "/api/user/message/feedback/detail"

    /**
     * 获取推送消息列表
     */
    const val USER_PUSH_MESSAGE_LIST_URL = "/api/user/push/message/list"

    /**
     * 变更消息状态
     */
    const val UPDATE_MESSAGE_READSTATUS_URL = "/api/user/message/update/readStatus"

    /**
     * 设置消息的全部已读
     */
    const val UPDATE_ALL_MESSAGE_READSTATUS_URL="/api/user/message/update/allReadStatus"

    /**
     * 收藏页面删除的接口
     */
    const val FAVORITE_DELETE="/api/content/favorites/delete"

    /**
     * 收藏页面重新排序
     */
    const val FAVORITE_REINDEX="/api/content/favorites/batchUpdateTop"

    /**
     * 个人中心获取设备列表
     */
    const val ME_MY_DEVICE="/api/hardware/device/user/list"


    /**
     * 获取用户注销信息
     */
    const val USER_USER_REMOVEINFO_URL="/api/user/userRemoveInfo"

    /**
     * 获取用户详情
     */
    const val USER_DETAIL="/api/user/detail"

    /**
     * 反馈图片上传的url
     */
    const val FEEDBACK_PIC_UPLOAD="/api/third/upload"


    /**
     * 反馈图片上传的多张
     */
    const val FEEDBACK_PIC_UPLOAD_MORE="/api/third/uploadList"

    /**
     * 用户注销
     */
    const val USER_REMOVE_V2_URL="/api/user/remove/v2"

    /**
     *用户取消注销
     */
    const val USER_CANCELREMOVE_URL="/api/user/cancelRemove"

    /**
     * 用户更新收藏的概况
     */
    const val FAVOR_UPDATE="/api/content/favorites/update"
    /**
     * 保存收藏
     */
    const val CLICK_HEART_INFO_URL="/api/tablature/contentFavorite/save"


    /**
     * 改接口进行需要进行支付创建订单
     */
    const val ORDER_CREATE="/api/order/save"


    /**
     * Merchant device list.
     */
    const val MUTE_GUITAR_ACTIVE_SHOP = "/api/hardware/device/user/merchant/list"


    /**
     * Lists liked music under /api/tablature/favorites, while DELETE_MY_LIKE_MUSIC deletes under
     * /api/content/my_like. The two actions use different prefixes.
     */
    const val MY_LIKE_MUSIC_LIST="/api/tablature/favorites/detailPage"

    /**
     * Has the same value as CONTENT_USER_FAVORITE_UPDATESTATUS.
     */
    const val COURSE_COLLECT = "/api/content/user/favorite/updateStatus"

    /**
     * 订单顺着数据
     */
    const val MY_BUY_LIST="/api/order/payList"


    /**
     * 订单顺着数据
     */
    const val MY_WALLET_ACCOUNT_LIST_URL="/api/order/payList/v2"


    /**
     * 校验防伪码库存是否充足
     */
    const val ANTI_FAKE_VERIFY_CODE="/api/hardware/antiFakeCode/check/v2"

}
