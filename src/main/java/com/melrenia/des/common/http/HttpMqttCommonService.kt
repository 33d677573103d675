package com.melrenia.des.common.http

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.MqttServiceProvider
import com.melrenia.des.common.model.LineFactoryBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OnlineStatusBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toStr
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.HashMap

/**
 * 公共业务接口服务（HTTP/MQTT）
 */
@Route(path = "/mylib/mqttservice")
class HttpMqttCommonService : MqttServiceProvider {

    /**
     * Nothing is set up from context. Every call goes straight to the zixun service
     * (mqtt_jCommonService) or userService, or returns a fixed value.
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
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取成员列表
     * @param parammap 请求参数Map
     * @return 成员列表的Observable
     */
    override fun getMemberList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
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
        return mqtt_jCommonService.getUserStatus(parammap)
    }

    /**
     * 获取订单列表
     * @param parammap 请求参数Map
     * @return 订单列表的Observable
     */
    override fun getOrderList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取优惠券列表
     * @param parammap 请求参数Map
     * @return 优惠券列表的Observable
     */
    override fun getCouponList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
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
        // The request is subscribed on Schedulers.io(), and the first map parses there. After observeOn
        // the logger and the second map run on the main thread. The final map runs back on
        // Schedulers.io(). doOnError reports a failure but still passes it to the subscriber.
        return mqtt_jCommonService.queryAllClientOnline(parammap)
            .subscribeOn(Schedulers.io())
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
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(PresenterUtils.asyncError2(null))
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
            }.doOnError(PresenterUtils.asyncError4())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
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
        return Observable.just("") // no endpoint for this in the app's services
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
        val getMqttClientType = mapOf("mqttClientType" to Constants.platformCode())
        return mqtt_jCommonService.getChatRoomUserConfig(HashMap(getMqttClientType)).onErrorReturnItem("")
    }

    /**
     * 获取文章详情
     * @param parammap 请求参数Map
     * @return 文章详情的Observable
     */
    override fun getArticleDetail(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取评论列表
     * @param parammap 请求参数Map
     * @return 评论列表的Observable
     */
    override fun getCommentList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取点赞列表
     * @param parammap 请求参数Map
     * @return 点赞列表的Observable
     */
    override fun getLikeList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取收藏列表
     * @param parammap 请求参数Map
     * @return 收藏列表的Observable
     */
    override fun getFavoriteList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取历史记录列表
     * @param parammap 请求参数Map
     * @return 历史记录列表的Observable
     */
    override fun getHistoryList(parammap: HashMap<String, String>): Observable<String> {
        return mqtt_jCommonService.getWords(parammap)
    }


    /**
     * 获取计划列表
     * @param parammap 请求参数Map
     * @return 计划列表的Observable
     */
    override fun getPlanList(parammap: HashMap<String, String>): Observable<String> {
        return mqtt_jCommonService.createAgreement(parammap)
    }

    /**
     * 获取任务列表
     * @param parammap 请求参数Map
     * @return 任务列表的Observable
     */
    override fun getTaskList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取排行榜列表
     * @param parammap 请求参数Map
     * @return 排行榜列表的Observable
     */
    override fun getRankList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取数据统计
     * @param parammap 请求参数Map
     * @return 数据统计的Observable
     */
    override fun getStatistics(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取报告列表
     * @param parammap 请求参数Map
     * @return 报告列表的Observable
     */
    override fun getReportList(parammap: HashMap<String, String>): Observable<String> {
        return mqtt_jCommonService.createWords(parammap)
    }

    /**
     * 获取支付列表
     * @param parammap 请求参数Map
     * @return 支付列表的Observable
     */
    override fun getPaymentList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取产线工厂列表
     * @param map 请求参数Map
     * @return 产线工厂列表的Observable，返回LineFactoryBean列表
     */
    override fun factoryType(map: HashMap<String, String>): Observable<BaseResult<MutableList<LineFactoryBean>>> {
        // Parsing and narrowing happen in one map on Schedulers.io(). This pipeline has no main-thread
        // step, unlike the online-status and greeting pipelines.
        return mqtt_jCommonService.getLiveFactoryType(map)
            .subscribeOn(Schedulers.io())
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
        return mqtt_jCommonService.sendMessage(parammap)
    }

    /**
     * 获取科目列表
     * @param hashMap 请求参数Map
     * @return 科目列表的Observable
     */
    override fun getSubjectList(hashMap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取章节列表
     * @param parammap 请求参数Map
     * @return 章节列表的Observable
     */
    override fun getChapterList(parammap: HashMap<String, String>): Observable<String> {
        return mqtt_jCommonService.updateWords(parammap)
    }

    /**
     * 获取课时列表
     * @param parammap 请求参数Map
     * @return 课时列表的Observable
     */
    override fun getLessonList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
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
        return mqtt_jCommonService.getMqttImUserConfig(parammap)
    }

    /**
     * 获取日志列表
     * @param parammap 请求参数Map
     * @return 日志列表的Observable
     */
    override fun getLogList(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取签到信息
     * @param parammap 请求参数Map
     * @return 签到信息的Observable
     */
    override fun getSignInfo(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取钱包信息
     * @param parammap 请求参数Map
     * @return 钱包信息的Observable
     */
    override fun getWalletInfo(parammap: HashMap<String, String>): Observable<String> {
        return Observable.just("") // no endpoint for this in the app's services
    }

    /**
     * 获取消息列表
     * @param parammap 请求参数Map
     * @return 消息列表的Observable
     */
    override fun getMessageList(parammap: HashMap<String, String>): Observable<String> {
        return mqtt_jCommonService.getMessageHistory(parammap)
    }

    /**
     * 获取消息信息（MQTT）
     * @param parammap 请求参数Map
     * @return 消息信息的Observable，返回MsgInfoBean列表
     */
    override fun initPreImGreetings(parammap: HashMap<String, String>): Observable<BaseResult<MutableList<MsgInfoBean>>> {
        return mqtt_jCommonService.initPreImGreetings(parammap)
            .subscribeOn(Schedulers.io())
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
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(PresenterUtils.asyncError2(null))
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
            }.doOnError(PresenterUtils.asyncError4())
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

    override fun getHomeData(map: HashMap<String, String>): Observable<String> = Observable.just("") // no endpoint for this in the app's services

    override fun getOnlineStatus(map: HashMap<String, String>): Observable<BaseResult<OnlineStatusBean>> = queryClientOnlineStatus(map)

    override fun getMsgList(map: HashMap<String, String>): Observable<BaseResult<List<MsgInfoBean>>> =
        initPreImGreetings(map).map { result -> BaseResult<List<MsgInfoBean>>().also { it.code = result.code; it.message = result.message; it.data = result.data } }

    override fun getLineFactories(map: HashMap<String, String>): Observable<BaseResult<List<LineFactoryBean>>> =
        factoryType(map).map { result -> BaseResult<List<LineFactoryBean>>().also { it.code = result.code; it.message = result.message; it.data = result.data } }

    override fun getBindMemberList(map: HashMap<String, String>): Observable<String> = Observable.just("") // no endpoint for this in the app's services

    //<editor-fold desc="咨询 IM">
    override fun sentMsg(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.sendMessage(map)

    override fun getHistory(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getMessageHistory(map)

    override fun recall(map: HashMap<String, String>): Observable<String> = userService.recallMqttMessage(map)

    override fun deleteMsg(map: HashMap<String, String>): Observable<String> = userService.deleteMqttIMMessage(map)

    override fun deleteWord(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.deleteWords(map)

    override fun agreementCreate(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.createAgreement(map)

    override fun agreementRead(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.readAgreement(map)

    override fun consultantDetail(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getConsultantDetail(map)

    override fun getOrderInfo(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getOrderInfo(map)

    override fun getBusiness18OrderInfo(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getSvOrderInfo(map)

    override fun getBusiness37OrderInfo(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getPreConsultantOrderInfo(map)

    override fun getUserInfoByOrderNo(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getUserInfoByOrderNo(map)

    override fun getUserInfoByOrderNoToIm(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getUserInfoByOrderNo(map)

    override fun getPreImGreeting(map: HashMap<String, String>): Observable<BaseResult<MutableList<MsgInfoBean>>> = initPreImGreetings(map)

    override fun updateOnoffLine(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getUserStatus(map)

    override fun launcherVideoConfig(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.startLive(map)

    override fun receiveVideo(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.receiveLive(map)

    override fun postRTCInfo(map: HashMap<String, String>): Observable<String> = mqtt_jCommonService.getLiveNetworkInfo(map)

    override fun getServerTime(map: HashMap<String, String>): Observable<String> = userService.getCurrentTime(map)

    // No endpoint for these in the app's services: each emits "" and completes (callers treat "" as no data).
    override fun mqttLogin(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun aiCall(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getRenewalInfo(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getRenewalStatus(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getTeacherCombineList(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getOrderCombineList(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getCommonConfig(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getOrderExtra(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun joining(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun recordSwitch(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getLessonDays(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getConsultDays(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getOrderVideos(map: HashMap<String, String>): Observable<String> = Observable.just("")

    override fun getCombineOrders(map: HashMap<String, String>): Observable<String> = Observable.just("")
    //</editor-fold>
}
