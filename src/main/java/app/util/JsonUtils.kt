package app.util

import common.api.utils.JsonParser

/**
 * JSON helpers of the app layer, over [JsonParser].
 */
object JsonUtils {
    @JvmStatic
    fun toJson(value: Any?): String = JsonParser.toJson(value)

    @JvmStatic
    @JvmName("fromJsonObject")
    fun <T> fromJson(json: String?, clazz: Class<T>): T = JsonParser.fromJson(json, clazz)

    /** An array class gives a list: fromJson(text, String[].class). */
    @JvmStatic
    fun <T> fromJson(json: String?, arrayClass: Class<Array<T>>): List<T> =
        (JsonParser.fromJson(json, arrayClass) as Array<T>?)?.toMutableList() ?: ArrayList()

    @JvmStatic
    fun <T> toObject(json: String?, clazz: Class<T>): T = JsonParser.fromJson(json, clazz)
}
