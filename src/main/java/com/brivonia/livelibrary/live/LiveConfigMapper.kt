/*
 * Extends a live-info result with follow-up data when isProfess() is false, and otherwise re-emits
 * it as is. In the false case it starts four requests at once: own lottery record, ongoing
 * lottery, buy status and live stream state. It wraps each request in the presenter's asyncError
 * or asyncListError and zips them into LiveStateMerger, which also gets the input and the start
 * time. Lottery requests read liveConfigId from the response data, while buyLive uses the
 * constructor's liveConfigId, so the two can differ.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.http.httpLiveService
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.toBooleanNonNull
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.brivonia.livelibrary.model.StreamStateBean
import com.melrenia.des.common.model.LotteryDetailBean
import kotlin.jvm.internal.Ref

internal class LiveConfigMapper(
    private val liveConfigId: String,
    private val presenter: LivePresenter
) : (BaseResult<LiveinfoBean>) -> ObservableSource<out BaseResult<LiveinfoBean>> {
    override fun invoke(liveInfoBean: BaseResult<LiveinfoBean>): ObservableSource<out BaseResult<LiveinfoBean>> {
        if (!isProfess()) {
            // The same map goes to both lottery requests, so any change to it reaches both.
            val map = HashMap<String, String>()
            map["businessType"] = "10"
            map["businessId"] = getEmpty(liveInfoBean.data?.liveConfigId)
            // The time is taken before any request starts and is passed to LiveStateMerger inside
            // a Ref.LongRef holder.
            val startTime = System.currentTimeMillis()
            // The buyLive request is made only when both sellType and isUserBuy are false;
            // otherwise Observable.just("") takes its place so four sources still reach the combine.
            val buyLiveOb = if ((liveInfoBean.data?.sellType.toBooleanNonNull() || liveInfoBean.data?.isUserBuy.toBooleanNonNull())) {
                Observable.just("")
            } else {
                httpLiveService.buyLive(hashMapOf("liveConfigId" to getEmpty(liveConfigId)))
            }
            // zip emits only after each of the four sources has emitted once, and it passes their
            // items in this order, so the order must match what LiveStateMerger expects.
            return Observable.zip(
                presenter.asyncListError<LotteryDetailBean>(httpLiveService.getOwnLotteryRecord(map)),
                presenter.asyncError<LotteryDetailBean>(httpLiveService.getOngoingLottery(map)),
                presenter.asyncError<String>(buyLiveOb),
                presenter.asyncError<StreamStateBean>(httpLiveService.getLiveState(hashMapOf("liveCode" to getEmpty(liveInfoBean.data?.liveCode))))
            , LiveStateMerger(liveInfoBean, presenter, Ref.LongRef().apply { element = startTime }))
        } else {
            // With isProfess() true, no request is made and the caller gets the original result as
            // a single item.
            return Observable.just(liveInfoBean)
        }
    }

}
