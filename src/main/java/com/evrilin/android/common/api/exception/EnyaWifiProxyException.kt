package com.evrilin.android.common.api.exception

import java.io.IOException

/**
 * Thrown inside a request when a Wi-Fi proxy is set and the proxy check is on; RequestApi reports it
 * as SksWifiProxyException.
 */
class EnyaWifiProxyException(message: String? = null) : IOException(message)
