/*
 * Declares the backend HTTP calls as a Retrofit service: login, user, config, payment, goods,
 * feedback, log and Alipay renewal endpoints. Each is a suspend function, so Retrofit returns the
 * converted body on success and throws HttpException on a non-2xx status. The three logins and
 * refreshToken all post to /auth/oauth2/token and differ only in their query, form and body
 * fields; the logins default grant_type to app and scope to user. downloadFile is @Streaming, so
 * its body is read as consumed and the caller must close it. getFirstDiscountIds sends its list as
 * repeated query parameters, for example ids 3 and 7 become ids=3&ids=7.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.AlipaySignStatusResp
import com.welsalia.common.data.bean.ApplyAlipaySignResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WePayOrderResp
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlin.annotation.AnnotationRetention
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AhzyApi {
    /**
     * 用户登录
     *
     * @param loginReq 登录请求
     * @param scope     user
     */
    @POST("/auth/oauth2/token")
    suspend fun login(
        @Body loginReq: LoginReq,
        @Query("loginId") code: String,
        @Query("grant_type") type: String = "app",
        @Query("scope") scope: String = "user",
    ): LoginResp<User>

    /**
     * 手机号一键登录
     */
    @POST("/auth/oauth2/token")
    suspend fun phoneOneKeyLogin(
        @Query("umAppkey") umAppkey: String,
        @Query("verifyId") verifyId: String,
        @Query("grant_type") type: String = "app",
        @Query("scope") scope: String = "user",
        @Body loginReq: LoginReq,
    ): LoginResp<User>

    /**
     * 手机验证码登录
     */
    @POST("/auth/oauth2/token")
    suspend fun phoneCodeLogin(
        @Query("loginId") code: String,
        @Query("grant_type") type: String = "app",
        @Query("scope") scope: String = "user",
        @Body loginReq: LoginReq,
    ): LoginResp<User>

    /**
     * 获取用户信息
     */
    @GET("/user-centre/app/info")
    suspend fun getUserInfo(): User

    /**
     * 用户注销登录
     */
    @DELETE("/auth/token/logout")
    suspend fun logout(): Any?

    /**
     * 获取产品配置
     * @param channel 渠道
     * @param packetSha 签名
     */
    @GET("/product-config/app/ad_op/info")
    suspend fun getAdOptionInfo(
        @Query("packetSha") packetSha: String,
        @Query("versionNum") versionNum: Int,
        @Query("channel") channel: String,
        @Query("deviceNum") deviceNum: String
    ): AdOptionInfo

    /**
     * 微信支付
     * @param payOrderReq 支付请求参数
     */
    @POST("/pay-centre/app/pay/transactions")
    suspend fun createWePayOrder(@Body payOrderReq: PayOrderReq): WePayOrderResp

    /**
     * 微信支付(不需要toke登陆也可以调用)
     */
    @POST("/pay-centre/app/pay/transactions/not")
    suspend fun createWePayOrderNot(@Body payOrderReqNot: PayOrderReq): WePayOrderResp

    /**
     * 获取产品升级信息
     * @param channel 渠道
     * @param packetSha 签名
     */
    @GET("/product-config/app/ad_op/new_update")
    suspend fun getUpdateInfo(
        @Query("packetSha") packetSha: String,
        @Query("channel") channel: String
    ): UpdateInfo

    /**
     * 支付宝支付
     * @param payOrderReq 支付请求参数
     */
    @POST("/pay-centre/app/pay/alipay/transactions")
    suspend fun createAlipayOrder(@Body payOrderReq: PayOrderReq): AlipayOrderResp

    /**
     * 支付宝支付
     * 不需要token
     * @param payOrderReq 支付请求参数
     */
    @POST("/pay-centre/app/pay/alipay/transactions/not")
    suspend fun createAlipayOrderNot(@Body payOrderReqNot: PayOrderReq): AlipayOrderResp

    /**
     * 根据 prepay_id 查询订单状态
     *
     * @param prepayId  prepay_id
     * @param type      pay_type
     */
    @GET("/pay-centre/app/pay/transactions/prepay_id/{prepayId}")
    suspend fun checkPrepayId(
        @Path("prepayId") prepayId: String,
        @Query("type") type: String,
    ): Boolean

    /**
     * 根据 prepay_id 查询订单状态(不需要token登陆)
     *
     * @param prepayId  prepay_id
     * @param type      pay_type
     */
    @GET("/pay-centre/app/pay/transactions/prepay_id/{prepayId}/not")
    suspend fun queryWePayStatusNot(
        @Path("prepayId") prepayId: String,
        @Query("type") type: String,
    ): OrderStatusWithOutTokenResp

    /**
     * 查询支付宝订单
     *
     * @param packetId
     * @param outTradeNo 支付宝订单号
     */
    @GET("/pay-centre/app/pay/alipay/transactions/query")
    suspend fun queryAlipayOrder(
        @Query("packetId") packetId: String,
        @Query("outTradeNo") outTradeNo: String,
    ): Boolean

    /**
     * 查询支付宝订单,不需要登陆
     *
     * @param appId
     * @param outTradeNo 支付宝订单号
     */
    @GET("/pay-centre/app/pay/alipay/transactions/query/not")
    suspend fun queryAlipayOrderNot(
        @Query("appId") appId: String,
        @Query("outTradeNo") outTradeNo: String,
    ): OrderStatusWithOutTokenResp

    /**
     * 下载文件
     */
    @Streaming
    @GET
    suspend fun downloadFile(
        @Url downloadUrl: String
    ): ResponseBody

    @FormUrlEncoded
    @POST("/auth/oauth2/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") type: String = "refresh_token",
        @Field("scope") scope: String = "user",
    ): LoginResp<User>

    /**
     * groupId is URL-encoded into the path segment and type goes as a query parameter. The list
     * comes back mutable, so callers can sort or filter it in place.
     */
    @GET("/pay-centre/app/goods/group/type/{groupId}/not")
    suspend fun getGroupGoods(
        @Path("groupId") groupId: String,
        @Query("type") type: String,
    ): MutableList<GoodInfo>

    /**
     * Unlike getGroupGoods, no group id is in the path and deviceNum travels as an HTTP header,
     * while type and channel are query parameters.
     */
    @GET("/pay-centre/app/goods/v1/group-test/type/not")
    suspend fun getGroupTestGoods(
        @Query("type") type: String,
        @Query("channel") channel: String,
        @Header("deviceNum") deviceNum: String,
    ): MutableList<GoodInfo>

    /**
     *
     * @param status Feedback
     * @return Any?
     */
    @POST("/product-config/app/app_opinion_feedback/app")
    suspend fun sendFeedback(@Body status: Feedback): Any?

    /**
     * 获取会员协议
     * @return String
     */
    @GET("/product-config/app/ad_op/member/agreement")
    suspend fun getMemberAgreement(): String


    /**
     * 同步登录日志
     * @param info List<StatisticsEntity>
     * @param channel String
     * @return Any?
     */
    @POST("/product-config/app/login_log/list")
    suspend fun uploadLoginLog(
        @Body info: List<StatisticsEntity>,
        @Header("channel") channel: String
    ): Any?

    /**
     * 同步免密续费首次折扣Id
     * @param appId String
     * @param channel String
     * @param ids List<Long>
     * @return List<Long>
     */
    @GET("/pay-centre/app/ali_pay_renewal/first_discount")
    suspend fun getFirstDiscountIds(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("ids") ids: List<Long?>
    ): List<Long>

    /**
     * 免密续费下单并签约
     * @param goodInfo PayOrderReq
     * @return AlipayOrderResp
     */
    @POST("/pay-centre/app/ali_pay_renewal/pay_and_sign")
    suspend fun payAndSign(@Body goodInfo: PayOrderReq): AlipayOrderResp

    /**
     * 查询签约状态
     * @param it Long
     * @return AlipaySignStatusResp
     */
    @GET("/pay-centre/app/ali_pay_renewal/query_sign")
    suspend fun querySignStatus(@Query("recordId") it: Long): AlipaySignStatusResp

    /**
     * 申请免密续费签约
     * @param goodInfo PayOrderReq
     * @return ApplyAlipaySignResp
     */
    @POST("/pay-centre/app/ali_pay_renewal/apply_sign")
    suspend fun applySign(@Body goodInfo: PayOrderReq): ApplyAlipaySignResp

    /**
     * Marker annotation with no members and source retention. The compiler discards it, so it has
     * no effect at runtime and serves only tooling and readers.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class GoodType
}
