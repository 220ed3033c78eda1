/*
 * Holds relative API paths as compile-time constants, grouped into tag column lists, uploads,
 * favorites, and payment and serial checks.
 */
package app.common.api

object CommonApiUrlPath {
    const val QUPU_TAG_LIST = "/api/tablature/column/apiColumnList"
    /**
     * These three page-list paths share the column prefix with the path above and differ only in
     * their last segment.
     */
    const val QUPU_INFO_TAG_LIST = "/api/tablature/column/appMusicColumnPageList"
    const val QUPU_INFO_TAG_SUPER_LIST = "/api/tablature/column/appSuperMusicPageList"
    const val QUPU_INFO_TAG_PEDAL_LIST = "/api/tablature/column/appTBMusicPageList"

    const val COMMON_UPLOAD_URL = "/api/third/upload"
    const val COMMON_UPLOAD_MODE_URL = "/api/third/uploadList"

    const val FAVOR_LIST_URL = "/api/content/favorites/list"
    const val FAVOR_MOVE = "/api/content/favorites/move"  //移动到收藏夹
    const val FAVOR_UPDATE_STATUS = "/api/content/user/favorite/updateStatus"
    const val FAVOR_SAVE = "/api/content/favorites/save" //增加自定义收藏夹
    const val FAVORITE_DELETE = "/api/content/favorites/delete" //删除自定义收藏夹

    /**
     * Payment and serial checks share the /api/order prefix, except the serial check, which uses
     * /api/user.
     */
    const val PAY_ORDER_STATUS = "/api/order/pay/status"
    const val USER_SERIAL_CHECK = "/api/user/serial/check"
    const val USER_SERIAL_COIN_CHECK = "/api/order/serial/coinCheck"
    const val USER_SERIAL_MUSIC_CHECK = "/api/order/orderTablatureQr"

}
