package app.api.retrofit

import com.google.gson.reflect.TypeToken
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The API's converters: JSON answers through [TokenCheckConverter] (which also spots an invalid token),
 * JSON request bodies through [RequestParamsConverter]; multipart parts are left to Retrofit.
 */
class TokenCheckConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> = TokenCheckConverter<Any>(TypeToken.get(type))

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val raw = getRawType(type)
        if (RequestBody::class.java.isAssignableFrom(raw) || MultipartBody.Part::class.java.isAssignableFrom(raw)) {
            return null
        }
        return RequestParamsConverter()
    }

    companion object {
        @JvmStatic
        fun create() = TokenCheckConverterFactory()
    }
}
