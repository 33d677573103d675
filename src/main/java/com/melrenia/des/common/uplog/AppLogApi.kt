/*
 * Declares Retrofit endpoints that send log and statistics data to the server, each returning an
 * RxJava Observable of the raw response string. The form-encoded POST calls put every map entry
 * into the request body as a field, the GET calls append every entry as a query parameter, and one
 * call sends a caller-built JSON body instead.
 */
package com.melrenia.des.common.uplog

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime, so every path here is relative to that Retrofit
 * instance's base URL, and with the RxJava adapter no request is sent until the Observable is
 * subscribed.
 */
interface AppLogApi {

    /**
     * 日志上报
     */
    @FormUrlEncoded
    @POST("wwyy/fun/appLog")
    fun postFunAppLog(@FieldMap params: HashMap<String, String>): Observable<String>

    /**
     * 冥想日志上报
     */
    @FormUrlEncoded
    @POST("wwyy/meditation/appLog")
    fun postMeditationAppLog(@FieldMap params: HashMap<String, String>): Observable<String>

    /**
     * 咨询日志上报
     */
    @FormUrlEncoded
    @POST("wwyy/zixun/appLog")
    fun postZixunAppLog(@FieldMap params: HashMap<String, String>): Observable<String>

    /**
     * 聊天日志上报
     */
    @FormUrlEncoded
    @POST("wwyy/talking/appLog")
    fun postTalkingAppLog(@FieldMap params: HashMap<String, String>): Observable<String>

    /**
     * 日志上报
     */
    @GET("wwyy/fun/statistics/log")
    fun getFunStatisticsLog(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * 日志上报
     */
    @GET("wwyy/meditation/statistics/log")
    fun getMeditationStatisticsLog(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * 日志上报, QA
     */
    @GET("wwyy/qa/statistics/log")
    fun getQaStatisticsLog(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * 聊天日志上报
     */
    @GET("wwyy/talking/statistics/log")
    fun getTalkingStatisticsLog(@QueryMap params: HashMap<String, String>): Observable<String>

    /**
     * 活动日志上报
     */
    @GET("wwyy/activity/statistics/log")
    fun getActivityStatisticsLog(@QueryMap params: HashMap<String, String>): Observable<String>

    /*** jsonBody参数post提交 */
    @Headers(
        "Content-Type:application/json; charset=utf-8",
        "Accept: application/json"
    )
    /**
     * Same path as getQaStatisticsLog but sent as a POST, and the fixed headers declare JSON, so
     * the RequestBody passed in is expected to hold JSON text.
     */
    @POST("wwyy/qa/statistics/log")
    fun postQaStatisticsLogBody(@Body jsonBody: RequestBody?): Observable<String>
}
