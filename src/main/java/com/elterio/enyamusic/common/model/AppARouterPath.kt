/*
 * Holds the string keys that name the app's screens, sorted by a leading path segment: app, me,
 * music, device, tool, social, personal or common. Code elsewhere can name a screen by reading one
 * of these constants instead of spelling out the path, so each screen's address is written in one
 * place. Every member is a compile-time constant with no state and no methods, so nothing here
 * depends on the order of calls.
 */
package com.elterio.enyamusic.common.model

/**
 * An object holding only const vals needs no set-up at run time. Kotlin copies each value into
 * every place that reads it, so a changed path takes effect only in code that is recompiled
 * against the new value.
 */
object AppARouterPath {
    /**
     * Each value starts with a slash and has at least two segments. The first segment, here app,
     * is shared by related entries, and new entries follow the same /group/name shape.
     */
    const val HOME = "/app/home"

    //歌曲排行榜
    const val NEW_SEARCH_MUSIC_BILLBOARD = "/app/new_music_billboard"

    //内置web
    const val WEB = "/common/web"
    //我的设置
    const val MY_SETTING_PAGE = "/app/my_setting_page"

    //歌手榜
    const val NEW_SEARCH_SINGER_BILLBOARD = "/app/new_singer_billboard"

    //搜索
    const val NEW_SEARCH_ACTIVITY = "/app/search_activity"

    /**
     * This entry uses the me prefix, while the entries above it use app. The prefix is part of the
     * key, so moving a screen to another group means changing this string, not just where the
     * constant sits.
     */
    const val USER_EDIT_NAME = "/me/user_edit_name"

    //mySocial
    const val MY_WORK_FRAGMENT = "/app/my_work/fragment"

    /**
     * This value differs from MY_WORK_FRAGMENT only by the new_ segment. The two are separate keys
     * and can be changed independently.
     */
    const val NEW_MY_WORK_FRAGMENT = "/app/new_my_work/fragment"

    /**
     * Where a constant's name says fragment, its value ends in a /fragment segment. Activity
     * entries such as MY_WORKS_ACTIVITY end in activity instead. The suffix is only part of the
     * text.
     */
    const val MY_COLLECT_SOCIAL_ITEM_FRAGMENT = "/app/my_collect/social/item/fragment"

    const val MY_WORKS_ACTIVITY = "/app/my_works_activity"

    //my_collect_item
    const val MY_COLLECT_COURSE_FRAGMENT = "/me/my_collect/course/fragment"

    /**
     * The collect, history and buy lists all use the me prefix and the fragment suffix. The middle
     * segments name the list, for example /me/my_collect/album/fragment for collected albums.
     */
    const val MY_COLLECT_ALBUM_FRAGMENT = "/me/my_collect/album/fragment"

    const val MY_COLLECT_ITEM_FRAGMENT = "/me/my_collect/item/fragment"

    const val MY_HISTORY_COURSE_FRAGMENT = "/me/my_history/course/fragment"

    const val MY_HISTORY_MUSIC_FRAGMENT = "/me/my_history/music/fragment"

    //my_buy_item
    const val MY_BUY_COURSE_FRAGMENT = "/me/my_buy/course/fragment"

    const val MY_BUY_MUSIC_FRAGMENT = "/me/my_buy/music/fragment"

    //my_music_dir
    const val MY_MUSIC_COLLECT_MUSIC_DIR_FRAGMENT = "/me/my_music/collect/music/dir/fragment"

    const val MY_NEW_MUSIC_NEW_ABLUM_FRAGMENT = "/me/my_music/new_album/fragment"

    //my_collect_music_dir_list
    const val MY_COLLECT_MUSIC_DIR_FRAGMENT = "/me/my_collect/music/dir/fragment"

    //收藏歌单详情
    const val COLLECT_MUSIC_DIR_DETAIL = "/me/collect_music_dir_detail"

    /**
     * These three entries share the /me prefix and the fragment suffix. Liked, collected and
     * offline music are three distinct keys, even though they are declared together.
     */
    const val MY_COLLECT_MUSIC_FRAGMENT = "/me/my_collect/music/fragment"
    const val MY_LIKE_MUSIC_FRAGMENT = "/me/my_like/music/fragment"
    const val OFFLINE_MUSIC_FRAGMENT = "/me/offline_music/fragment"
    //歌曲详情
    const val MUSIC_DETAIL_TEXT = "/music/music_detail_text"
    /**
     * The text, PDF and XML variants of song detail each get their own key under the music prefix.
     * A caller picks the variant by choosing the constant, not by passing a format value.
     */
    const val MUSIC_DETAIL_PDF = "/music/music_detail_pdf"
    const val MUSIC_DETAIL_XML = "/music/music_detail_xml"

