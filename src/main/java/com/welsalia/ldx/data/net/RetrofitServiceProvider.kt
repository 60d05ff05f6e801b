/*
 * Exposes ChatGptApi, created from genRetrofitClient on every property read.
 */
package com.welsalia.ldx.data.net

import service.BaseRetrofitServiceProvider

class RetrofitServiceProvider : BaseRetrofitServiceProvider() {

    val chatGptApi: ChatGptApi
        get() = genRetrofitClient().create(ChatGptApi::class.java)
}
