/*
 * Holds one process-wide object of configuration values: compile-time string constants that name
 * stored settings, a run of integer codes from 3000 to 3008, and mutable WeChat and one-key login
 * settings. Callers read the constants directly. The var fields are shared state that any code may
 * overwrite at runtime, so a reader sees whatever was assigned last. The object is a Koin
 * component, which lets it take the Application from the Koin container instead of through a
 * constructor.
 */
package com.elterio.enyamusic.common.config

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Biz层配置信息
 */
object BizCommonConstants : KoinComponent {

    /**
     * 通用SP的key
     */
    const val OPEN_RESOURCE_SWITCH = "OPEN_RESOURCE_SWITCH"
    /**
     * The stored entry is found by each key's string value, not by its constant name. A constant
     * can be renamed freely, but editing its string leaves data written under the old string
     * unreachable.
     */
    const val LAST_APP_VERSION = "LAST_APP_VERSION"
    const val SPLASH_AD_INFO = "SPLASH_AD_INFO"
    const val IS_EVER_SHOW_UPDATE_DIALOG = "IS_EVER_SHOW_UPDATE_DIALOG"
    const val TARGET_URL = "TARGET_URL"
    const val SHOW_TUNER_GUIDE_TIPS = "SHOW_TUNER_GUIDE_TIPS"
    const val HOME_CUR_POSITION = "HOME_CUR_POSITION"
    const val SHOW_DRUM_GUIDE_TIPS = "SHOW_DRUM_GUIDE_TIPS"
    const val HOME_CUR_CHILD_TAB = "HOME_CUR_CHILD_TAB"
    const val SHOW_NEW_DRUM_GUIDE_TIPS = "SHOW_NEW_DRUM_GUIDE_TIPS"
    const val HOME_CUR_COURSE_CLASSIFY_ID = "HOME_CUR_COURSE_CLASSIFY_ID"
    const val SHOW_COURSE_GUIDE_TABLE_TIPS = "SHOW_COURSE_GUIDE_TABLE_TIPS"

    /**
     * The REQUEST_CODE constants run from 3000 to 3008, each value matching the digits in its
     * name, and they sit between the string keys. As const Int values they are inlined into
     * callers at compile time, so a changed number only reaches code that is compiled again
     * against it.
     */
    const val REQUEST_CODE_3000 = 3000
    const val SHOW_COURSE_GUIDE_PRACTICE_TIPS = "SHOW_COURSE_GUIDE_PRACTICE_TIPS"

    const val REQUEST_CODE_3001 = 3001
    const val SHOW_COURSE_GUIDE_VIDEO_SELECT_TIPS = "SHOW_COURSE_GUIDE_VIDEO_SELECT_TIPS"

    const val REQUEST_CODE_3002 = 3002
    const val DONOT_SHOW_SIGN_TIPS = "DONOT_SHOW_SIGN_TIPS"
    const val REQUEST_CODE_3003 = 3003
    //nexg升级引导缓存key
    const val SHOW_NEXG_GUIDE_UPDATE = "SHOW_NEXG_GUIDE_UPDATE"
    const val REQUEST_CODE_3004 = 3004
    //是否点击过关闭录制tips
    const val CLOSE_RECORD_TIPS = "CLOSE_RECORD_TIPS"
    const val REQUEST_CODE_3005 = 3005
    const val TEACH_FLAG = "TEACH_FLAG"

    const val REQUEST_CODE_3006 = 3006
    const val KEY_USER = "KEY_USER"
    const val REQUEST_CODE_3007 = 3007
    const val KEY_IS_THIRD_LOGIN = "KEY_IS_THIRD_LOGIN"
    const val REQUEST_CODE_3008 = 3008
    const val KEY_AGREE_PROTOCOL = "KEY_AGREE_PROTOCOL"

