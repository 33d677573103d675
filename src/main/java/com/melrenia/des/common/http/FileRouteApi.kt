package com.melrenia.des.common.http

import com.melrenia.des.base.BaseResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 文件路由API
 */
interface FileRouteApi {


    /**
     * 获取需要上传文件的路径
     */
    @GET("wwyy/fun/getNeedUploadFilePath")
    fun getNeedUploadFilePath(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 文件上传
     */
    @POST
    fun uploadFile(@Url url: String, @Body body: MultipartBody): Observable<BaseResult<List<String>>>

    /**
     * 获取推广路由信息
     */
    @GET("wwyy/course/promotion/getRouteInfo")
    fun getRouteInfo(@QueryMap parammap: HashMap<String, String>): Observable<String>
}
