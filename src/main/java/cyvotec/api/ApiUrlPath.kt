/*
 * Relative backend request paths for banners, courses, tablature search, app version and audit,
 * VIP rights and adverts, kept as compile-time constants. Each one starts with "/" and holds no
 * scheme or host, so a caller must join it to a base URL.
 */
package cyvotec.api

/**
 * Some paths end in a version segment such as "/v2" or "/v3". Changing that segment targets a
 * different endpoint, so each constant has to match exactly what the server exposes.
 */
object ApiUrlPath {
    /**
     * banner列表地址
     */
    const val BANNER_LIST = "/api/content/banner/list/v3"

    /**
     * 课程列表地址
     */
    const val HOME_RECOMMEND_COURSE_URL = "/api/content/course/list"

    /**
     * 阿里云 STS
     */
    const val OSS_TEST_URL = "/api/user/aliyun/sts/sts"

    /**
     * APP全类目下音乐专栏
     */
    const val HOME_MUSIC_LIST_URL = "/api/tablature/column/appMusicColumnPageList"

    /**
     * 搜索列表
     */
    const val NEW_ES_SEARCH_MUSIC_URL = "/api/tablature/tablatureEs/search"

    /**
     * 查询搜索所有结果
     */
    const val DEMAND_TABLATURE_SEARCH_ALL_LIST_URL = "/api/content/tablatureEs/searchAllV2"

    /**
     * 快捷搜索入口
     */
    const val SEARCH_WORD_HINT_URL = "/api/content/tablatureEs/quickTipsV2"

    /**
     * 搜索热词
     */
    const val NEW_SEARCH_RECOMMEND_INFO_URL = "/api/content/hotKeyword/apiHotKeywordList/v2"

    /**
     * 获取app版本
     */
    const val USER_VERSION_GETAPPVERSION_URL = "/api/user/version/getAppVersion"

    /**
     * 获取app的审核状态
     */
    const val USER_VERSION_GETAPPAUDIT = "/api/user/version/getAppAudit"

    /**
     * 课程详情
     */
    const val CONTENT_COURSE_DETAIL_URL = "/api/content/course/detail"

    /**
     * 获取vip权益
     */
    const val HOME_VIP_GET = "/api/user/vipType/getEquity"

    /**
     * 首页弹窗
     */
    const val HOME_ADVERT_SHOW = "/api/content/advertise/popupList/v2"

    /**
     * 广告信息
     */
    const val HOME_AD = "/api/content/advertise/listPage"
}
