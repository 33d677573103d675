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

/**
 * Adds lottery, purchase and live-state data to a live-info result; when isProfess() is true the
 * input is returned unchanged.
 */
internal class LiveConfigMapper(
    private val liveConfigId: String,
    private val presenter: LivePresenter
) : (BaseResult<LiveinfoBean>) -> ObservableSource<out BaseResult<LiveinfoBean>> {
    override fun invoke(liveInfoBean: BaseResult<LiveinfoBean>): ObservableSource<out BaseResult<LiveinfoBean>> {
        if (!isProfess()) {
            val map = HashMap<String, String>()
            map["businessType"] = "10"
            map["businessId"] = getEmpty(liveInfoBean.data?.liveConfigId)
            val startTime = System.currentTimeMillis()
            // The buyLive request is made only when both sellType and isUserBuy are false;
            // otherwise Observable.just("") takes its place so four sources still reach the combine.
            val buyLiveOb = if ((liveInfoBean.data?.sellType.toBooleanNonNull() || liveInfoBean.data?.isUserBuy.toBooleanNonNull())) {
                Observable.just("")
            } else {
                httpLiveService.buyLive(hashMapOf("liveConfigId" to getEmpty(liveConfigId)))
            }
            return Observable.zip(
                presenter.asyncListError<LotteryDetailBean>(httpLiveService.getOwnLotteryRecord(map)),
                presenter.asyncError<LotteryDetailBean>(httpLiveService.getOngoingLottery(map)),
                presenter.asyncError<LiveinfoBean>(buyLiveOb),
                presenter.asyncError<StreamStateBean>(httpLiveService.getLiveState(hashMapOf("liveCode" to getEmpty(liveInfoBean.data?.liveCode))))
            ) { result1, result2, result3, result4 ->
                BaseResult<LiveinfoBean>().apply {
                    // code and message come only from the lottery-record result; the other three
                    // results never set them.
                    code = result1?.code
                    message = result1?.message

                    data = liveInfoBean.data
                    data?.apply {
                        // A null or empty record list keeps whatever ownLotteryRecordList already
                        // held.
                        if (!result1?.data.isNullOrEmpty()) {
                            ownLotteryRecordList = result1?.data
                        }
                        // ongoingLottery is replaced only when both lotteryId and lotteryCode are
                        // non-empty.
                        if (!result2?.data?.lotteryInfo?.lotteryId.isNullOrEmpty() && !result2?.data?.lotteryInfo?.lotteryCode.isNullOrEmpty()) {
                            ongoingLottery = result2?.data
                        }
                        // liveState is copied only if more than 2000 ms have passed since
                        // startTime, which was taken before the requests were built.
                        if ((System.currentTimeMillis() - startTime) > 1000 * 2) {
                            liveState = result4?.data?.liveState
                        }

                        // isFavorite is always overwritten, even with null; favoriteTotal changes
                        // only when non-null.
                        isFavorite = result3?.data?.favorite
                        result3?.data?.favoriteTotal?.let {
                            favoriteTotal = it
                        }
                    }
                }
            }
        } else {
            return Observable.just(liveInfoBean)
        }
    }

}
