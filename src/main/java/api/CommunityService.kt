/*
 * Declares the HTTP endpoints for community questions, answers, topics and tags as a Retrofit
 * interface. Each call returns an Observable of the raw response body as a String, and callers
 * parse it themselves. The GET calls send their parameters as a query map. The POST calls send a
 * prepared RequestBody as JSON.
 */
package api

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 社区问答服务 (wwyy/qa/...)
 */
interface CommunityService {

    /**
     * The map's entries become query parameters. An empty map sends the request with no query.
     */
    @GET("wwyy/qa/question/detail")
    fun getQuestionDetail(@QueryMap parammap: Map<String, String>): Observable<String>

    /**
     * The headers give the request a JSON content type and ask for a JSON reply. The caller must
     * already have serialized the question into the RequestBody.
     */
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    @POST("wwyy/qa/question/create")
    fun createQuestion(@Body parammap: RequestBody): Observable<String>

    /**
     * Takes the same JSON body shape as createQuestion, but at the update path.
     */
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    @POST("wwyy/qa/question/update")
    fun updateQuestion(@Body parammap: RequestBody): Observable<String>

    /**
     * Same query-map pattern as getQuestionDetail, but for a single answer.
     */
    @GET("wwyy/qa/answer/detail")
    fun getAnswerDetail(@QueryMap parammap: Map<String, String>): Observable<String>

    /**
     * The answer is posted as a JSON RequestBody, with the same headers as the question calls.
     */
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    @POST("wwyy/qa/answer/create")
    fun createAnswer(@Body parammap: RequestBody): Observable<String>

    /**
     * Updates an existing answer from a JSON RequestBody.
     */
    @Headers("Content-Type:application/json; charset=utf-8", "Accept: application/json")
    @POST("wwyy/qa/answer/update")
    fun updateAnswer(@Body parammap: RequestBody): Observable<String>

    /**
     * 一级话题 (type, level)
     */
    @GET("wwyy/qa/topic/list")
    fun getTopicList(@QueryMap parammap: Map<String, String>): Observable<String>

    /**
     * 二级话题，分页 (pageNo, pageSize)
     */
    @GET("wwyy/qa/topic/page")
    fun getTopicPage(@QueryMap parammap: Map<String, String>): Observable<String>

    /**
     * 问题标签
     */
    @GET("wwyy/qa/tag/list")
    fun getTags(@QueryMap parammap: Map<String, String>): Observable<String>
}
