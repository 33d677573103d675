/*
 * Declares the Retrofit endpoints the app calls. Each path has no leading slash, so Retrofit
 * appends it to the base URL's path. Callers build maps with the endpoint-specific parameters:
 * @QueryMap entries go into the URL, and @FieldMap entries go into a form-encoded POST body.
 * HttpBase's interceptors then add the shared channel, entry and token data and the device headers
 * to every request. Each method returns an RxJava 2 Observable that sends its HTTP call only when
 * subscribed, so subscribing twice sends the request twice.
 */
package com.melrenia.des.common.http

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PostClickBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * This is the only endpoint that HttpBase's auth interceptor lets through while the stored
     * auth token is empty. Every other call gets a local JSON reply with code 988 instead of
     * reaching the server, until a token has been stored.
     */
    @GET("wwyy/article/user/refreshToken")
    fun refreshToken(@QueryMap base: HashMap<String, String>): Observable<String>

    /**
     * Retrofit turns each map entry into a query parameter and converts Any values with toString.
     * A null key or value makes Retrofit throw while building the request, and a HashMap gives no
     * fixed parameter order.
     */
    @GET("wwyy/article/batchCheckSubscribe")
    fun batchCheckSubscribe(@QueryMap base: HashMap<String, Any>): Observable<String>


    @GET("wwyy/meditation/getApplicationDoc")
    fun getApplicationDoc(@QueryMap base: HashMap<String, Any>): Observable<String>


    /**
     * This is the only method whose body Gson parses into a typed result. Every Observable<String> method
     * receives the raw body through the scalars converter.
     */
    @GET("wwyy/fun/platform/configurations")
    fun getPlatformConfigurations(@QueryMap base: HashMap<String, String>): Observable<BaseResult<Map<String, String>>>

    @GET("wwyy/article/push/getNoticeSettings")
    fun getNoticeSettings(@QueryMap base: HashMap<String, Any>): Observable<String>


    @FormUrlEncoded
    @POST("wwyy/article/platform/personalizedRecSetting")
    fun updatePersonalizedRecSetting(@FieldMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/article/mobileLogin")
    fun loginByMobile(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/article/user/sendLoginCode")
    fun sendLoginCode(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/article/weChatLoginApp")
    fun loginByWeChat(@QueryMap base: HashMap<String, Any>): Observable<String>

    /**
     * This call takes a String-valued map, unlike the mobile and WeChat login calls, so callers
     * must turn numbers into text before adding them.
     */
    @GET("wwyy/article/user/loginByVerifyToken")
    fun loginByVerifyToken(@QueryMap base: HashMap<String, String>): Observable<String>
    @GET("wwyy/fun/fingerOrFace/login")
    fun loginByFingerOrFace(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/verifyLoginCode")
    fun verifyLoginCode(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/article/migrateAccount")
    fun migrateAccount(@QueryMap base: HashMap<String, Any>): Observable<String>
    @GET("wwyy/article/user/changeBindMobile")
    fun changeBindMobile(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/article/sendMigrationCode")
    fun sendMigrationCode(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/article/getPreAuthInfo")
    fun getPreAuthInfo(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/user/info")
    fun getFunUserInfo(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/info")
    fun getUserInfo(@QueryMap base: HashMap<String, String>): Observable<String>
    /**
     * This method and getPlatformConfiguration below request the same singular path with the same
     * map type and both return raw text. The plural configurations endpoint above is a different
     * path.
     */
    @GET("wwyy/fun/platform/configuration")
    fun fetchPlatformConfiguration(@QueryMap base: HashMap<String, String>): Observable<String>



    @GET("wwyy/fun/platform/configuration")
    fun getPlatformConfiguration(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/platform/orderNum")
    fun getOrderNum(@QueryMap base: HashMap<String, Any>): Observable<String>

    /**
     * The six channelInfo methods differ only in the module segment of the path: article,
     * meditation, fun, activity, qa and talking.
     */
    @GET("wwyy/article/channelInfo")
    fun getArticleChannelInfo(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/meditation/channelInfo")
    fun getMeditationChannelInfo(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/fun/channelInfo")
    fun getFunChannelInfo(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/activity/channelInfo")
    fun getActivityChannelInfo(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/qa/channelInfo")
    fun getQaChannelInfo(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/talking/channelInfo")
    fun getTalkingChannelInfo(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/zixun/consultantAppLogin")
    fun loginConsultantApp(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/zixun/checkConsultantLogin")
    fun checkConsultantLogin(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/course/live/info")
    fun getLiveInfo(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/course/coupon/getUserCoupons")
    fun getUserCoupons(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/course/sendSubscribeTemplateMsg")
    fun sendSubscribeTemplateMsg(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/ceping/send360ConvertData")
    fun send360ConvertData(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/user/info")
    fun getQaUserInfo(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/talking/user/info")
    fun getTalkingUserInfo(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/user/info")
    fun getMeditationUserInfo(@QueryMap base: HashMap<String, String>): Observable<String>


    @GET("wwyy/zixun/mqttIm/message/recall")
    fun recallMqttMessage(@QueryMap base: HashMap<String, String>): Observable<String>


    @GET("wwyy/qa/user/setting")
    fun getQaSetting(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/user/updateSetting")
    fun updateQaSetting(@QueryMap base: HashMap<String, String>): Observable<String>


    @Headers(
        "Content-Type:application/json; charset=utf-8", "Accept: application/json"
    )
    @POST("wwyy/article/sendRegCode")
    fun sendRegCode(
        @Body codeBean: PostClickBean, @QueryMap base: HashMap<String, String>
    ): Observable<String>

    @GET("wwyy/article/appBindWeChat")
    fun bindWeChat(@QueryMap base: HashMap<String, Any>): Observable<String>

    /**
     * Deletion uses a GET with query parameters, while collectFingerOrFace below posts a form. The
     * two calls therefore encode their maps differently even though the map type is the same.
     */
    @GET("wwyy/fun/fingerOrFace/delete")
    fun deleteFingerOrFace(@QueryMap base: HashMap<String, String>): Observable<String>
    @FormUrlEncoded
    @POST("wwyy/fun/fingerOrFace/collect")
    fun collectFingerOrFace(@FieldMap base: HashMap<String, String>): Observable<String>
    @GET("wwyy/article/user/bindCode")
    fun bindCode(@QueryMap base: HashMap<String, Any>): Observable<String>

    @GET("wwyy/ceping/coupon/getUserNewCoupon")
    fun getUserNewCoupon(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/ceping/coupon/clearUserNewCoupon")
    fun clearUserNewCoupon(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/getLatestWechatUser")
    fun getLatestWeChatUser(@QueryMap base: HashMap<String, String>): Observable<String>

    @POST("wwyy/ceping/sendOPPOConvertData")
    fun send2OppoConvertData(@Body base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/video/detail")
    fun getVideoDetail(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/cs/geth5link")
    fun getH5Link(@QueryMap base: HashMap<String, String>): Observable<String>


    @GET("wwyy/article/user/appUnBindWeChat")
    fun unBindWeChat(@QueryMap base: HashMap<String, String>): Observable<String>

    @FormUrlEncoded
    @POST("wwyy/zixun/mqttIm/message/delete")
    fun deleteMqttIMMessage(@FieldMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/userMsg/unreadCount")
    fun getUnReadMessageCount(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/email/register")
    fun registerEmail(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/email/checkExist")
    fun checkEmailExist(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/email/login")
    fun loginByEmail(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/email/checkSendCode")
    fun checkSendCode(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/email/sendCode")
    fun sendEmailCode(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/bindEmail")
    fun bindEmail(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/point/getUserActivityInfo")
    fun getUserActivityInfo(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/point/activityConfig")
    fun getActivityConfig(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/currentTime")
    fun getCurrentTime(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/user/info")
    fun getActivityUserInfo(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/point/getPointTaskList")
    fun getPointTaskList(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/point/finishTask")
    fun finishPointTask(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/activity/point/receiveReward")
    fun receivePointReward(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/userMsg/list")
    fun getUserMsgList(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/email/resetPsw")
    fun resetPsw(@QueryMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/logout")
    fun logOut(@QueryMap base: HashMap<String, Any>): Observable<String>

    @FormUrlEncoded
    @POST("wwyy/article/user/close")
    fun userClose(@FieldMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/user/bindMobile")
    fun bindMobile(@QueryMap base: HashMap<String, Any>): Observable<String>

    @POST("wwyy/article/push/bind")
    @FormUrlEncoded
    fun bindPush2(@FieldMap base: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/app/checkAppUpdate")
    fun checkAppUpdate(@QueryMap base: HashMap<String, String>): Observable<String>

    /**
     * The Any-valued field map posts each value's toString, so the number 3 is sent as the text 3.
     */
    @POST("wwyy/article/user/updateNickname")
    @FormUrlEncoded
    fun updateNickname(@FieldMap base: HashMap<String, Any>): Observable<String>

    @POST("wwyy/article/user/updateAvatar")
    @FormUrlEncoded
    fun updateAvatar(@FieldMap base: HashMap<String, Any>): Observable<String>

    @POST("wwyy/article/userMsg/delete")
    @FormUrlEncoded
    fun deleteUserMsg(@FieldMap base: HashMap<String, String>): Observable<String>

    @POST("wwyy/article/userMsg/updateStatus")
    @FormUrlEncoded
    fun updateUserMsgStatus(@FieldMap base: HashMap<String, String>): Observable<String>

    @POST("wwyy/article/userMsg/updateAll2Read")
    @FormUrlEncoded
    fun updateUserMsgStatus2Read(@FieldMap base: HashMap<String, String>): Observable<String>

    /**
     * The caller passes a prebuilt RequestBody, which Retrofit sends without either converter. The
     * Content-Type declared here is used for the body in place of the body's own media type, and a
     * null argument makes Retrofit throw instead of sending an empty body.
     */
    @Headers(
        "Content-Type:application/json; charset=utf-8", "Accept: application/json"
    )
    @POST("wwyy/article/push/updateNoticeSettings")
    fun updateNoticeSetting(@Body base: RequestBody?): Observable<String>
}
