package com.brivonia.meditation.http

import d5.g_2
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserApi {


    /**
     * 修改用户头像
     */
    @POST("wwyy/meditation/user/updateAvatar")
    @FormUrlEncoded
    fun updateAvatar(@FieldMap map: HashMap<String, Any>): g_2<String>

    /**
     * 手机号登录
     */
    @GET("wwyy/meditation/mobileLogin")
    fun mobileLogin(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * app微信登录
     */
    @GET("wwyy/meditation/weChatLoginApp")
    fun weChatLoginApp(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * Sent as GET, so every map entry ends up in the URL query string.
     */
    @GET("wwyy/meditation/user/bindCode")
    fun bindCode(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * 发送登录验证码
     */
    @POST("wwyy/meditation/user/sendLoginCode")
    @FormUrlEncoded
    fun sendLoginCode(@FieldMap map: HashMap<String, Any>): g_2<String>

    /**
     * 退出登录
     */
    @GET("wwyy/meditation/user/logout")
    fun logout(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * 修改用户昵称
     */
    @POST("wwyy/meditation/user/updateNickname")
    @FormUrlEncoded
    fun updateNickname(@FieldMap map: HashMap<String, Any>): g_2<String>

    /**
     * 换绑手机号
     */
    @GET("wwyy/meditation/user/changeBindMobile")
    fun changeBindMobile(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * 绑定手机号
     */
    @GET("wwyy/meditation/user/bindMobile")
    fun bindMobile(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * 请求最近使用的微信号
     */
    @GET("wwyy/article/user/getLatestWechatUser")
    fun getLatestWechatUser(@QueryMap map: HashMap<String, String>): g_2<String>

    /**
     * 获取用户信息
     */
    @GET("wwyy/meditation/user/info")
    fun getUserInfo(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * 验证验证码
     */
    @GET("wwyy/meditation/user/verifyLoginCode")
    fun verifyLoginCode(@QueryMap map: HashMap<String, Any>): g_2<String>

    /**
     * 绑定微信
     */
    @GET("wwyy/meditation/appBindWeChat")
    fun appBindWeChat(@QueryMap map: HashMap<String, Any>): g_2<String>


    /**
     * 解绑微信
     */
    @GET("wwyy/meditation/user/appUnBindWeChat")
    fun appUnBindWeChat(@QueryMap map: HashMap<String, String>): g_2<String>

    /**
     * 匹配用户group账号
     */
    @GET("wwyy/article/user/group/match")
    fun matchUserGroup(@QueryMap map: HashMap<String, String>): g_2<String>

    /**
     * 发送验证码
     */
    @GET("wwyy/meditation/sendCode")
    fun sendCode(@QueryMap map: HashMap<String, Any>): g_2<String>


    /**
     * 获取会员信息
     */
    @GET("wwyy/meditation/vip/userDetail")
    fun getVipUserDetail(@QueryMap map: HashMap<String, Any>): g_2<String>

}
