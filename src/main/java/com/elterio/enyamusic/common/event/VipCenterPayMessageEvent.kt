package com.elterio.enyamusic.common.event

/** Pay request from the VIP page (getPayMessage JSON): type 1 WeChat, 2 Alipay; params is the pay model's JSON. */
data class VipCenterPayMessageEvent(
    val type: Int = 0,
    val orderId: String = "",
    val params: String = ""
)
