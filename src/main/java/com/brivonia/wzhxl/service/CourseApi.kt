/*
 * Retrofit service interface declaring backend endpoints for courses, articles, action training,
 * chat rooms, questions and teams, all resolved against the shared base URL. Each method describes
 * one HTTP call whose response body reaches the caller as an unparsed String. GET methods put
 * their map into the query string, and form-encoded POST methods send it as url-encoded fields.
 * Three POST methods instead take a prebuilt RequestBody with JSON headers. With the RxJava call
 * adapter, a request runs only when the returned source is subscribed, and it runs again for each
 * new subscription.
 */
package com.brivonia.wzhxl.service

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.HashMap

/**
 * course服务
 */
interface CourseApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path, not the
     * host root. This method alone returns Single<String>; all others return Observable<String>.
     */
    @GET("wwyy/course/mine/record")
    fun getMineRecord(@QueryMap parammap: HashMap<String, String>): Single<String>

    /**
     * Each map entry becomes one query parameter, percent-encoded by Retrofit. An empty map sends
     * the bare path, while a null map, key or value makes Retrofit throw when the request is
     * built.
     */
    @GET("wwyy/course/detail")
    fun getCourseDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Same query-map shape as the detail call. The Observable emits the whole body once as a
     * String and then completes, or it signals an error for a non-2xx status.
     */
    @GET("wwyy/course/periodList")
    fun getPeriodList(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * One of three play-URL lookups. This one is under the course path, while the period and
     * article-video variants below resolve to separate endpoints.
     */
    @GET("wwyy/course/getVideoPlayUrl")
    fun getVideoPlayUrl(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Period-level counterpart of getVideoPlayUrl, with the same parameter style but its own path.
     */
    @GET("wwyy/course/getPeriodPlayUrl")
    fun getPeriodPlayUrl(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Lives under the article prefix instead of course, but it is still resolved against the same
     * base URL.
     */
    @GET("wwyy/article/getMiniArticle")
    fun getMiniArticle(@QueryMap parammap: HashMap<String, String>): Observable<String>

    @FormUrlEncoded
    @POST("wwyy/article/video/collect")
    fun collectVideo(@FieldMap parammap: HashMap<String, String>): Observable<String>
    // 观察

    @GET("wwyy/course/observation/detail")
    fun getObservationDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 请求阶段状态
     */
    @GET("wwyy/course/train/stageDetail")
    fun getStageDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 检验是否能进入练习大图
     */
    @GET("wwyy/course/train/checkCanDoExercise")
    fun checkCanDoExercise(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Form-encoded POST with the same field-map shape as collectVideo, so the same parameter rules
     * apply.
     */
    @FormUrlEncoded
    @POST("wwyy/article/video/like")
    fun likeVideo(@FieldMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取阶段练习首页
     */
    @GET("wwyy/course/dp/practice/detail")
    fun getPracticeDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取IM房间用户配置
     */
    @GET("wwyy/course/chatRoom/im/getUserConfig")
    fun getUserChatConfig(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取聊天室的历史消息
     */
    @GET("wwyy/course/chatRoom/im/message/history")
    fun getImMessageHistory(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 发送聊天室消息
     */
    @FormUrlEncoded
    @POST("wwyy/course/chatRoom/im/sendMessage")
    fun sendImMessage(@FieldMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Plain GET with a query map, sent the same way as the course detail requests above.
     */
    @GET("wwyy/course/audio/query")
    fun queryAudio(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Article-side playback record, read through query parameters; it is a different endpoint from
     * recordPlay, which targets the course play path.
     */
    @GET("wwyy/article/video/playRecord")
    fun getVideoPlayRecord(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * (行动训练)获取行动训练详情
     */
    @GET("wwyy/course/actTraining/detail")
    fun getActionTrainingDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * (行动训练)清除未读数
     */
    @FormUrlEncoded
    @POST("wwyy/course/actTraining/clearUnReadNum")
    fun clearActTrainingUnRead(@FieldMap parammap: HashMap<String, String>): Observable<String>

    /**
     * (行动训练)获取用户信息
     */
    @GET("wwyy/course/actTraining/getUserInfos")
    fun getActionTrainingUserInfos(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * (行动训练)获取行动播放记录
     */
    @GET("wwyy/course/actTraining/actionPlayRecord")
    fun getActionPlayRecord(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * (行动训练)获取单条任务详情
     */
    @GET("wwyy/course/actTraining/getTaskDetail")
    fun getTaskDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * (行动训练)完成任务
     */
    @FormUrlEncoded
    @POST("wwyy/course/actTraining/finishTask")
    fun finishActionTask(@FieldMap parammap: HashMap<String, String>): Observable<String>

    /**
     * (行动训练)获取任务播放资源
     */
    @GET("wwyy/course/actTraining/getActionTaskPlayUrl")
    fun getActionTaskPlayUrl(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Its name matches getVideoPlayUrl, but it resolves under article/video, so the two calls are
     * not interchangeable.
     */
    @GET("wwyy/article/video/getVideoPlayUrl")
    fun getArticleVideoPlayUrl(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 记录播放进度
     */
    @GET("wwyy/course/play/record")
    fun recordPlay(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 更新聊天室
     */
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    @POST("wwyy/course/chatRoom/updateChatRoom")
    fun updateChatRoom(@Body parammap: RequestBody): Observable<String>

    /**
     * 创建树洞
     */
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    @POST("wwyy/qa/treeHole/create")
    fun createTreeHole(@Body parammap: RequestBody): Observable<String>

    /**
     * 获取树洞详情
     */
    @GET("wwyy/qa/treeHole/detail")
    fun getTreeHoleDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取随机用户
     */
    @GET("wwyy/qa/user/getRandomUser")
    fun getRandomUser(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 更新社区红点
     */
    @GET("wwyy/qa/updateCommunityRedDot")
    fun updateCommunityRedDot(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取会员用户详情
     */
    @GET("wwyy/course/dp/vip/userDetail")
    fun getVipUserDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 创建回答
     */
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    @POST("wwyy/qa/answer/create")
    fun createAnswer(@Body parammap: RequestBody): Observable<String>

    /**
     * 校验前置课程是否全部完成
     */
    @GET("wwyy/course/profession/checkPreClassAllFinish")
    fun checkPreClassAllFinish(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 发布评论
     */
    @FormUrlEncoded
    @POST("wwyy/article/commentExt/publish")
    fun publishCommentExt(@FieldMap parammap: HashMap<String, String>): Observable<String>

    /**
     * GET under course/dp. As with the other methods, the caller gets the raw body and must parse
     * it.
     */
    @GET("wwyy/course/dp/main")
    fun getDpMain(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Takes no fixed parameters, so everything the server needs for the list travels in the query
     * map.
     */
    @GET("wwyy/course/dp/video/list")
    fun getVideoList(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 查询团队用户
     */
    @GET("wwyy/course/dp/team/getTeamUser")
    fun getTeamUser(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 退出团体答疑群聊
     */
    @GET("wwyy/course/dp/team/exitChatRoom")
    fun exitChatRoom(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 主动解散团体答疑群聊
     */
    @GET("wwyy/course/dp/team/closeTeam")
    fun closeTeam(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取团队详情
     */
    @GET("wwyy/course/dp/team/getTeamDetail")
    fun getTeamDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * Hot keys come from the article/common path, using caller-supplied query parameters.
     */
    @GET("wwyy/article/common/hotkeys")
    fun getHotkeys(@QueryMap parammap: HashMap<String, String>): Observable<String>
}
