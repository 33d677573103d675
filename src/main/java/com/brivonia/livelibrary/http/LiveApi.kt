/*
 * Declares the live-course HTTP endpoints as a Retrofit interface that httpLiveService creates
 * lazily on first use. They cover room state and info, IM messages and tokens, lotteries, purchase
 * and booking, interaction requests, the RTC signature and room dismissal. GET methods put their
 * map into the query string, and form methods send it as url-encoded fields. postLiveRoomStatus
 * alone takes a prebuilt RequestBody. Responses come back as raw strings, so any JSON parsing
 * happens where the result is consumed.
 */
package com.brivonia.livelibrary.http

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints. The paths have no leading slash, so each one resolves against the path of
 * the base URL that HttpBase configures. Every call is typed Observable<String>.
 */
interface LiveApi {

    /**
     * wwyy/course/live/state
     * 直播间状态
     */
    @GET("wwyy/course/live/state")
    fun getLiveState(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * /wwyy/course/im/getLiveImMessageById
     */
    @GET("wwyy/course/im/getLiveImMessageById")
    fun getLiveImMessageById(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * Retrofit rejects a null key or value in a field or query map when it builds the request, so
     * callers must fill every entry.
     */
    @POST("wwyy/course/live/buy")
    @FormUrlEncoded
    fun buyLive(@FieldMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * HashMap iteration order is unspecified, so the order of the query parameters in the URL is
     * not fixed.
     */
    @GET("wwyy/course/live/getInteractionList")
    fun getInteractionList(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * Although this sends a message, it is a GET, so the message content travels in the URL query
     * string.
     */
    @GET("wwyy/course/live/im/sendMessage")
    fun sendLiveImMessage(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * /wwyy/fun/im/getUserToken
     * 获取用户key
     */
    @GET("wwyy/fun/im/getUserToken")
    fun getFunUserToken(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @FormUrlEncoded
    @POST("wwyy/course/rtc/dismissRoom")
    fun dismissRtcRoom(@FieldMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/lottery/getLotteryDetail")
    fun getLotteryDetail(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * The body is sent exactly as given, and the Content-Type header annotation sets its media
     * type. Callers must therefore serialise the JSON into the RequestBody themselves.
     */
    @POST("wwyy/course/im/event/liveRoomStatus")
    @Headers("Content-Type:application/json; charset=utf-8","Accept: application/json")
    fun postLiveRoomStatus(@Body parammap: RequestBody): Observable<String>

    @GET("wwyy/course/live/updateJoinTimes")
    fun updateJoinTimes(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/im/message/history")
    fun getImMessageHistory(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * Unlike shutdownUserInteraction, which POSTs form fields, this variant is a GET with query
     * parameters.
     */
    @GET("wwyy/course/live/shutdownInteraction")
    fun shutdownInteraction(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/lottery/getOngoingLottery")
    fun getOngoingLottery(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/live/info")
    fun getLiveInfo(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * applyInteraction, cancelInteraction and shutdownUserInteraction POST form fields, while
     * receiveInteraction and shutdownInteraction use GET queries. A call moved between them must
     * switch its map encoding to match.
     */
    @POST("wwyy/course/live/userApplyInteraction")
    @FormUrlEncoded
    fun applyInteraction(@FieldMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/lottery/getOwnUserLotteryRecord")
    fun getOwnLotteryRecord(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/live/receiveInteraction")
    fun receiveInteraction(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/im/getLastTopLiveImMessage")
    fun getLastTopImMessage(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @POST("wwyy/course/live/userCancelInteraction")
    @FormUrlEncoded
    fun cancelInteraction(@FieldMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    /**
     * Joining a lottery is a GET, so every map entry ends up in the URL.
     */
    @GET("wwyy/course/lottery/joinLottery")
    fun joinLottery(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/live/im/getUserConfig")
    fun getLiveImUserConfig(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

    @GET("wwyy/course/live/recommendBizList")
    fun getRecommendBizList(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>



    /**
     *  /wwyy/course/live/incrLikeTimes
     */
    @GET("wwyy/course/live/incrLikeTimes")
    fun incrLikeTimes(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>


    /**
     * The path differs from getFunUserToken only in its course segment, where that one uses fun.
     */
    @GET("wwyy/course/im/getUserToken")
    fun getImUserToken(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>



    @POST("wwyy/course/live/userShutdownInteraction")
    @FormUrlEncoded
    fun shutdownUserInteraction(@FieldMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>


    /** Books a free live (预约). */
    @POST("wwyy/course/live/subscribe")
    @FormUrlEncoded
    fun subscribeLive(@FieldMap parammap: Map<String, String>): Observable<String>

    /**
     * This shares the rtc path with dismissRtcRoom, but it sends its parameters as a query rather
     * than as form fields.
     */
    @GET("wwyy/course/rtc/getTxUserSig")
    fun getTxUserSig(@QueryMap parammap: kotlin.collections.HashMap<String,String>): Observable<String>

}
