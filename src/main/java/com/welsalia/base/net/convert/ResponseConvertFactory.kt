package com.welsalia.base.net.convert

import com.alibaba.fastjson.JSON
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.net.AhzyCommonResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Reads the replies of [ResponseConvert] calls into their return type, failing on an error code. */
class ResponseConvertFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (annotations.none { it is ResponseConvert }) return null
        return Converter<ResponseBody, Any?> { body ->
            val text = body.string()
            val json = JSON.parseObject(text)
            val code = json.getIntValue("code")
            if (code != 200) throw RetrofitException(AhzyCommonResponse(code, json.getString("msg")))
            // From the text, not the JSONObject: beans built through their constructor keep their lists' item types
            JSON.parseObject<Any>(text, type)
        }
    }
}
