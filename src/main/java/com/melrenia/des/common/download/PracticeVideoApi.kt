/*
 * Retrofit service for practice records, video and period play URLs, sharing, likes and feedback.
 * All calls but one send a string map as query parameters, and every call returns an Observable
 * typed as String.
 */
package com.melrenia.des.common.download

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.HashMap

/**
 * 视频练习
 *
 */
interface PracticeVideoApi {
    @GET("wwyy/course/dp/practice/recordDetail")
    fun getRecordDetail(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/finishMeditation")
    fun finishMeditation(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/vip/shareInfo")
    fun getShareInfo(@QueryMap params:HashMap<String, String>): Observable<String>

    /**
     * These fixed headers mark the body as JSON, so the caller must already have serialized the
     * RequestBody as JSON. submitFeedback is the only call here that sends a body instead of a
     * query map.
     */
    @Headers(
        "Content-Type:application/json; charset=utf-8",
        "Accept: application/json"
    )
    @POST("wwyy/course/dp/practice/feedback")
    fun submitFeedback(@Body route: RequestBody): Observable<String>

    @GET("wwyy/course/dp/video/subList")
    fun getVideoSubList(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/finishPeriod")
    fun finishPeriod(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/getPeriodPlayUrl")
    fun getPeriodPlayUrl(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/course/ugc/like")
    fun likeUgc(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/play/record")
    fun recordPlay(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/course/getVideoPlayUrl")
    fun getVideoPlayUrl(@QueryMap params:HashMap<String, String>): Observable<String>
}
