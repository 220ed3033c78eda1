package common.config

/// <summary>
/// 常用埋点事件
/// </summary>
object CpCommonConstants {
    // 进入曲谱详情页
    const val PAGE_ENTER_MUSIC_DETAIL = "page_enter_music_detail"

    // 进入浏览历史页
    const val PAGE_ENTER_HISTORY_MUSIC = "page_enter_browsing_history"

    // 退出曲谱详情页
    const val PAGE_EXIT_MUSIC_DETAIL = "page_exit_music_detail"

    // 退出浏览历史页
    const val PAGE_EXIT_HISTORY_MUSIC = "page_exit_browsing_history"

    // 点击曲谱详情页打印
    const val CLICK_MUSIC_DETAIL_PRINT = "click_music_detail_print"

    // 进入商店页面
    const val PAGE_ENTER_SHOP = "page_enter_shop"

    // 点击变调夹
    const val CLICK_MUSIC_CAPO = "click_music_capo"

    // 退出商店页面
    const val PAGE_EXIT_SHOP = "page_exit_shop"

    // 选择变调夹
    const val SELECT_MUSIC_CAPO = "select_music_capo"

    // 点击搜索结果
    const val CLICK_SEARCH_RESULT = "click_search_result"

    // 点击变调
    const val CLICK_MUSIC_TONE = "click_music_tone"

    // 点击AB选择
    const val CLICK_AB_SELECTION = "click_AB_selection"

    // 选择变调
    const val SELECT_MUSIC_TONE = "select_music_tone"

    // 点击倒计时
    const val CLICK_COUNTDONW = "click_countdown"

    // 点击调音器
    const val CLICK_MUSIC_TUNER = "click_music_tuner"

    // 退出社区
    const val PAGE_EXIT_COMMUNITY = "page_exit_community"

    // 点击分享
    const val CLICK_MUSIC_SHARE = "click_music_share"

    // 点击广告
    const val CLICK_ADVERTISEMENT = "click_advertisement"

    // 点击教学视频
    const val CLICK_TEACHING_VIDEO = "click_teaching_video"

    // 点击智能滚谱
    const val CLICK_SMART_SCROLL = "click_smart_scroll"

    // 点击乐谱离线下载
    const val CLICK_MUSIC_OFFLINE = "click_music_offline"

    // 连接无线踏板
    const val CONNECT_WIRELESS_PEDAL = "connect_wireless_pedal"

    // 点击调速
    const val CLICK_MUSIC_SPEED = "click_music_speed"

    // 踩动无线踏板
    const val TRIGGER_STEP_ON_NAIL = "trigger_step_on_nail"

    // 选择分轨
    const val SELECT_MUSIC_PART = "select_music_part"

    // 断开无线踏板
    const val DISCONNECT_WIRELESS_PEDAL = "disconnect_wireless_pedal"

    // 点击节拍器
    const val CLICK_MUSIC_METRONOME = "click_music_metronome"

    // 保存课程助教二维码
    const val CLICK_SAVE_CLASSROOM_TEACHER_QRCODE = "save_course_assistantQR_code"

    // 点击谱子纠错
    const val CLICK_MUSIC_FEEDBACK = "click_music_feedback"

    // 发送课堂评论
    const val SEND_CLASSROOM_COMMENT = "send_classroom_comment"

    // 提交纠错
    const val SUBMIT_MUSIC_FEEDBACK = "submit_music_feedback"

    // 点击乐谱收藏
    const val CLICK_MUSIC_FAVOR = "click_music_favor"

    // 退出教学视频
    const val EXIT_TEACHING_VIDEO = "exit_teaching_video"

    // 点击首页菜单
    const val CLICK_HOME_MENU = "click_home_menu"

    // 提交app停留时长
    const val SUBMIT_APP_STAY_TIME = "submit_app_stay_time"

    // 点击发现页标签
    const val CLICK_HOME_FIND_TAB = "click_find_tab"

    // 点击发现页金刚区
    const val CLICK_HOME_FIND_JINGGANG = "click_find_jingang_district"

    // 进入课堂页
    const val PAGE_ENTER_CLASSROOM = "page_enter_classroom"

    // 退出课堂页
    const val PAGE_EXIT_CLASSROOM = "page_exit_classroom"

    // 进入节拍器页
    const val PAGE_ENTER_METRONOME = "page_enter_metronome"

    // 退出节拍器页
    const val PAGE_EXIT_METRONOME = "page_exit_metronome"

    // 进入调音器
    const val PAGE_ENTER_TUNER = "page_enter_tuner"

    // nexg设备信息
    const val MUTE_INFO = "device_nexg_info"

    // 退出调音器
    const val PAGE_EXIT_TUNER = "page_exit_tuner"

    // nexg设备使用状态
    const val MUTE_USE_STATE = "device_nexg_use_state"

    // 进入鼓机
    const val PAGE_ENTER_DRUM = "page_enter_drum"

