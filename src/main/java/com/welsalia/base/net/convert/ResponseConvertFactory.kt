package com.welsalia.base.net.convert

import com.alibaba.fastjson.JSON
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

/** Reads the replies of [ResponseConvert] calls into their return type, failing on an error code. */
class ResponseConvertFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (annotations.none { it is ResponseConvert }) return null
        return Converter<ResponseBody, Any?> { body ->
            val json = JSON.parseObject(body.string())
            val code = json.getIntValue("code")
            if (code != 200) throw IOException("code $code: ${json.getString("msg")}")
            json.toJavaObject<Any>(type)
        }
    }
}
