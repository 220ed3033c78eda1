package com.elterio.enyamusic.common.model

import app.util.UrlConfig

/**
 * The H5 pages the app opens, under the H5 host of the current environment (UrlConfig.h5BaseUrl). Each URL
 * ends in a query (callers append "&name=value").
 */
class AppH5UrlModel {
    private fun page(path: String) = "${UrlConfig.h5BaseUrl.trimEnd('/')}/$path?"

    val permitUrl get() = page("agreement/service")
    val privateUrl get() = page("agreement/privacy")
    val feedbackUrl get() = page("feedback")
    val vipUrl get() = page("vip")
    val renewalUrl get() = page("vip/renewal")
    val drumUseUrl get() = page("help/drum")
    val myDeviceServiceVerifySuccess get() = page("device/verify/success")
    val myDeviceServiceVerifyFailed get() = page("device/verify/failed")
    val myDeviceServiceDetail get() = page("device/service/detail")
    val myDeviceServiceEditOrder get() = page("device/service/edit")
    val myDeviceServiceOrderList get() = page("device/service/orders")
    val myDeviceServiceOrderNoCheck get() = page("device/service/check")
    val myDeviceServiceOrderSure get() = page("device/service/sure")
    val myDeviceAfterSalesTradeInUrl get() = page("device/trade-in")
}