    //歌曲反馈
    const val MUSIC_FEEDBACK = "/music/music_feedback"

    //歌曲评分记录
    const val RECORD_SCORE_LIST = "/app/record_score_list"

    //歌曲评分
    const val RECORD_SCORE = "/app/record_score"

    //精选音乐
    const val SELECT_MUSICAL = "/app/select_musical"

    //绑定手机号
    const val BIND_PHONE = "/me/bind_phone"

    //乐谱详情
    const val MUSIC_INFORMATION_DETAIL = "/app/music_information_detail"

    //音乐教学
    const val MUSIC_TEACH = "/app/music_teach"

    //音乐比赛
    const val MUSIC_COMPETITION = "/app/music_competition"

    //收银台优惠券选择
    const val COUPON_SELECT = "/app/coupon_select"

    //设备主页
    const val DEVICE_HOME = "/device/home"

    //扫描设备
    const val DEVICE_SCAN = "/device/scan"

    //NEXG2激活页
    const val DEVICE_NEXG2_ACTIVE = "/device/nexg2_active"

    /**
     * This is the landscape form of the activation page. The _land suffix is its only difference
     * from DEVICE_NEXG2_ACTIVE, and the same suffix marks the other landscape device screens
     * below.
     */
    const val DEVICE_NEXG2_ACTIVE_LAND = "/device/nexg2_active_land"

    //NEXG2列表框
    const val DEVICE_NEXG2_LIST_LAND = "/device/nexg2_list_land"

    //NEXG2添加设备列表
    const val DEVICE_NEXG2_ADD_LIST_LAND = "/device/nexg2_add_list_land"

    //NEXG2已连接的详情界面
    const val DEVICE_NEXG2_DETAIL_LAND = "/device/nexg2_detail_land"

    //NEXG炫彩灯光
    const val DEVICE_NEXG_LAMP = "/device/nexg_lamp"

    //NEXG2 EQ设置
    const val DEVICE_NEXG2_EQ = "/device/nexg2_eq"

    //iConnect 设备
    const val ICONNECT_FOOT_STEP_ROUTER_ACTION = "/device/iconnect_foot_step_router_action"

    //NEXG彩灯横屏
    const val DEVICE_NEXG_LAMP_LAND = "/device/nexg2_lamp_land"

    /**
     * The path uses nexg rather than nexg2, so this key is distinct from DEVICE_NEXG2_DETAIL_LAND,
     * although both are under the device prefix.
     */
    const val DEVICE_NEXG_DETAIL = "/device/nexg_detail"



    //课程详情
    const val COURSE_DETAIL_URL = "/app/course_detail"

    //课程评论
    const val COURSE_COMMENT_URL = "/app/course_comment"

    //公益详情
    const val PUBLIC_GOOD_DETAIL = "/app/public_good_detail"

    //活动详情
    const val ACTIVITY_DETAIL = "/app/activity_detail"

    //专辑详情
    const val ALBUM_DETAIL = "/app/album_detail"

    //音乐家详情
    const val MUSICIAN_DETAIL = "/app/musician_detail"

    //音乐教程
    const val MUSIC_CATEGORY = "/app/music_category"

    //音乐教程详情（最底层，文章，视频）
    const val MUSIC_CATEGORY_DETAIL = "/app/music_category_detail"

    //我的粉丝
    const val MY_FANS = "/app/my_fans"

    //个人主页
    const val PERSONAL_PAGE = "/personal/home"

    //消息中心
    const val MY_MESSAGE_CENTER = "/app/message_center"

    //消息中心详情
    const val MESSAGE_DETAIL = "/me/message_detail"

    //我的会员
    const val VIP = "/me/vip"

    //会员歌曲列表
    const val USER_VIP_MUSIC_LIST = "/app/user_vip_music_list"

    //我的设备
    const val ME_MY_DEVICE = "/me/my_device"

    //我的新音
    const val MY_NEW_MUSIC = "/app/my_new_music"

    //我的帮助
    const val HELP = "/me/help"

    //关于我们
    const val ABOUT_APP = "/app/about"

    //意见反馈
    const val MY_FEEDBACK = "/me/feedback"

    //我的钱包
    const val WALLET = "/me/wallet"

    //乐圈板块详情
    const val SOCIAL_BLOCK_DETAIL = "/app/social_block_detail"

