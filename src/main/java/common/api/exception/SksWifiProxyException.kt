/*
 * Fixed error value with the WiFi-proxy message but the illegal-state code, "403".
 */
package common.api.exception

class SksWifiProxyException(): SksException(ILLEGAL_STATE_CODE,WIFI_PROXY_MSG)
