/*
 * Builds the live room's network requests on httpLiveService and hands the results to callbacks,
 * registering each subscription with addDisposable. fetchLiveConfig chains a zip of three
 * requests, mapping steps and two more requests into one LiveinfoBean. The lottery methods fetch
 * the user's records and the ongoing lottery and fold them into the LiveinfoBean through
 * mergeLotteryLists. Most requests send a map built by idMap, while fetchLiveRoomStatus posts the
 * shared ManageIm.roomState as JSON. Depending on the method, a failure either gives the callback
 * null or skips it.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.http.httpLiveService
import com.brivonia.livelibrary.im.ManageIm
import com.brivonia.livelibrary.model.LiveRecommendBean
import com.brivonia.livelibrary.model.StreamStateBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.common.model.LivePullUrlBean
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.PresenterUtils.asyncError
import com.melrenia.des.utils.PresenterUtils.asyncListError
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.toJson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Function3
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.jvm.internal.Ref

/**
 * Requests of the live room: config (info + IM token + interaction list, then lottery, purchase,
 * state, RTC sig and MQTT config), mic linking, lottery, goods, chat top message and counters.
 */
class LivePresenter(view: LiveRoomView?) : WanPresenter<LiveRoomView>(view) {

    /** A typed asyncError for the combining pieces, which call it from outside. */
    @JvmName("asyncErrorOf")
    inline fun <reified T> asyncError(observable: Observable<String>): Observable<BaseResult<T>> =
        observable.asyncError<T>(mvpView).map { it }

    /**
     * The list counterpart of asyncErrorOf. The cast is unchecked under erasure, so it only
     * relabels the type and does not convert the list.
     */
    @JvmName("asyncListErrorOf")
    inline fun <reified T> asyncListError(observable: Observable<String>): Observable<BaseResult<MutableList<T>>> =
        observable.asyncListError<T, List<T>>(mvpView).map {
            @Suppress("UNCHECKED_CAST")
            it as BaseResult<MutableList<T>>
        }

    /**
     * Returns a mutable HashMap, so userApplyInteraction and receiveInteraction can add their own
     * keys to it before sending.
     */
    private fun idMap(liveConfigId: String?) = hashMapOf("liveConfigId" to liveConfigId.empty)

    /** The pull line of the given key ("RTMP_sd_标清" …), or a fill option when key is null. */
    fun createPullUrlBean(liveInfo: LiveinfoBean?, key: String?, name: String): LivePullUrlBean? {
        val bean = LivePullUrlBean()
        bean.name = name
        // With a key, a missing or empty URL gives null so that line is dropped. For example, key
        // "RTMP_sd_标清" with no such entry in livePullUrlMap returns null. A null key skips the
        // lookup and returns a bean with only its name set.
        if (key != null) {
            val url = liveInfo?.livePullUrlMap?.get(key)
            if (url.isNullOrEmpty()) return null
            bean.pullurl = url
        }
        return bean
    }

    fun fetchLiveConfig(liveConfigId: String, callback: (LiveinfoBean?) -> Unit) {
        val map = idMap(liveConfigId)
        // zip emits only after all three requests have answered. An error from any of them ends
        // the chain, which then reaches the error branch of subscribe and callback(null).
        val configObservable = Observable.zip(
            asyncError<LiveinfoBean>(httpLiveService.getLiveInfo(map)),
            asyncError<String>(httpLiveService.getImUserToken(map)),
            asyncListError<LiveInteractionBean>(httpLiveService.getInteractionList(map)),
            Function3 { info: BaseResult<LiveinfoBean>, imToken: BaseResult<String>, interactions: BaseResult<MutableList<LiveInteractionBean>> ->
                LiveConfigAssembler(liveConfigId, this).invoke(info, imToken, interactions)
            })
        // The steps run in order: LiveConfigMapper, then the RTC sig request, then the MQTT config
        // request. LiveSigAttacher attaches the sig, and when it returns null the info passes on
        // unchanged. The MQTT request is keyed by platform code, not by config id. The callback
        // gets data only when the final code is "1", and null otherwise.
        addDisposable(configObservable
            .flatMap { LiveConfigMapper(liveConfigId, this).invoke(it) }
            .flatMap { info ->
                asyncError<LiveSigBean>(httpLiveService.getTxUserSig(map)).map { LiveSigAttacher(info).invoke(it) ?: info }
            }
            .flatMap { info ->
                asyncError<MqttConfigBean>(httpLiveService.getLiveImUserConfig(hashMapOf("mqttClientType" to com.melrenia.des.common.Constants.platformCode())))
                    .map { MqttConfigAttacher(info).invoke(it) }
            }
            .subscribe({ callback(if (it.code == "1") it.data else null) }, { callback(null) }))
    }

    fun loadLiveInfo(liveConfigId: String?, callback: (LiveinfoBean?) -> Unit) =
        addDisposable(execute<LiveinfoBean>(httpLiveService.getLiveInfo(idMap(liveConfigId)), action = callback))

