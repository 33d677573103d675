/*
 * Records each joined lottery in the shared holder so its creator can read the latest one. It then
 * passes the lottery to handleLotteryJoin.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LotteryDetailBean
import kotlin.jvm.internal.Ref

internal class HandleGiftJoinCallback(
    private val joinLottery: Ref.ObjectRef<LotteryDetailBean?>,
    private val activity: ULiveActivity
) : (LotteryDetailBean) -> Unit {
    override fun invoke(it: LotteryDetailBean) {
        joinLottery.element = it
        activity.handleLotteryJoin(it)
    }
}
