package com.melrenia.des.common.http

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.MqttServiceProvider
import com.melrenia.des.common.model.LineFactoryBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OnlineStatusBean
import com.melrenia.des.utils.AsyncErrorLogger
import com.melrenia.des.utils.AsyncErrorReporter
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toStr
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import java.util.HashMap

/**
 * 公共业务接口服务（HTTP/MQTT）
 */
@Route(path = "/mylib/mqttservice")
class HttpMqttCommonService : MqttServiceProvider {

    /**
     * Nothing is set up from context. Every call goes straight to mqttServiceTalk or userService,
     * or returns a fixed value.
     */
    override fun init(context: Context?) {
        // 初始化空实现
    }

    /**
     * 获取群组列表
     * @param parammap 请求参数Map
     * @return 群组列表的Observable
     */
    override fun getGroupList(parammap: HashMap<String, String>): Observable<String> {
        // The reply string is passed through unparsed. Callers decode it themselves.
        return mqttServiceTalk.getGroupList(parammap)
    }

    /**
     * 获取成员列表
     * @param parammap 请求参数Map
     * @return 成员列表的Observable
     */
    override fun getMemberList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getMemberList(parammap)
    }

    /**
     * 获取横幅列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getBannerList(parammap: HashMap<String, String>): Observable<String> {
        // No request is made. The call emits one empty string and completes, so callers must treat
        // "" as no data.
        return Observable.just("")
    }
    
    /**
     * 获取课程列表
     * @param parammap 请求参数Map
     * @return 课程列表的Observable
     */
    override fun getCourseList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getCourseList(parammap)
    }

    /**
     * 获取订单列表
     * @param parammap 请求参数Map
     * @return 订单列表的Observable
     */
    override fun getOrderList(parammap: HashMap<String, String>): Observable<String> {
        // This goes through userService rather than mqttServiceTalk. The same holds for coupons,
        // tasks, statistics, lessons, sign info and wallet info.
        return userService.getOrderList(parammap)
    }

    /**
     * 获取优惠券列表
     * @param parammap 请求参数Map
     * @return 优惠券列表的Observable
     */
    override fun getCouponList(parammap: HashMap<String, String>): Observable<String> {
        return userService.getCouponList(parammap)
    }

    /**
     * 获取地址列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getAddressList(parammap: HashMap<String, String>): Observable<String> {
        // No request is made. The call emits one empty string and completes.
        return Observable.just("")
    }

    /**
     * 获取公告列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getNoticeList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("")
    }

    /**
     * 获取反馈列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getFeedbackList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("")
    }

    /**
     * 获取标签列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getTagList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("")
    }

    /**
     * 获取分类列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getCategoryList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("")
    }

    /**
     * 获取在线状态（MQTT）
     * @param parammap 请求参数Map
     * @return 在线状态的Observable，返回OnlineStatusBean
     */
    override fun queryClientOnlineStatus(parammap: HashMap<String, String>): Observable<BaseResult<OnlineStatusBean>> {
        // The request is subscribed on n5.a_2.d(), and the first map parses there. After observeOn
        // the logger and the second map run on the main thread. The final map runs back on
        // n5.a_2.d(). doOnError reports a failure but still passes it to the subscriber.
        return mqttServiceTalk.queryClientOnlineStatus(parammap)
            .subscribeOn(n5.a_2.d())
            .map { response ->
                val baseResult = BaseResult<Any>()
                var resultPair: Pair<String, BaseResult<Any>>
                try {
                    // Only bodies that start with "{" are parsed. An empty or non-object body
                    // leaves code, message and data unset, and that result still goes downstream.
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        val jsonObj = JSONObject(response)
                        if (jsonObj.has("code")) {
                            baseResult.code = jsonObj.getString("code")
                        }
                        if (jsonObj.has("message")) {
                            baseResult.message = jsonObj.getString("message")
                        }
                        if (jsonObj.has("data")) {
                            // getString returns any JSON value as text. The branches below tell an
                            // array from an object by its first and last characters.
                            val dataResult = jsonObj.getString("data")
                            if(OnlineStatusBean::class.java == String::class.java){
                                baseResult.data = dataResult
                            }else{
                                // Array text becomes a list. An empty array, or one that gives
                                // back null, becomes an empty list rather than null.
                                if(dataResult.startsWith("[") && dataResult.endsWith("]")){
                                    val dataList = dataResult.jsonToArrayList(OnlineStatusBean::class.java)
                                    if (dataList != null && dataList.isNotEmpty()) {
                                        baseResult.data = dataList
                                    }else{
                                        baseResult.data = ArrayList<OnlineStatusBean>()
                                    }
                                }else{
                                    // Object text becomes one bean. If that gives null, the raw
                                    // text is kept, and the later type check then drops it.
                                    val dataInfo = dataResult.fromJson(OnlineStatusBean::class.java)
                                    if(dataInfo != null){
                                        baseResult.data = dataInfo
                                    }else{
                                        baseResult.data = dataResult
                                    }
                                }
                            }
                        }
                    }
                    // The first element is the body passed through getEmpty. Downstream steps read
                    // only the second element.
                    resultPair = Pair(response.getEmpty(), baseResult)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    resultPair = Pair(response.getEmpty(), BaseResult<Any>())
                }
                resultPair
            }
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(AsyncErrorLogger(null))
            .map { baseResult ->
                val returnInfo = BaseResult<OnlineStatusBean>()
                returnInfo.code = baseResult.second.code
                returnInfo.message = baseResult.second.message
                val dataInfo = baseResult.second.data
                // Only a single OnlineStatusBean goes through. A list or raw string in data leaves
                // returnInfo.data null, and the check at 201 sees that null.
                if(dataInfo is OnlineStatusBean){
                    returnInfo.data = dataInfo
                }
                returnInfo
            }.doOnError(AsyncErrorReporter())
            .subscribeOn(n5.a_2.d())
            .observeOn(n5.a_2.d())
            .map { baseResult: BaseResult<OnlineStatusBean> ->
                val returnInfo = BaseResult<OnlineStatusBean>()
                val onlineStatusBean = OnlineStatusBean()
                // The caller's mqttClientType decides which per-client flags count as online.
                val mqttClientTypes = parammap["mqttClientType"]
                // data is null when the body was not one JSON object. The reply then still carries
                // a non-null OnlineStatusBean whose onlineStatus is left at its default.
                if (baseResult.data != null) {
                    val getKey = baseResult.data as OnlineStatusBean
                    // Flag 8 counts on its own unless mqttClientType is "1" or "2". For example,
                    // take flags 8=false, 1=false, 7=true. With "1" the status is online, because
                    // 8, 1 and 7 count. With "2" it is offline, because only 8 and 2 count. A
                    // missing or other key uses flag 8 alone.
                    var onlineStatusbl = getKey.mqttClientType_8.toBooleanNonNull()
                    if (mqttClientTypes == "1") {
                        onlineStatusbl = getKey.mqttClientType_8.toBooleanNonNull()
                                || getKey.mqttClientType_1.toBooleanNonNull()
                                || getKey.mqttClientType_7.toBooleanNonNull()
                    } else if (mqttClientTypes == "2") {
                        onlineStatusbl = getKey.mqttClientType_8.toBooleanNonNull() || getKey.mqttClientType_2.toBooleanNonNull()
                    }
                    onlineStatusBean.onlineStatus = onlineStatusbl.toStr()
                }
                // data is always a non-null OnlineStatusBean here, and code and message are copied
                // from the server reply.
                returnInfo.data = onlineStatusBean
                returnInfo.code = baseResult.code
                returnInfo.message = baseResult.message
                returnInfo
            }
    }
    
    /**
     * 获取搜索结果
     * @param map 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getSearchResult(map: HashMap<String, String>): Observable<String> {
        // No request is made, and map is ignored. The call emits one empty string and completes.
        return Observable.just("")
    }

    /**
     * 获取关注列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getFollowList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("")
    }

    /**
     * 获取推荐列表
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getRecommendList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("")
    }

    /**
     * 获取设置信息
     * @param parammap 请求参数Map
     * @return 设置信息的Observable
     */
    override fun getSettings(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getSettings(parammap)
    }

    /**
     * 获取版本信息，出错时返回空字符串
     * @param parammap 请求参数Map（未使用）
     * @return 版本信息的Observable
     */
    override fun getVersionInfo(parammap: HashMap<String, String>): Observable<String> {
        // parammap is not read. The request always sends just mqttClientType set to
        // Constants.platformCode. Any failure emits "" instead of an error, so callers must treat
        // "" as no version data.
        val getMqttClientType = mapOf("mqttClientType" to Constants.platformCode)
        return mqttServiceTalk.getVersionInfo(getMqttClientType).onErrorReturnItem("")
    }

    /**
     * 获取文章详情
     * @param parammap 请求参数Map
     * @return 文章详情的Observable
     */
    override fun getArticleDetail(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getArticleDetail(parammap)
    }

    /**
     * 获取评论列表
     * @param parammap 请求参数Map
     * @return 评论列表的Observable
     */
    override fun getCommentList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getCommentList(parammap)
    }

    /**
     * 获取点赞列表
     * @param parammap 请求参数Map
     * @return 点赞列表的Observable
     */
    override fun getLikeList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getLikeList(parammap)
    }

    /**
     * 获取收藏列表
     * @param parammap 请求参数Map
     * @return 收藏列表的Observable
     */
    override fun getFavoriteList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getFavoriteList(parammap)
    }

    /**
     * 获取历史记录列表
     * @param parammap 请求参数Map
     * @return 历史记录列表的Observable
     */
    override fun getHistoryList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getHistoryList(parammap)
    }


    /**
     * 获取计划列表
     * @param parammap 请求参数Map
     * @return 计划列表的Observable
     */
    override fun getPlanList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getPlanList(parammap)
    }

    /**
     * 获取任务列表
     * @param parammap 请求参数Map
     * @return 任务列表的Observable
     */
    override fun getTaskList(parammap: HashMap<String, String>): Observable<String> {
        return userService.getTaskList(parammap)
    }

    /**
     * 获取排行榜列表
     * @param parammap 请求参数Map
     * @return 排行榜列表的Observable
     */
    override fun getRankList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getRankList(parammap)
    }

    /**
     * 获取数据统计
     * @param parammap 请求参数Map
     * @return 数据统计的Observable
     */
    override fun getStatistics(parammap: HashMap<String, String>): Observable<String> {
        return userService.getStatistics(parammap)
    }

    /**
     * 获取报告列表
     * @param parammap 请求参数Map
     * @return 报告列表的Observable
     */
    override fun getReportList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getReportList(parammap)
    }

    /**
     * 获取支付列表
     * @param parammap 请求参数Map
     * @return 支付列表的Observable
     */
    override fun getPaymentList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getPaymentList(parammap)
    }

    /**
     * 获取产线工厂列表
     * @param map 请求参数Map
     * @return 产线工厂列表的Observable，返回LineFactoryBean列表
     */
    override fun factoryType(map: HashMap<String, String>): Observable<BaseResult<MutableList<LineFactoryBean>>> {
        // Parsing and narrowing happen in one map on n5.a_2.d(). This pipeline has no main-thread
        // step, unlike the online-status and greeting pipelines.
        return mqttServiceTalk.factoryType(map)
            .subscribeOn(n5.a_2.d())
            .map { response ->
                val baseResult = BaseResult<MutableList<LineFactoryBean>>()
                var resultPair: Pair<String, BaseResult<Any>>
                try {
                    val parsedResult = BaseResult<Any>()
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        // The parse follows the same rules as queryClientOnlineStatus: a missing
                        // key leaves that field at its BaseResult default.
                        val jsonObj = JSONObject(response)
                        if (jsonObj.has("code")) {
                            parsedResult.code = jsonObj.getString("code")
                        }
                        if (jsonObj.has("message")) {
                            parsedResult.message = jsonObj.getString("message")
                        }
                        if (jsonObj.has("data")) {
                            val dataResult = jsonObj.getString("data")
                            if(LineFactoryBean::class.java == String::class.java){
                                parsedResult.data = dataResult
                            }else{
                                if(dataResult.startsWith("[") && dataResult.endsWith("]")){
                                    val dataList = dataResult.jsonToArrayList(LineFactoryBean::class.java)
                                    if (dataList != null && dataList.isNotEmpty()) {
                                        parsedResult.data = dataList
                                    }else{
                                        parsedResult.data = ArrayList<LineFactoryBean>()
                                    }
                                }else{
                                    val dataInfo = dataResult.fromJson(LineFactoryBean::class.java)
                                    if(dataInfo != null){
                                        parsedResult.data = dataInfo
                                    }else{
                                        parsedResult.data = dataResult
                                    }
                                }
                            }
                        }
                    }
                    // The pair is built only to reuse the shared result shape. Only its second
                    // element is read below.
                    resultPair = Pair(response.getEmpty(), parsedResult)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    resultPair = Pair(response.getEmpty(), BaseResult<Any>())
                }
                val result = resultPair.second
                baseResult.code = result.code
                baseResult.message = result.message
                if(result.data is MutableList<*>){
                    baseResult.data = result.data as MutableList<LineFactoryBean>
                }
                baseResult
            }
    }

    /**
     * 获取设备列表
     * @param parammap 请求参数Map
     * @return 设备列表的Observable
     */
    override fun getDeviceList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getDeviceList(parammap)
    }

    /**
     * 获取科目列表
     * @param hashMap 请求参数Map
     * @return 科目列表的Observable
     */
    override fun getSubjectList(hashMap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getSubjectList(hashMap)
    }

    /**
     * 获取章节列表
     * @param parammap 请求参数Map
     * @return 章节列表的Observable
     */
    override fun getChapterList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getChapterList(parammap)
    }

    /**
     * 获取课时列表
     * @param parammap 请求参数Map
     * @return 课时列表的Observable
     */
    override fun getLessonList(parammap: HashMap<String, String>): Observable<String> {
        return userService.getLessonList(parammap)
    }

    /**
     * 获取个人信息
     * @param parammap 请求参数Map
     * @return 发送空字符串的Observable
     */
    override fun getProfileInfo(parammap: HashMap<String, String>): Observable<String> {
        // No request is made. The call emits one empty string and completes.
        return Observable.just("")
    }

    /**
     * 获取话题列表
     * @param parammap 请求参数Map
     * @return 话题列表的Observable
     */
    override fun getTopicList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getTopicList(parammap)
    }

    /**
     * 获取日志列表
     * @param parammap 请求参数Map
     * @return 日志列表的Observable
     */
    override fun getLogList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getLogList(parammap)
    }

    /**
     * 获取签到信息
     * @param parammap 请求参数Map
     * @return 签到信息的Observable
     */
    override fun getSignInfo(parammap: HashMap<String, String>): Observable<String> {
        return userService.getSignInfo(parammap)
    }

    /**
     * 获取钱包信息
     * @param parammap 请求参数Map
     * @return 钱包信息的Observable
     */
    override fun getWalletInfo(parammap: HashMap<String, String>): Observable<String> {
        return userService.getWalletInfo(parammap)
    }

    /**
     * 获取消息列表
     * @param parammap 请求参数Map
     * @return 消息列表的Observable
     */
    override fun getMessageList(parammap: HashMap<String, String>): Observable<String> {
        return mqttServiceTalk.getMessageList(parammap)
    }

    /**
     * 获取消息信息（MQTT）
     * @param parammap 请求参数Map
     * @return 消息信息的Observable，返回MsgInfoBean列表
     */
    override fun initPreImGreetings(parammap: HashMap<String, String>): Observable<BaseResult<MutableList<MsgInfoBean>>> {
        return mqttServiceTalk.initPreImGreetings(parammap)
            .subscribeOn(n5.a_2.d())
            .map { response ->
                val baseResult = BaseResult<Any>()
                var resultPair: Pair<String, BaseResult<Any>>
                try {
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        // The parse follows the same rules as queryClientOnlineStatus, with
                        // MsgInfoBean as the target type.
                        val jsonObj = JSONObject(response)
                        if (jsonObj.has("code")) {
                            baseResult.code = jsonObj.getString("code")
                        }
                        if (jsonObj.has("message")) {
                            baseResult.message = jsonObj.getString("message")
                        }
                        if (jsonObj.has("data")) {
                            val dataResult = jsonObj.getString("data")
                            if(MsgInfoBean::class.java == String::class.java){
                                baseResult.data = dataResult
                            }else{
                                if(dataResult.startsWith("[") && dataResult.endsWith("]")){
                                    val dataList = dataResult.jsonToArrayList(MsgInfoBean::class.java)
                                    if (dataList != null && dataList.isNotEmpty()) {
                                        baseResult.data = dataList
                                    }else{
                                        baseResult.data = ArrayList<MsgInfoBean>()
                                    }
                                }else{
                                    val dataInfo = dataResult.fromJson(MsgInfoBean::class.java)
                                    if(dataInfo != null){
                                        baseResult.data = dataInfo
                                    }else{
                                        baseResult.data = dataResult
                                    }
                                }
                            }
                        }
                    }
                    resultPair = Pair(response.getEmpty(), baseResult)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    resultPair = Pair(response.getEmpty(), BaseResult<Any>())
                }
                resultPair
            }
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(AsyncErrorLogger(null))
            .map { baseResult ->
                val returnInfo = BaseResult<MsgInfoBean>()
                returnInfo.code = baseResult.second.code
                returnInfo.message = baseResult.second.message
                val dataInfo = baseResult.second.data
                // Only a single MsgInfoBean object is kept. An array body parses to a list, which
                // fails this check, so it reaches the next step as null.
                if(dataInfo is MsgInfoBean){
                    returnInfo.data = dataInfo
                }
                returnInfo
            }.doOnError(AsyncErrorReporter())
            .map { baseResult: BaseResult<MsgInfoBean> ->
                val returnList = ArrayList<MsgInfoBean>()
                val returnInfo = BaseResult<MutableList<MsgInfoBean>>()
                if(baseResult.data != null){
                    // One bean becomes a one-element list and no bean becomes an empty list, so
                    // data is never null. code and message are not set on this result.
                    returnList.add(baseResult.data!!)
                }
                returnInfo.data = returnList
                returnInfo
            }
    }

}
