/*
 * Serializes any request-body object to JSON through JsonParser and wraps it as a RequestBody with
 * media type application/json and UTF-8 charset.
 */
package app.api.retrofit

import common.api.utils.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * @desc 接口增加自定义json转换类
 */
class RequestParamsConverter : Converter<Any, RequestBody> {
    
    override fun convert(value: Any): RequestBody? {
        return JsonParser.toJson(value).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }
}
