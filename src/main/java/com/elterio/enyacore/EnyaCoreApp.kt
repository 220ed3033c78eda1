package com.elterio.enyacore

/**
 * The app's resource decoder: getDecodeInfo decodes `length` bytes of `data` in place, keyed by
 * `key`. The work is done behind the external function.
 */
class EnyaCoreApp {

    external fun getDecodeInfo(data: ByteArray, key: Int, length: Int)

    companion object {
        @JvmField
        val decoder = EnyaCoreApp()

        fun getDecodeInfo(data: ByteArray, key: Int, length: Int) {
            decoder.getDecodeInfo(data, key, length)
        }
    }
}
