/*
 * Pairs a Retrofit HTTP error with an AhzyCommonResponse so callers can read both.
 */
package com.welsalia.common.module.base

import com.welsalia.common.net.AhzyCommonResponse

import retrofit2.HttpException
import retrofit2.Response

class AhzyHttpException(response: Response<*>, val ahzyCommonResponse: AhzyCommonResponse) : HttpException(response)
