/*
 * Success callback that ignores the lottery detail result, for callers that must pass a handler
 * but need no reaction.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

object LotteryDetailNoOpSuccess : (BaseResult<LotteryDetailBean>) -> Unit {
    override fun invoke(result: BaseResult<LotteryDetailBean>) {}
}
