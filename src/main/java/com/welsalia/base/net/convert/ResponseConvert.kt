package com.welsalia.base.net.convert

/**
 * Marks a Retrofit call whose JSON reply ({code, msg, data}) is read by [ResponseConvertFactory]:
 * a code other than 200 fails the call with a RetrofitException.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseConvert
