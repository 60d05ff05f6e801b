package com.welsalia.common.net

import com.alibaba.fastjson.JSON
import com.welsalia.base.net.exception.RetrofitException
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * JSON both ways. Answers come as {code, msg, data}: data is the result, and a code other than
 * 200 throws [RetrofitException].
 */
class AhzyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        Converter<ResponseBody, Any?> { body ->
            val json = JSON.parseObject(body.string())
            val code = json.getIntValue("code")
            if (code != 200) throw RetrofitException(AhzyCommonResponse(code, json.getString("msg")))
            // Retrofit takes a null result of a suspend call as an error, so an empty answer is Unit.
            json.getObject<Any?>("data", type) ?: Unit.takeIf { type == Any::class.java }
        }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ) = Converter<Any, RequestBody> { RequestBody.create(MediaType.get("application/json; charset=UTF-8"), JSON.toJSONString(it)) }
}
