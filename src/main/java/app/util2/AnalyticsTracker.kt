package app.util2

import android.util.Log

/**
 * Usage analytics of the app. No analytics service is part of this build, so events are written to the log
 * (tag "Analytics") with their properties (a JSONObject, a Map or a single value).
 */
class AnalyticsTracker private constructor() {
    private var userId: String? = null

    @JvmOverloads
    fun track(event: String, properties: Any? = null) {
        Log.i(TAG, "$event user=$userId ${properties ?: ""}")
    }

    @JvmOverloads
    fun trackEvent(event: String, properties: Any? = null) = track(event, properties)

    @JvmOverloads
    fun sendEvent(event: String, properties: Any? = null) = track(event, properties)

    fun trackEventWithParams(event: String, params: Map<*, *>) = track(event, params)

    fun trackEventWithData(event: String, data: Any?) = track(event, data)

    fun submitEvent(event: String, data: Any?) = track(event, data)

    fun trackStayDuration(millis: Long) = track("app_stay_duration", millis)

    fun recordActiveDuration(millis: Long) = track("app_active_duration", millis)

    fun trackAppLaunch() = track("app_launch")

    fun setUserId(id: String?) {
        userId = id
    }

    fun setProperty(key: String, value: Any?) = track("user_property", "$key=$value")

    companion object {
        private const val TAG = "Analytics"
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun get(): AnalyticsTracker = instance

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