    // nexg设备激活
    const val MUTE_ACTIVE = "device_nexg_active"

    // 退出鼓机
    const val PAGE_EXIT_DRUM = "page_exit_drum"

    // 文本项点击
    const val CLICK_WENBEN_ITEM = "click_wenben_item"

    // 鼓机更换style
    const val SELECT_DRUM_STYLE = "select_drum_style"

    // 和弦进行点击
    const val CLICK_PROGRESSION_ITEM = "click_progression_item"

    // 鼓机更换drums类型
    const val SELECT_DRUM_DRUMS = "select_drum_drums"

    // 弹唱点击
    const val CLICK_TANCHANG_ITEM = "click_tanchang_item"

    // 鼓机更换midi音色
    const val SELECT_DRUM_MIDI = "select_drum_midi"

    // 简单旋律点击
    const val CLICK_SIMPLE_ITEM = "click_simple_item"

    // 进入循环录音
    const val PAGE_ENTER_LOOP = "page_enter_loop"

    // 简单旋律点击：播放/关闭按钮
    const val CLICK_SIMPLE_SWITCH_BTN = "click_simple_switch_btn"

    // 退出循环录音
    const val PAGE_EXIT_LOOP = "page_exit_loop"

    // 简单旋律点击：具体选择
    const val CLICK_SIMPLE_SWITCH_ITEM = "click_simple_switch_item"

    // 进入常用和弦
    const val PAGE_ENTER_COMMON_CHORD = "page_enter_common_chord"

    // 乐队项点击
    const val CLICK_YUEDUI_ITEM = "click_yuedui_item"

    // 退出常用和弦
    const val PAGE_EXIT_COMMON_CHORD = "page_exit_common_chord"

    // app退出
    const val APP_EXIT = "app_exit"

    // 进入和弦查询
    const val PAGE_ENTER_LOOKUP_CHORD = "page_enter_chord_lookup"

    // 一键登录点击
    const val ONE_KEY_LOGIN_CLICK = "one_key_login_click"

    // 退出和弦查询
    const val PAGE_EXIT_LOOKUP_CHORD = "page_exit_chord_lookup"

    // 微信登录点击
    const val WECHAT_LOGIN_CLICK = "wechat_login_click"

    // 进入和弦字典
    const val PAGE_ENTER_DICTIONARY_CHORD = "page_enter_chord_dictionary"

    // 密码登录点击
    const val PASSWORD_LOGIN_CLICK = "password_login_click"

    // 退出和弦字典
    const val PAGE_EXIT_DICTIONARY_CHORD = "page_exit_chord_dictionary"

    // 邮箱登录点击
    const val EMAIL_LOGIN_CLICK = "email_login_click"

    // 进入会员中心
    const val PAGE_ENTER_VIP_CENTER = "page_enter_vip_center"

    // 验证码登录点击
    const val VERIFICATION_CODE_LOGIN_CLICK = "verification_code_login_click"

    // 进入我的收藏
    const val PAGE_ENTER_MY_FAVOR = "page_enter_my_favor"

    // 验证码登录
    const val VERIFICATION_CODE_LOGIN = "verification_code_login"

    // 退出我的收藏
    const val PAGE_EXIT_MY_FAVOR = "page_exit_my_favor"

    // 密码登录
    const val PASSWORD_LOGIN = "password_login"

    // 进入我的购买
    const val PAGE_ENTER_MY_BUY = "page_enter_my_buy"

    // 邮箱登录
    const val EMAIL_LOGIN = "email_login"

    // 退出我的购买
    const val PAGE_EXIT_MY_BUY = "page_exit_my_buy"

    // app登录
    const val APP_LOGIN = "app_login"

    // 进入和弦练习列表
    const val PAGE_ENTER_CHORD_PRACTICE_LIST = "page_enter_chord_practice_list"

    // app退出登录
    const val APP_LOGOUT = "app_logout"

    // 退出和弦练习列表
    const val PAGE_EXIT_CHORD_PRACTICE_LIST = "page_exit_chord_practice_list"

    // app注销账号
    const val APP_LOGOFF = "app_logoff"

    // 进入和弦练习详情
    const val PAGE_ENTER_CHORD_PRACTICE_DETAIL = "page_enter_chord_practice_detail"

    // 金币充值
    const val COIN_RECHARGE = "coin_recharge"

    // 退出和弦练习详情
    const val PAGE_EXIT_CHORD_PRACTICE_DETAIL = "page_exit_chord_practice_detail"

    // 金币充值结果
    const val COIN_RECHARGE_RESULT = "coin_recharge_result"

    // 进入离线乐谱
    const val PAGE_ENTER_OFFLINE_MUSIC = "page_enter_offline_music"

    // 用户触发app打开
    const val TA_APP_START = "ta_app_start"

    // 退出离线乐谱
    const val PAGE_EXIT_OFFLINE_MUSIC = "page_exit_offline_music"
}
