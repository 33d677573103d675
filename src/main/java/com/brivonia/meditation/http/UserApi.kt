/*
 * Declares the Retrofit endpoints for user accounts: phone and WeChat login, verification codes,
 * profile edits, phone and WeChat binding, membership details and user config. Each method takes a
 * parameter map built by the caller. GET methods send it as URL query parameters through
 * @QueryMap. POST methods send it as form fields through @FieldMap, which Retrofit only accepts
 * together with @FormUrlEncoded. Every call returns an RxJava Observable<String>, so the caller
 * parses the raw body. Paths are relative and resolve against the base URL of the Retrofit
 * instance behind httpUserService.
 */
package com.brivonia.meditation.http

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

// Retrofit rejects the wildcard (Map<String, ?>) that Kotlin writes for Map<String, Any>.
@JvmSuppressWildcards
interface UserApi {


    /**
     * 修改用户头像
     */
    @POST("wwyy/meditation/user/updateAvatar")
    @FormUrlEncoded
    fun updateAvatar(@FieldMap map: Map<String, Any>): Observable<String>

    /**
     * 手机号登录
     */
    @GET("wwyy/meditation/mobileLogin")
    fun loginByTel(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * app微信登录
     */
    @GET("wwyy/meditation/weChatLoginApp")
    fun loginByWechat(@QueryMap map: Map<String, Any>): Observable<String>

    @GET("wwyy/meditation/user/bindCode")
    fun bindCode(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 发送登录验证码
     */
    @POST("wwyy/meditation/user/sendLoginCode")
    @FormUrlEncoded
    fun sendLoginCode(@FieldMap map: Map<String, Any>): Observable<String>

    /**
     * 退出登录
     */
    @GET("wwyy/meditation/user/logout")
    fun logout(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 修改用户昵称
     */
    @POST("wwyy/meditation/user/updateNickname")
    @FormUrlEncoded
    fun updateUserName(@FieldMap map: Map<String, Any>): Observable<String>

    /**
     * 换绑手机号
     */
    @GET("wwyy/meditation/user/changeBindMobile")
    fun changeBindMobile(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 绑定手机号
     */
    @GET("wwyy/meditation/user/bindMobile")
    fun bindTel(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 请求最近使用的微信号
     */
    @GET("wwyy/article/user/getLatestWechatUser")
    fun fetchLatestWechatUser(@QueryMap map: Map<String, String>): Observable<String>

    /**
     * 获取用户信息
     */
    @GET("wwyy/meditation/user/info")
    fun userInfo(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 验证验证码
     */
    @GET("wwyy/meditation/user/verifyLoginCode")
    fun verifyLoginCode(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * 绑定微信
     */
    @GET("wwyy/meditation/appBindWeChat")
    fun bindWechat(@QueryMap map: Map<String, Any>): Observable<String>


    /**
     * 解绑微信
     */
    @GET("wwyy/meditation/user/appUnBindWeChat")
    fun unbindWechat(@QueryMap map: Map<String, String>): Observable<String>

    /**
     * 匹配用户group账号
     */
    @GET("wwyy/article/user/group/match")
    fun matchUserGroup(@QueryMap map: Map<String, String>): Observable<String>

    /**
     * 发送验证码
     */
    @GET("wwyy/meditation/sendCode")
    fun sendAuthCode(@QueryMap map: Map<String, Any>): Observable<String>


    /**
     * 获取会员信息
     */
    @GET("wwyy/meditation/vip/userDetail")
    fun getVipUser(@QueryMap map: Map<String, Any>): Observable<String>


    /**
     * 用户配置
     */
    @GET("wwyy/meditation/user/config")
    fun userConfig(@QueryMap map: Map<String, Any>): Observable<String>
}
