/*
 * Wraps one shared Gson instance in static functions that Java can call. The list forms build an
 * ArrayList type of the given element class at runtime. parseList turns a null Gson result, such
 * as for null or empty input, into an empty list.
 */
package common.api.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The app's JSON conversions (Gson).
 */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> parseList(json: String?, clazz: Class<T>): ArrayList<T> =
        gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type) ?: ArrayList()

    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T> = parseList(json, clazz)
}
