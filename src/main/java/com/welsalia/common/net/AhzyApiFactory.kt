/*
 * Builds a Retrofit AhzyApi with fastjson conversion. Its base URL is a saved preference override
 * or the app resource, and its client adds the supplied headers to every request.
 */
package com.welsalia.common.net

import android.content.Context
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import com.welsalia.common.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds AhzyApi over the "ahzy_base_url" server setting; headers come from the Application's
 * current request parameters.
 */
object AhzyApiFactory {
    /**
     * A saved "ahzy_base_url" in server_settings wins; otherwise the R.string default is used.
     */
    fun baseUrl(ctx: Context): String = ctx.getSharedPreferences("server_settings", Context.MODE_PRIVATE)
        .getString("ahzy_base_url", null) ?: ctx.getString(R.string.ahzy_base_url)

    fun create(ctx: Context, headers: () -> Map<String, String>): AhzyApi {
        val baseUrl = baseUrl(ctx)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // headers() is called for each request, so changed values apply without rebuilding the
            // client; header() replaces any same-named header.
            headers().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(Retrofit2ConverterFactory()).build()
            .create(AhzyApi::class.java)
    }
}