    /** Live state of the room; the callback runs whatever the answer. */
    fun checkLiveStatus(liveConfigId: String, callback: (StreamStateBean?) -> Unit) {
        // The live code is read from the shared ManageIm.roomState at call time.
        val liveCode = ManageIm.roomState.chatRoomId.empty
        addDisposable(execute<StreamStateBean>(httpLiveService.getLiveState(hashMapOf("liveCode" to liveCode, "liveConfigId" to liveConfigId)),
            errorAction = { callback(null) }, action = callback))
    }

    fun fetchLiveRoomStatus(callback: (Any?) -> Unit) {
        val state = ManageIm.roomState
        // Stamps the current time on the shared room state before serialising it, so each posted
        // body carries its send time. This writes into ManageIm.roomState itself.
        state.time = System.currentTimeMillis()
        val body = state.toJson().empty.toRequestBody("application/json; charset=utf-8".toMediaType())
        addDisposable(execute<String>(httpLiveService.postLiveRoomStatus(body), isToast = false, action = callback))
    }

    /**
     * The callback runs only on code "1". Any other code, or an error, ends with no callback at
     * all.
     */
    fun fetchInteractionList(liveConfigId: String?, callback: (MutableList<LiveInteractionBean>?) -> Unit) =
        addDisposable(asyncListError<LiveInteractionBean>(httpLiveService.getInteractionList(idMap(liveConfigId)))
            .subscribe({ if (it.code == "1") callback(it.data) }, {}))

    fun userApplyInteraction(liveConfigId: String?, interactType: String, callback: (String?) -> Unit) {
        val map = idMap(liveConfigId)
        map["interactType"] = interactType
        addDisposable(execute<String>(httpLiveService.applyInteraction(map), isOnlyLoading = true, action = callback))
    }

    fun userCancelInteraction(liveConfigId: String?, callback: (String?) -> Unit) =
        addDisposable(execute<String>(httpLiveService.cancelInteraction(idMap(liveConfigId)), isOnlyLoading = true, action = callback))

    fun userShutdownInteraction(liveConfigId: String?, callback: (String?) -> Unit) =
        addDisposable(execute<String>(httpLiveService.shutdownUserInteraction(idMap(liveConfigId)), action = callback))

    fun receiveInteraction(liveConfigId: String, interactionId: String, callback: (String?) -> Unit) {
        val map = idMap(liveConfigId)
        map["interactionId"] = interactionId
        addDisposable(execute<String>(httpLiveService.receiveInteraction(map), isOnlyLoading = true, action = callback))
    }

    fun shutdownInteraction(liveConfigId: String?, interactionId: String?, callback: (String?) -> Unit) {
        val map = idMap(liveConfigId)
        map["interactionId"] = interactionId.empty
        addDisposable(execute<String>(httpLiveService.shutdownInteraction(map), action = callback))
    }

    fun dismissRoom(liveConfigId: String?, callback: (String?) -> Unit) =
        addDisposable(execute<String>(httpLiveService.dismissRtcRoom(idMap(liveConfigId)), action = callback))

    fun fetchTxUserSig(liveConfigId: String, callback: (LiveSigBean?) -> Unit) =
        addDisposable(execute<LiveSigBean>(httpLiveService.getTxUserSig(idMap(liveConfigId)), action = callback))

    fun fetchLiveImMessage(id: String, callback: (MsgInfoBean?) -> Unit) =
        addDisposable(execute<MsgInfoBean>(httpLiveService.getLiveImMessageById(hashMapOf("id" to id)), isToast = false, action = callback))

    fun fetchRecommendBizList(liveConfigId: String?, upProperty: UpPropertyBean?, callback: (List<LiveRecommendBean>?) -> Unit) =
        addDisposable(asyncListError<LiveRecommendBean>(httpLiveService.getRecommendBizList(idMap(liveConfigId)))
            .subscribe({ if (it.code == "1") callback(it.data) }, {}))

    /**
     * Sends the count with no callback and no toast, so the result is dropped.
     */
    fun incrementLikeTimes(liveCode: String?, times: String) =
        addDisposable(execute<String>(httpLiveService.incrLikeTimes(hashMapOf("liveCode" to liveCode.empty, "times" to times)), isToast = false))

    fun updateJoinTimes(liveCode: String?) =
        addDisposable(execute<String>(httpLiveService.updateJoinTimes(hashMapOf("liveCode" to liveCode.empty)), isToast = false))

    fun fetchLotteryDetail(lotteryConfigId: String?, callback: (LotteryDetailBean?) -> Unit) =
        addDisposable(execute<LotteryDetailBean>(httpLiveService.getLotteryDetail(hashMapOf("lotteryConfigId" to lotteryConfigId.empty)), action = callback))

