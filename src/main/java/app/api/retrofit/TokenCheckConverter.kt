/*
 * Parses a response body into the type described by typeToken through JsonParser. When the result
 * is an ApiResponse whose code is "4001", it posts a TokenInvalidEvent on the EventBus. The parsed
 * value is returned either way.
 */
package app.api.retrofit

import common.api.utils.JsonParser
import app.util2.EventBus
import com.google.gson.reflect.TypeToken
import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.TokenInvalidEvent
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

/**
 * @desc token验证过滤类，以及接口json返回数据解析重写
 */
class TokenCheckConverter<T>(private val typeToken: TypeToken<*>) : Converter<ResponseBody, T> {

	@Throws(IOException::class)
	override fun convert(value: ResponseBody): T? {
		// string() reads and consumes the whole body, so the body cannot be read again after this.
		var resultData: T? = JsonParser.fromJson(value.string(), typeToken.type)
		
		if (resultData is ApiResponse<*> && "4001" == resultData.code) {
			EventBus.getDefault().post(TokenInvalidEvent())
		}
		return resultData
	}
}
