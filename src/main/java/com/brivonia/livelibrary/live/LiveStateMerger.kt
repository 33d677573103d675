/*
 * Merges four results into a live info result captured at construction. Stream state fields are
 * copied onto its data, the lottery results go to presenter.mergeLotteryLists, and then that same
 * result is returned. The time is read from a shared Ref.LongRef only when invoke runs, so whoever
 * holds the ref can update it before the merge.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.model.StreamStateBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref

/**
 * 4 流合并:
 *   ownLottery, onGoingLottery, miniart, listMute
 */
internal class LiveStateMerger(
    private val liveInfoBean: BaseResult<LiveinfoBean>,
    private val presenter: LivePresenter,
    private val now: Ref.LongRef,
) : Function4<
        BaseResult<MutableList<LotteryDetailBean>>,
        BaseResult<LotteryDetailBean>,
        BaseResult<String>,
        BaseResult<StreamStateBean>,
        BaseResult<LiveinfoBean>> {
    override fun invoke(
        ownLottery: BaseResult<MutableList<LotteryDetailBean>>,
        onGoingLottery: BaseResult<LotteryDetailBean>,
        miniart: BaseResult<String>,
        listMute: BaseResult<StreamStateBean>,
    ): BaseResult<LiveinfoBean> {
        // These three fields become null when listMute carries no data.
        liveInfoBean?.data?.streamStatus = listMute.data?.streamStatus
        liveInfoBean?.data?.joinTimes = listMute.data?.joinTimes
        liveInfoBean?.data?.likeTimes = listMute.data?.likeTimes
        // LiveManager.isReady changes only when stream state data is present; otherwise it keeps
        // its previous value.
        if (listMute.data != null) {
            LiveManager.isReady = listMute.data?.userIsMute.toBooleanNonNull()
        }
        presenter.mergeLotteryLists(
            ownLottery,
            onGoingLottery,
            now.element,
            liveInfoBean.data,
        )
        return liveInfoBean
    }
}
