package com.melrenia.des.common.http

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 咨询相关API接口
 */
interface ZixunApi {

    /**
     * 获取咨询详情
     */
    @GET("wwyy/zixun/consultantDetail")
    fun getConsultantDetail(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取订单信息
     */
    @GET("wwyy/zixun/getOrderInfo")
    fun getOrderInfo(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取 sv 订单信息
     */
    @GET("wwyy/zixun/sv/getOrderInfo")
    fun getSvOrderInfo(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 根据订单号获取用户信息
     */
    @GET("wwyy/zixun/getUserInfoByOrderNo")
    fun getUserInfoByOrderNo(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 查询所有客户端在离线状态
     */
    @GET("wwyy/zixun/mqtt/queryAllClientOnlineStatus")
    fun queryAllClientOnline(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取用户状态
     */
    @GET("wwyy/zixun/mqttIm/userStatus")
    fun getUserStatus(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 开始直播
     */
    @GET("wwyy/zixun/live/start")
    fun startLive(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取历史IM消息
     */
    @GET("wwyy/zixun/mqttIm/message/history")
    fun getMessageHistory(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 发送IM消息
     */
    @POST("wwyy/zixun/mqttIm/message/sendMessage")
    @FormUrlEncoded
    fun sendMessage(@FieldMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 初始化预咨询IM的问候语
     */
    @POST("wwyy/zixun/preConsultant/initPreImGreetings")
    @FormUrlEncoded
    fun initPreImGreetings(@FieldMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取常用语
     */
    @GET("wwyy/zixun/common/words/getWords")
    fun getWords(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 删除常用语
     */
    @GET("wwyy/zixun/common/words/delete")
    fun deleteWords(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 新增常用语
     */
    @GET("wwyy/zixun/common/words/create")
    fun createWords(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 更新常用语
     */
    @GET("wwyy/zixun/common/words/update")
    fun updateWords(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取预咨询订单信息
     */
    @GET("wwyy/zixun/preConsultant/getOrderInfo")
    fun getPreConsultantOrderInfo(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 创建协议
     */
    @GET("wwyy/zixun/agreement/create")
    fun createAgreement(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 阅读协议
     */
    @GET("wwyy/zixun/agreement/read")
    fun readAgreement(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取直播网络信息
     */
    @GET("wwyy/zixun/live/network/info")
    fun getLiveNetworkInfo(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取直播厂商类型
     */
    @GET("wwyy/zixun/live/factoryType")
    fun getLiveFactoryType(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 接受直播
     */
    @GET("wwyy/zixun/live/receive")
    fun receiveLive(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 提醒直播
     */
    @GET("wwyy/zixun/live/remind")
    fun remindLive(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取MQTT IM用户配置
     */
    @GET("wwyy/zixun/mqttIm/getUserConfig")
    fun getMqttImUserConfig(@QueryMap parammap: HashMap<String, String>): Observable<String>

    /**
     * 获取聊天室IM用户配置
     */
    @GET("wwyy/course/chatRoom/im/getUserConfig")
    fun getChatRoomUserConfig(@QueryMap parammap: HashMap<String, String>): Observable<String>
}