    /**
     * From here some values drop the upper-case style of their constant names, as ES0_FLAG holds
     * "es0Flag". Code that rebuilt the string from the constant name would miss the entry.
     */
    const val ES0_FLAG = "es0Flag"
    const val KEY_NOTIFICATION_TIP = "KEY_NOTIFICATION_TIP"
    const val WIRELESS_BOX_FLAG = "WirelessBoxFlag"
    const val KEY_VIDEO_AUTO_PLAY = "KEY_VIDEO_AUTO_PLAY"
    const val SP1_FLAG = "sp1Flag"
    const val KEY_INDEX_ENTER_TYPE = "KEY_INDEX_ENTER_TYPE"
    /**
     * NOVA_GO_URL holds "NOVA_GO_Url" with a mixed-case ending. String keys are matched
     * case-sensitively, so "NOVA_GO_URL" would name a different entry.
     */
    const val NOVA_GO_URL = "NOVA_GO_Url"
    const val KEY_HOME_RESOURCE_ALBUM_DATA = "KEY_HOME_RESOURCE_ALBUM_DATA"
    const val YOU_ZAN_NOVA_GO_URL = "YOU_ZAN_NOVA_GO_URL"
    const val KEY_HOME_RESOURCE_MUSICIAN_DATA = "KEY_HOME_RESOURCE_MUSICIAN_DATA"
    const val GUITAR_URL = "GUITAR_URL"
    const val KEY_HOME_RESOURCE_BANNER_DATA_NEW = "KEY_HOME_RESOURCE_BANNER_DATA_NEW"
    const val YOU_ZAN_GUITAR_URL = "YOU_ZAN_GUITAR_URL"
    const val KEY_HOME_FIND_RECOMMEND_BANNER_DATA = "KEY_HOME_FIND_RECOMMEND_BANNER_DATA"
    const val KNOW_URL = "KNOW_URL"
    const val KEY_HOME_FIND_RECOMMEND_HOT_MUSIC_DATA3 = "KEY_HOME_FIND_RECOMMEND_HOT_MUSIC_DATA3"
    const val DESC_NOVA_GO_URL = "DESC_NOVA_GO_URL"
    const val PEDAL_HAS_CONNECT_STATUS = "PEDAL_HAS_CONNECT_STATUS"
    const val KEY_HOME_FIND_RECOMMEND_OP_COURSE_DATA2 = "KEY_HOME_FIND_RECOMMEND_OP_COURSE_DATA2"
    const val SHOW_RESOURCE_SWITCH = "SHOW_RESOURCE_SWITCH"
    const val PEDAL_HAS_CONNECT_IN_XML_STATUS = "PEDAL_HAS_CONNECT_IN_XML_STATUS"
    const val KEY_HOME_FIND_RECOMMEND_WONDER_SOCIAL_DATA = "KEY_HOME_FIND_RECOMMEND_WONDER_SOCIAL_DATA"
    const val ES0_URL = "es0_URL"
    const val KEY_UKULELE_TUNER_MODE = "KEY_UKULELE_TUNER_MODE"
    const val YOU_ZAN_ES0_URL = "YOU_ZAN_ES0_URL"
    const val KEY_GUITAR_TUNER_MODE = "KEY_GUITAR_TUNER_MODE"
    const val ES0_KNOW_URL = "es0_KNOW_URL"
    const val KEY_HOME_APP_SCORE_DISMISS_TIME = "KEY_HOME_APP_SCORE_DISMISS_TIME"
    const val WIRELESS_BOX_KNOW_URL = "wirelessBoxKnowUrl"
    const val KEY_HOME_APP_SCORE_SHOW_DATE = "KEY_HOME_APP_SCORE_SHOW_DATE"
    const val WIRELESS_BOX_BUY_URL = "wirelessBoxBuyUrl"
    const val KEY_HOME_APP_START_TIME = "KEY_HOME_APP_START_TIME"
    /**
     * Two prefixes exist side by side: YOU_ZAN_ in upper-case values and youzan in camel-case
     * ones. A lookup has to use the exact constant, not a prefix pattern.
     */
    const val YOUZAN_WIRELESS_BOX_BUY_URL = "youzanWirelessBoxBuyUrl"
    const val KEY_HOME_TAB_ICONS = "KEY_HOME_TAB_ICONS"
    const val SP1_KNOW_URL = "sp1KnowUrl"
    const val KEY_MUSIC_STUDY_TIME = "KEY_MUSIC_STUDY_TIME"
    const val SP1_BUY_URL = "sp1BuyUrl"
    const val NEW_DRUM_PRE_STATUS = "NEW_DRUM_PRE_STATUS"
    const val KEY_COURSE_STUDY_TIME = "KEY_COURSE_STUDY_TIME"
    const val YOUZAN_SP1_BUY_URL = "youzanSp1BuyUrl"
    const val KEY_AGREE = "KEY_AGREE"
    const val PEDAL_KNOW_URL = "pedalKnowUrl"
    const val KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY"
    const val PEDAL_BUY_URL = "pedalBuyUrl"
    const val KEY_LOCAL_SEARCH_TIPS_WITH_RESULT_HISTORY = "KEY_LOCAL_SEARCH_TIPS_WITH_RESULT_HISTORY"
    const val YOUZAN_PEDAL_BUY_URL = "youzanPedalBuyUrl"
    const val SHOW_NEXG2_TAP_TIPS = "SHOW_NEXG2_TAP_TIPS"
    const val KEY_BLE_DEVICE_RENAME = "KEY_BLE_DEVICE_RENAME"
    const val PEDAL_BUY_MONEY = "pedalBuyMoney"
    const val KEY_NETWORK_PLAY = "KEY_NETWORK_PLAY"
    const val NEXG2_KNOW_URL = "nexg2KnowUrl"
    const val KEY_MUSICAL_IS_SELECT = "KEY_MUSICAL_IS_SELECT"
    const val NEXG2_BUY_URL = "nexg2BuyUrl"
    const val KEY_SELECT_MUSICAL = "KEY_SELECT_MUSICAL"
    const val YOUZAN_NEXG2_BUY_URL = "youzanNexg2BuyUrl"
    const val SHOW_MUSIC_DETAIL_TIPS = "SHOW_MUSIC_DETAIL_TIPS"
    const val KEY_LONGITUDE = "KEY_LONGITUDE"
    /**
     * Numbered suffixes such as the 2 here are part of the stored string. An entry saved under the
     * same name without the digit stays a separate entry.
     */
    const val KEY_NEW_DRUM_CUSTOM_STYLE2 = "KEY_NEW_DRUM_CUSTOM_STYLE2"
    const val KEY_LATITUDE = "KEY_LATITUDE"
    const val KEY_OLD_DRUM_CUSTOM_STYLE2 = "KEY_OLD_DRUM_CUSTOM_STYLE2"
    const val SHOW_METRONMOME_GUIDE_TIPS = "SHOW_METRONMOME_GUIDE_TIPS"
    const val KEY_BLE_DEVICE_CONNECTED_LAST = "KEY_BLE_DEVICE_CONNECTED_LAST"
    const val KEY_OLD_DRUM_CUSTOM_MIDI2 = "KEY_OLD_DRUM_CUSTOM_MIDI2"
    const val KEY_SOCIAL_PUBLISH_TIPS = "KEY_SOCIAL_PUBLISH_TIPS"
    const val KEY_OLD_DRUM_GAIN2 = "KEY_OLD_DRUM_GAIN2"
    const val KEY_DRUM_MODE = "KEY_DRUM_MODE"
    const val KEY_NEW_DRUM_GAIN2 = "KEY_NEW_DRUM_GAIN2"
    const val METRONOME_VOICE_TYPE = "METRONOME_VOICE_TYPE"
    const val WIF_PROXY_CHECK = "WIF_PROXY_CHECK"
    /**
     * ENV_PARAMS ends the constant block. The application property below uses Koin's lazy inject,
     * so the lookup runs on first read. Koin must be started with an Application definition before
     * that read, or it throws.
     */
    const val ENV_PARAMS = "ENV_PARAMS"
    /************************************  微信配置  **********************************/

    val application: Application by inject()

    /**
     * 微信
     */
    // 开放平台授权用到的appId
    var WX_APP_ID = "YOUR_WX_APP_ID"

    //小程序id
    var WX_MINI_PROGRAM_ID = ""

    //  微信客服相关
    //  微信客服-企业id
    var WX_SERVICE_CHAT_COMPANY_ID = ""
    //  微信客服-url
    var WX_SERVICE_CHAT_URL = ""

//  一键登录里面用到的secret
    var ONE_KEY_AUTH_SECRET = ""
}
