/*
 * Declares the request service that other modules reach through ARouter for feeds, support chat,
 * user data and IM consultation. Each method takes a HashMap of String keys to String values and
 * returns an RxJava Observable. Most methods emit a String that the caller must parse itself.
 * Seven methods instead emit a BaseResult that wraps typed beans: getOnlineStatus, getMsgList,
 * getLineFactories, queryClientOnlineStatus, factoryType and the two greeting calls. Only
 * getMsgList marks its map with Retrofit's FieldMap annotation.
 */
package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LineFactoryBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OnlineStatusBean

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.FieldMap

/**
 * 相关im模块对外接口
 */
interface MqttServiceProvider : IProvider {
    //<editor-fold desc="main">
    //<editor-fold desc="顶部导航条">
    // 媒体列表
    fun getBannerList(map: HashMap<String, String>): Observable<String>

    // 一级分类
    fun getCategoryList(map: HashMap<String, String>): Observable<String>

    // 全部课程
    fun getCourseList(map: HashMap<String, String>): Observable<String>

    // 随机视频
    fun getRecommendList(map: HashMap<String, String>): Observable<String>

    // 关注列表
    fun getFollowList(map: HashMap<String, String>): Observable<String>

    // 根据搜索框内容获取热词
    fun getSearchResult(map: HashMap<String, String>): Observable<String>

    //</editor-fold>

    //<editor-fold desc="主体">
    // 主体-首页
    fun getHomeData(map: HashMap<String, String>): Observable<String>

    // 主体-评论
    fun getCommentList(map: HashMap<String, String>): Observable<String>

    // 主体-详情
    fun getArticleDetail(map: HashMap<String, String>): Observable<String>

    // 主体-主题
    fun getTopicList(map: HashMap<String, String>): Observable<String>

    // 视频回调
    fun getLogList(map: HashMap<String, String>): Observable<String>
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="场景诊断">

    //客服:

    //获取客服状态
    fun getOnlineStatus(map: HashMap<String, String>): Observable<BaseResult<OnlineStatusBean>>

    //获取消息列表
    fun getMsgList(@FieldMap map: HashMap<String, String>): Observable<BaseResult<List<MsgInfoBean>>>

    //获取基础设置
    fun getSettings(map: HashMap<String, String>): Observable<String>

    //获取升级版本信息
    fun getVersionInfo(map: HashMap<String, String>): Observable<String>
    //</editor-fold>

    //<editor-fold desc="用户">
    //获取收藏列表
    fun getFavoriteList(map: HashMap<String, String>): Observable<String>

    //获取喜欢列表
    fun getLikeList(map: HashMap<String, String>): Observable<String>

    //获取浏览历史
    fun getHistoryList(map: HashMap<String, String>): Observable<String>

    //订单
    fun getOrderList(map: HashMap<String, String>): Observable<String>

    //优惠券
    fun getCouponList(map: HashMap<String, String>): Observable<String>

    //地址
    fun getAddressList(map: HashMap<String, String>): Observable<String>

    //通知
    fun getNoticeList(map: HashMap<String, String>): Observable<String>

    //获取反馈列表
    fun getFeedbackList(map: HashMap<String, String>): Observable<String>

    //获取标签列表
    fun getTagList(map: HashMap<String, String>): Observable<String>

    //获取训练计划列表
    fun getPlanList(map: HashMap<String, String>): Observable<String>

    //获取我的计划
    fun getTaskList(map: HashMap<String, String>): Observable<String>

    //获取排行榜
    fun getRankList(map: HashMap<String, String>): Observable<String>

    //获取统计数据
    fun getStatistics(map: HashMap<String, String>): Observable<String>

    // 获取评估列表
    fun getReportList(map: HashMap<String, String>): Observable<String>

    // 支付列表
    fun getPaymentList(map: HashMap<String, String>): Observable<String>

    //获取品牌产线列表
    fun getLineFactories(map: HashMap<String, String>): Observable<BaseResult<List<LineFactoryBean>>>

    //获取设备列表
    fun getDeviceList(map: HashMap<String, String>): Observable<String>

    //课程
    fun getSubjectList(map: HashMap<String, String>): Observable<String>

    //章节
    fun getChapterList(map: HashMap<String, String>): Observable<String>

    // 视频
    fun getLessonList(map: HashMap<String, String>): Observable<String>

    // 资料
    fun getProfileInfo(map: HashMap<String, String>): Observable<String>

    // 账户
    // B端绑定的会员
    fun getBindMemberList(map: HashMap<String, String>): Observable<String>

    // 签到
    fun getSignInfo(map: HashMap<String, String>): Observable<String>

    // 钱包
    fun getWalletInfo(map: HashMap<String, String>): Observable<String>

    // 消息中心
    fun getMessageList(map: HashMap<String, String>): Observable<String>

    //</editor-fold>

    //<editor-fold desc="咨询 IM">
    fun queryClientOnlineStatus(map: HashMap<String, String>): Observable<BaseResult<OnlineStatusBean>>

