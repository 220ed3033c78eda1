/*
 * Builds analytics payloads as JSONObject instances, and the three guitar-device methods pass
 * theirs to an AnalyticsTracker looked up through Koin on every call. Two mutable fields hold app
 * lifecycle state that the methods share. The foreground-entry timestamp is read by the close and
 * background methods to compute elapsed seconds. The start flag records whether an app start has
 * already been seen. Every method catches exceptions and hands them to Logger, so callers never
 * get an exception from here.
 */
package app.util

import app.util2.AnalyticsTracker
import app.util2.Logger
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * cp埋点帮助类
 */
object CpUtils: KoinComponent {
    /**
     * Epoch milliseconds of the latest foreground entry. While it is -1 or any non-positive value,
     * sendCloseApp and sendAppEnterBg build no payload at all.
     */
    var mNewestEnterForegroundTime = -1L

    /**
     * Starts false, so the first sendAppStartCp call records false and every later call records
     * true.
     */
    var mFirstResumeAppFromBackground = false

    fun sendAppStartCp() {
        try {
            JSONObject().apply {
                put("resume_from_background", mFirstResumeAppFromBackground)
                // Set after the put so that only the first call sees false.
                mFirstResumeAppFromBackground = true
            }
        } catch (e: java.lang.Exception) {
            Logger.logError(e)
        }
    }

    fun sendCloseApp() {
        try {
            if (mNewestEnterForegroundTime > 0) {
                JSONObject().apply {
                    if (mNewestEnterForegroundTime <= 0) {
                        mNewestEnterForegroundTime = System.currentTimeMillis()
                    }
                    // Integer division truncates to whole seconds. For example, entering at 10,000
                    // ms and calling at 75,500 ms gives 65,500 / 1000 = 65.
                    put("time", (System.currentTimeMillis() - mNewestEnterForegroundTime) / 1000)
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.logError(e)
        }
    }

    fun sendAppEnterBg() {
        try {
            if (mNewestEnterForegroundTime > 0) {
                JSONObject().apply {
                    if (mNewestEnterForegroundTime <= 0) {
                        mNewestEnterForegroundTime = System.currentTimeMillis()
                    }
                    // Same elapsed-seconds rule as in sendCloseApp, measured from the same shared
                    // timestamp.
                    put("time", (System.currentTimeMillis() - mNewestEnterForegroundTime) / 1000)
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.logError(e)
        }
    }

    fun sendMuteGuitarUseStateEvent(deviceId: String, useState: String)
    {
        try{
            val jsonObject = JSONObject()
            jsonObject.put("device_id", deviceId)
            jsonObject.put("device_use_state", useState)
            // The tracker is resolved from Koin on each call. A missing definition throws, and the
            // catch below logs it.
            get<AnalyticsTracker>().track("device_nexg_use_state", jsonObject)
        }catch (e: Exception){
            Logger.logError(e)
        }
    }

    fun sendMuteGuitarInfoEvent(deviceId: String, deviceState: String)
    {
        try{
            val jsonObject = JSONObject()
            jsonObject.put("device_id", deviceId)
            jsonObject.put("device_status", deviceState)
            get<AnalyticsTracker>().track("device_nexg_info", jsonObject)
        }catch (e: Exception){
            Logger.logError(e)
        }
    }

    fun sendMuteGuitarActiveEvent(deviceId: String, activePackage: String, activeState: String)
    {
        try{
            val jsonObject = JSONObject()
            jsonObject.put("device_id", deviceId)
            jsonObject.put("device_active_package", activePackage)
            jsonObject.put("device_active_state", activeState)
            get<AnalyticsTracker>().track("device_nexg_active", jsonObject)
        }catch (e: Exception){
            Logger.logError(e)
        }
    }
}