    //乐圈详情
    const val SOCIAL_DETAIL = "/social/social_detail"

    //乐圈大图模式
    const val SOCIAL_DETAIL_IMG = "/social/social_detail_img"

    //乐圈发布动态
    const val SOCIAL_publish = "/social/publish"

    //钱包记录
    const val WALLET_LIST = "/me/wallet_list"

    //订单详情
    const val MY_ORDER_DETAIL = "/me/order_detail"

    //有赞商城
    const val YOUZAN_SHOP_URL = "/app/youzan_shop"

    //踏板音乐
    const val PEDAL_MUSIC_LIST = "/app/pedal_music_list"

    //优质音源
    const val SUPER_MUSIC_LIST = "/app/super_music_list"

    //扫码
    const val CAPTURE = "/app/capture"

    //登录
    const val LOGIN = "/me/login"

    //扫描后的登录界面
    const val SCAN_WEB_LOGIN_SUCCESS = "/app/scan_web_login_success"

    //我的优惠券 可用优惠券
    const val MY_COUPON_LIST = "/me/my_coupon_list"

    //我的优惠券 不可用优惠券
    const val MY_INVALID_COUPON = "/me/my_invalid_coupon"

    //我的优惠券 详情
    const val MY_COUPON_DETAIL = "/me/my_coupon_detail"

    //我的优惠券 兑换码
    const val MY_COUPON_ENTER = "/me/my_coupon_enter"

    //我的课程
    const val MY_COURSE = "/me/my_course"

    //国际登录
    const val INTERNATIONAL_LOGIN = "/app/international_login"

    //国际登录
    const val internation_login = "/app/internation/login"

    //编辑简介
    const val USER_EDIT_DESC = "/me/user_edit_desc"

    //彩蛋
    const val EGG = "/me/egg"

    //切换中心
    const val MY_CHANGE_CENTER = "/me/change_center"

    //乐理工具-节拍器
    const val TOOL_METRONOME = "/tool/metronome"

    //乐理工具-调音器
    const val TOOL_TUNER = "/tool/tuner"

    //乐理工具-常用和弦
    const val TOOL_COMMON_CHORD = "/tool/common_chord"

    //乐理工具-鼓机
    const val TOOL_DRUM = "/tool/drum"

    //乐理工具-鼓机编辑
    const val TOOL_DRUM_CREATOR = "/tool/drum/creator"

    //乐理工具-和弦字典
    const val TOOL_CHORD_DICT = "/tool/chord_dict"

    //乐理工具-和弦查询
    const val TOOL_CHORD_LOOKUP = "/tool/chord_lookup"

    //乐理工具-和弦谱
    const val TOOL_CHORD_SCORE_PRACTICE_LIST = "/tool/chord_score_practice_list"

    //乐理工具-编曲
    const val TOOL_LOOP = "/tool/loop"
    /**
     * The TOOL_LOOP value is a leading part of this value, yet the two strings are not equal, so
     * they remain separate keys.
     */
    const val TOOL_LOOP_GUIDE = "/tool/loop_guide"

    //乐理工具-新鼓机
    const val TOOL_NEW_DRUM_SET_SELECT = "/tool/new_drum_set_select_activity"
    /**
     * Like the drum-set entry above, these paths carry _activity inside the last segment rather
     * than adding a separate segment.
     */
    const val TOOL_NEW_DRUM_PERSONAL_SELECT = "/tool/new_drum_personal_select_activity"
    const val TOOL_NEW_DRUM_STYLE_SELECT = "/tool/new_drum_style_select_activity"
    /**
     * Drum entries mix single segments, such as /tool/drum_select, with nested ones, such as
     * /tool/drum/flower_setting. Both forms share the tool first segment.
     */
    const val TOOL_DRUM_FLOWER_SETTING = "/tool/drum/flower_setting"
    const val TOOL_DRUM_FAVOR_LIST = "/tool/drum/favor_list"
    const val TOOL_DRUM_SELECT = "/tool/drum_select"
    //乐理工具-和弦练习列表
    const val TOOL_CHORD_PRACTICE_LIST = "/tool/chord_practice_list"
    //乐理工具-和弦练习详情
    const val TOOL_CHORD_PRACTICE_DETAIL = "/tool/chord_practice_detail"
    //踏板详情界面
    const val PEDAL_DETAIL_ACTIITY = "/device/pedal_detail_activity"

    //静音吉他介绍视频
    const val MUTE_GUITAR_INTRO_VIDEO = "/device/mute_guitar_intro_video"
}