    /**
     * Uses the same bean as getLineFactories, but returns a MutableList that the caller may
     * change.
     */
    fun factoryType(map: HashMap<String, String>): Observable<BaseResult<MutableList<LineFactoryBean>>>

    /**
     * Emits a MutableList of MsgInfoBean wrapped in BaseResult rather than a String.
     */
    fun initPreImGreetings(map: HashMap<String, String>): Observable<BaseResult<MutableList<MsgInfoBean>>>

    /**
     * Takes the same parameter and returns the same result type as initPreImGreetings.
     */
    fun getPreImGreeting(map: HashMap<String, String>): Observable<BaseResult<MutableList<MsgInfoBean>>>

    /**
     * Differs from ImProvider.sendMsg, which takes a MsgInfoBean and a chat flag instead of a map.
     */
    fun sentMsg(map: HashMap<String, String>): Observable<String>

    /**
     * Emits its result as a String for the caller to parse.
     */
    fun getHistory(map: HashMap<String, String>): Observable<String>

    /**
     * All map values are Strings, so numeric ids must be turned into text before the call.
     */
    fun recall(map: HashMap<String, String>): Observable<String>

    /**
     * Has the same signature as deleteWord; the two differ by name only.
     */
    fun deleteMsg(map: HashMap<String, String>): Observable<String>

    /**
     * Emits a String; any structure inside it is parsed by the caller.
     */
    fun deleteWord(map: HashMap<String, String>): Observable<String>

    /**
     * Pairs by name with agreementRead; both take a String map and emit a String.
     */
    fun agreementCreate(map: HashMap<String, String>): Observable<String>

    fun agreementRead(map: HashMap<String, String>): Observable<String>

    /**
     * Has the same map-in, String-out shape as the rest of this group.
     */
    fun consultantDetail(map: HashMap<String, String>): Observable<String>

    /**
     * Has the same signature as getBusiness18OrderInfo and getBusiness37OrderInfo.
     */
    fun getOrderInfo(map: HashMap<String, String>): Observable<String>

    /**
     * Shares its signature with getBusiness37OrderInfo.
     */
    fun getBusiness18OrderInfo(map: HashMap<String, String>): Observable<String>

    fun getBusiness37OrderInfo(map: HashMap<String, String>): Observable<String>

    /**
     * Has the same signature as getUserInfoByOrderNoToIm.
     */
    fun getUserInfoByOrderNo(map: HashMap<String, String>): Observable<String>

    /**
     * Emits a String, like getUserInfoByOrderNo.
     */
    fun getUserInfoByOrderNoToIm(map: HashMap<String, String>): Observable<String>

    /**
     * Map keys and values are both Strings, so any flag goes in as text.
     */
    fun updateOnoffLine(map: HashMap<String, String>): Observable<String>

    /**
     * Emits a String for the caller to parse.
     */
    fun launcherVideoConfig(map: HashMap<String, String>): Observable<String>

    fun receiveVideo(map: HashMap<String, String>): Observable<String>

    fun postRTCInfo(map: HashMap<String, String>): Observable<String>

    /**
     * Unlike RouterConfig.getServerTime, which returns a Long, this emits a String that the caller
     * must parse.
     */
    fun getServerTime(map: HashMap<String, String>): Observable<String>

    /**
     * Emits a String; MqttProvider.setMqttToken is the separate call that takes a token.
     */
    fun mqttLogin(map: HashMap<String, String>): Observable<String>

    fun aiCall(map: HashMap<String, String>): Observable<String>

    /**
     * Pairs by name with getRenewalStatus; both emit a String.
     */
    fun getRenewalInfo(map: HashMap<String, String>): Observable<String>

    fun getRenewalStatus(map: HashMap<String, String>): Observable<String>

    /**
     * Shares its signature with getOrderCombineList.
     */
    fun getTeacherCombineList(map: HashMap<String, String>): Observable<String>

    fun getOrderCombineList(map: HashMap<String, String>): Observable<String>

    /**
     * Emits a String for the caller to parse.
     */
    fun getCommonConfig(map: HashMap<String, String>): Observable<String>

    fun getOrderExtra(map: HashMap<String, String>): Observable<String>

    fun joining(map: HashMap<String, String>): Observable<String>

    fun recordSwitch(map: HashMap<String, String>): Observable<String>

    /**
     * Has the same shape as getConsultDays.
     */
    fun getLessonDays(map: HashMap<String, String>): Observable<String>

    fun getConsultDays(map: HashMap<String, String>): Observable<String>

    /**
     * Has the same shape as getCombineOrders.
     */
    fun getOrderVideos(map: HashMap<String, String>): Observable<String>

    fun getCombineOrders(map: HashMap<String, String>): Observable<String>

    /**
     * Has the same shape as getMemberList, the last method in this group.
     */
    fun getGroupList(map: HashMap<String, String>): Observable<String>

    fun getMemberList(map: HashMap<String, String>): Observable<String>
    //</editor-fold>
}
