/*
 * Retrofit service for meditation, course promotion, boot ad, configuration and version endpoints.
 * Each call takes a string map and returns an RxJava Observable typed as String, so any parsing of
 * the reply is left to the caller.
 */
package com.melrenia.des.common.download

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.HashMap

/**
 * 视频 音频课程
 *
 */
interface MeditationApi {
    /**
     * Every entry of the map becomes a query parameter on this relative path, which is resolved
     * against the base URL of the Retrofit instance that creates this service.
     */
    @GET("wwyy/zixun/app/wzhxlzxAppVersion")
    fun getAppVersion(@QueryMap params:HashMap<String, String>): Observable<String>

    /**
     * collect is the only call here declared with POST, and its map uses FieldMap instead of QueryMap, so
     * keep these annotations together when changing it.
     */
    @FormUrlEncoded
    @POST("wwyy/meditation/collect")
    fun collect(@FieldMap params: HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/promotion/getRouteInfo")
    fun getRouteInfo(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/article/app/bootAd")
    fun getBootAd(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/platform/configuration")
    fun getPlatformConfiguration(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/detail")
    fun getMeditationDetail(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/getAllBgm")
    fun getAllBgm(@QueryMap params:HashMap<String, String>): Observable<String>

    @GET("wwyy/meditation/periodList")
    fun getPeriodList(@QueryMap params:HashMap<String, String>): Observable<String>
}
