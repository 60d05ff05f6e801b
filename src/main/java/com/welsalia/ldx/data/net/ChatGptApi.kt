/*
 * Declares Retrofit suspend calls to a resource service: a tab list, one tab's paged items, a
 * paged hot list, and a random batch limited by size. Every parameter is sent as a string query
 * value, and every result type is nullable.
 */
package com.welsalia.ldx.data.net

import com.welsalia.base.net.convert.ResponseConvert
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.data.bean.TabData

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Instances come from RetrofitServiceProvider, which calls create on each property read; every
 * method must be called from a coroutine.
 */
interface ChatGptApi {

    /**
     *  获取Tab
     */
    @ResponseConvert
    @GET("/resourceManage/app/resource/call-show/index")
    suspend fun getTabData(
        @Query("resourceType") resourceType: String
    ): HttpTabResult<TabData>?


    /**
     *  获取Tab点击
     */
    @ResponseConvert
    @GET("/resourceManage/app/resource/call-show/type")
    suspend fun getTypeData(
        @Query("resourceType") resourceType: String,
        @Query("typeId") typeId: String,
        @Query("size") size: String,
        @Query("page") page: String,
    ): HttpHotResult?


    /**
     *  获取热门铃声
     */
    @ResponseConvert
    @GET("/resourceManage/app/resource/call-show/hot-topic")
    suspend fun getHotRingData(
        @Query("resourceType") resourceType: String,
        @Query("size") size: String,
        @Query("page") page: String,
    ): HttpHotResult?



    /**
     *  获取动态壁纸数据
     */
    @ResponseConvert
    @GET("/resourceManage/app/resource/call-show/random")
    suspend fun getLiveIconData(
        @Query("size") size: String
    ): HttpLiveWallpaperResult<ItemData>?

}
