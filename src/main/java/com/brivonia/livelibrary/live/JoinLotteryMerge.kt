/*
 * Runs after a lottery join. It records the join locally as a LiveLotteryOpenBean and merges the
 * user's own lottery list through the presenter. It then returns the join result unchanged. The
 * Ref holders are read when invoke runs, so values set after construction are the ones used.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.LiveLotteryOpenBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.LogUtils
import app.box.BoxManager
import kotlin.jvm.internal.Ref

internal class JoinLotteryMerge(
    private val presenter: LivePresenter,
    private val now: Ref.LongRef,
    private val liveinfoBean: LiveinfoBean?,
    private val join: BaseResult<String>,
    private val endTimeLong: Ref.ObjectRef<Long?>,
    private val lotteryConfigId: Ref.ObjectRef<String?>
) :
    (BaseResult<List<LotteryDetailBean>>) -> BaseResult<String> {
    override fun invoke(ownLottery: BaseResult<List<LotteryDetailBean>>): BaseResult<String> {
        val bean = LiveLotteryOpenBean()
        bean.liveConfigId = liveinfoBean?.liveConfigId
        bean.endTimeLong = endTimeLong.element
        bean.userkey = UserInfoCache.getCachedUser()?.userKey
        bean.lotteryConfigId = lotteryConfigId.element
        // If getLiveLotteryOpenBox() returns null, nothing is saved and the logged id is null.
        val id = BoxManager.getLiveLotteryOpenBox()?.put(bean)
        LogUtils.logd("参与抽奖保存结果$id")
        // The bean is saved before the merge, so the stored record does not depend on how
        // mergeLotteryLists treats ownLottery.
        presenter.mergeLotteryLists(
            ownLottery,
            null,
            now.element,
            liveinfoBean
        )
        // The join made this user's record: the current lottery reads it from its recordList at the draw.
        liveinfoBean?.joinLotteryDetail?.let { liveinfoBean.currentLotteryDetail?.recordList = it.recordList }
        // ownLottery affects only the merge; the value returned is always the join result given at
        // construction.
        return join
    }
}