    /** The user's own lottery records and the ongoing lottery, merged into the live info; callback gets the records (null on failure). */
    fun fetchAllLottery(liveInfo: LiveinfoBean?, callback: (List<LotteryDetailBean>?) -> Unit) {
        // businessType "10" with the config id as businessId selects this room's lotteries.
        // queryLotteryList sends the same pair.
        val map = hashMapOf("businessType" to "10", "businessId" to liveInfo?.liveConfigId.empty)
        // Taken once before the requests, so remainTime is turned into an end time measured from
        // when the call started, not from when the answer arrived.
        val now = System.currentTimeMillis()
        // mergeLotteryLists runs inside the zip function, so the live info is already updated when
        // the success callback receives the own-record result.
        addDisposable(Observable.zip(
            asyncListError<LotteryDetailBean>(httpLiveService.getOwnLotteryRecord(map)),
            asyncError<LotteryDetailBean>(httpLiveService.getOngoingLottery(map))
        ) { own, ongoing -> mergeLotteryLists(own, ongoing, now, liveInfo); own as BaseResult<List<LotteryDetailBean>> }
            .subscribe({ AllLotterySuccess(callback)(it) }, { AllLotteryFailure(callback)(it) }))
    }

    /** The room's lotteries from the user's lottery records (businessType 10); null when the request fails. */
    fun queryLotteryList(liveInfo: LiveinfoBean?, callback: (List<LotteryDetailBean>?) -> Unit) {
        val map = hashMapOf("businessType" to "10", "businessId" to liveInfo?.liveConfigId.empty)
        addDisposable(asyncListError<LotteryDetailBean>(httpLiveService.getOwnLotteryRecord(map))
            .subscribe({ callback(if (it.code == "1") it.data else null) }, { callback(null) }))
    }

    /**
     * Passes a callback that ignores the lottery list, so callers only learn that fetchAllLottery
     * called back.
     */
    fun refreshLottery(liveInfo: LiveinfoBean?, callback: () -> Unit) = fetchAllLottery(liveInfo) { callback() }

    /** Joins the current lottery (a refusal's message is shown), then reloads the room's lotteries (JoinLotteryMapper). */
    fun joinLottery(liveInfo: LiveinfoBean?) {
        val detail = liveInfo?.currentLotteryDetail ?: return
        // The end time and id are read from the current lottery before the request and held in Ref
        // cells. JoinLotteryMapper therefore gets these values even if currentLotteryDetail is
        // replaced meanwhile.
        val endTime = Ref.ObjectRef<Long?>().apply { element = detail.endTimeLong }
        val configId = Ref.ObjectRef<String?>().apply { element = detail.id }
        // Parsing runs on the io scheduler, while the error handler and the later steps run on the
        // main thread. The view refreshes only when the mapped result has code "1".
        addDisposable(httpLiveService.joinLottery(hashMapOf("lotteryConfigId" to detail.id.empty))
            .subscribeOn(Schedulers.io()).map { JoinLotteryParser(it) }
            .observeOn(AndroidSchedulers.mainThread()).doOnNext { JoinLotteryErrorHandler(this)(it) }
            .map { JoinLotteryMapResult(it) }
            .flatMap { JoinLotteryMapper(liveInfo, this, endTime, configId).invoke(it) }
            .doOnError { JoinLotteryOnError(it) }
            .subscribe({ if (it.code == "1") mvpView?.refresh() }, { JoinLotteryToast()(it) }))
    }

    /**
     * Keeps the user's records as the lottery list; the ongoing lottery becomes the current one,
     * and the record of it (if any) the joined one; the drawn ones wait (LiveAndienceView shows the
     * unclaimed wins as "待领取" and dismisses the rest 60 s after their end).
     * remainTime is counted from now. A JSON null
     * data reaches here as its text (onMapResult keeps data it cannot read), so data is read by type.
     */
    fun mergeLotteryLists(own: BaseResult<*>?, ongoing: BaseResult<*>?, now: Long, liveInfo: LiveinfoBean?) {
        if (liveInfo == null) return
        (own?.data as? List<*>)?.let { liveInfo.lotteryList = it.filterIsInstance<LotteryDetailBean>().toMutableList() }
        val current = ongoing?.data as? LotteryDetailBean
        if (current != null && !current.id.isNullOrEmpty()) {
            // Fills a missing end time from now: now 1 000 000 and remainTime 30 000 give an
            // endTimeLong of 1 030 000. An ongoing answer without an id leaves the previous
            // current lottery unchanged.
            if (current.endTimeLong == null && current.remainTime != null) current.endTimeLong = now + current.remainTime!!
            liveInfo.currentLotteryDetail = current
        }
        // The first record whose id equals the current lottery's id, or null when none matches or
        // lotteryList is null.
        liveInfo.joinLotteryDetail = liveInfo.lotteryList?.firstOrNull { it.id == liveInfo.currentLotteryDetail?.id }
        // The last record in state "3" becomes lastLotteryDetail, and all such records become
        // waitLotteryDetails. That list is empty when lotteryList is null.
        liveInfo.lastLotteryDetail = liveInfo.lotteryList?.lastOrNull { it.lotteryState == "3" }
        liveInfo.waitLotteryDetails = liveInfo.lotteryList?.filter { it.lotteryState == "3" }.orEmpty().toMutableList()
    }
}
