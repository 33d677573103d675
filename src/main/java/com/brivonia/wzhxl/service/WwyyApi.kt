/*
 * Declares the backend's HTTP endpoints as a Retrofit service, all under one wwyy path prefix and
 * split by module segments such as activity, article, fun, meditation, qa, ceping, course and
 * zixun. Retrofit generates the implementation from the annotations. Each method returns an
 * Observable that starts its request only when subscribed, with a new request for each
 * subscription, so callers pick the scheduler and handle errors. Every method but createDiary is a
 * GET that takes its parameters from a map, while createDiary posts a body the caller builds.
 */
package com.brivonia.wzhxl.service

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit interface. Every path is relative, with no leading slash, so it resolves under the base
 * URL's path. Each QueryMap entry becomes one query parameter, an empty map sends none, and
 * Retrofit throws on a null key or value. Every call returns Observable<String>, so no typed model is
 * bound here.
 */
interface WwyyApi {

    /**
     * The getPageBlockResource and pageConfig endpoints come in pairs for activity, article,
     * meditation, qa and fun. Within each pair, only the module segment of the path differs.
     */
    @GET("wwyy/activity/platform/getPageBlockResource")
    fun getActivityPageBlockResource(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/activity/platform/pageConfig")
    fun getActivityPageConfig(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/article/app/bootAd")
    fun getBootAd(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/article/getUserRecommendArticles")
    fun getUserRecommendArticles(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/article/getUserRecommendVideos")
    fun getUserRecommendVideos(@QueryMap parammap: HashMap<String, String>):Observable<String>

    /**
     * Article and fun each have a findByPopUrl endpoint, and the two methods differ only in the
     * module segment of the path.
     */
    @GET("wwyy/article/platform/findByPopUrl")
    fun findArticlePopByUrl(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/article/platform/getPageBlockResource")
    fun getArticlePageBlockResource(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/article/platform/pageConfig")
    fun getArticlePageConfig(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/article/recommend/getBusinessTagRecommend")
    fun getBusinessTagRecommend(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/article/common/flow")
    fun getArticleCommonFlow(@QueryMap parammap: HashMap<String, String>):Observable<String>

    /**
     * getVideoDetail and queryVideos sit under article/video, unlike getUserRecommendVideos, which
     * is directly under article.
     */
    @GET("wwyy/article/video/detail")
    fun getVideoDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/article/video/query")
    fun queryVideos(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/findBusinessTagByCondition")
    fun findBusinessTagByCondition(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/fun/platform/findByPopUrl")
    fun findFunPopByUrl(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/fun/getBusinessTopChart")
    fun getBusinessTopChart(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/meditation/platform/getPageBlockResource")
    fun getMeditationPageBlockResource(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/meditation/platform/pageConfig")
    fun getMeditationPageConfig(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/meditation/getReliefSubject")
    fun getReliefSubject(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/platform/getPageBlockResource")
    fun getQaPageBlockResource(@QueryMap parammap: HashMap<String, String>):Observable<String>

    @GET("wwyy/qa/platform/pageConfig")
    fun getQaPageConfig(@QueryMap parammap: HashMap<String, String>):Observable<String>

    /**
     * Though the name reads as an action, this is a GET, so every map entry travels in the URL
     * query string and no request body is sent.
     */
    @GET("wwyy/qa/topicPk/joinTopicPk")
    fun joinTopicPk(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/user/qaInfo")
    fun getQaUserInfo(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/qa/user/diary/clearDiaryRedDot")
    fun clearDiaryRedDot(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Because the parameter is an okhttp3.RequestBody, Retrofit sends its bytes without any
     * converter, and the Content-Type in Headers replaces the body's own media type. The caller
     * therefore has to produce the JSON itself.
     */
    @POST("wwyy/qa/diary/create")
    @Headers("Content-Type:application/json; charset=utf-8","Accept: application/json")
    fun createDiary(@Body parammap: okhttp3.RequestBody): Observable<String>

    @GET("wwyy/ceping/getUserRecommendedScales")
    fun getUserRecommendedScales(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/course/getRecommendAudios")
    fun getRecommendAudios(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/course/audio/newbie/recommendBooks")
    fun getNewbieRecommendBooks(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Like joinTopicPk and clearDiaryRedDot, this is a GET that carries only query parameters.
     */
    @GET("wwyy/course/audio/newbie/finishTask")
    fun finishNewbieTask(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/course/audio/newbie/actInfo")
    fun getNewbieAudioActInfo(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/course/getUserRecommendCourses")
    fun getUserRecommendCourses(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/course/live/getUserOngoingLive")
    fun getUserOngoingLive(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * This is not the same endpoint as queryInterestedTags: this path is fun/interestedTags, while
     * the other is fun/getInterestedTags.
     */
    @GET("wwyy/fun/interestedTags")
    fun getInterestedTags(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/getInterestedTags")
    fun queryInterestedTags(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/platform/getPageBlockResource")
    fun getFunPageBlockResource(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/platform/pageConfig")
    fun getFunPageConfig(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/zixun/app/wzhxlzxAppVersion")
    fun getAppVersion(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/zixun/mqttIm/unReadMsgNum")
    fun getUnReadMsgNum(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @GET("wwyy/fun/getUserMiniShopOrder")
    fun getUserMiniShopOrder(@QueryMap parammap: HashMap<String, String>): Observable<String>

}
