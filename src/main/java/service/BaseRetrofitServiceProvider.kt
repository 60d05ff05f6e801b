/*
 * Builds a Retrofit client with a fresh OkHttpClient and the project's response converter. It
 * points at a saved server address, or at the built-in resource when none is saved.
 */
package service

import android.content.Context
import com.welsalia.base.net.convert.ResponseConvertFactory
import com.welsalia.ldx.R
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/** Builds the Retrofit client of the content server, whose address is the "content_base_url" setting. */
open class BaseRetrofitServiceProvider {
    fun genRetrofitClient(): Retrofit {
        val ctx = KoinJavaComponent.get<Context>(Context::class.java)
        // A saved value wins over the string resource; Retrofit rejects a base URL that does not
        // end in a slash.
        val baseUrl = ctx.getSharedPreferences("server_settings", Context.MODE_PRIVATE)
            .getString("content_base_url", null) ?: ctx.getString(R.string.content_base_url)
        return Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
            .addConverterFactory(ResponseConvertFactory()).build()
    }
}
