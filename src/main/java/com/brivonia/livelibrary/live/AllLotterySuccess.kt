/*
 * Success callback that unwraps a BaseResult and passes only its data, which may be null, to
 * onSuccess; code and message are dropped.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

class AllLotterySuccess(val onSuccess: (all: List<LotteryDetailBean>?) -> Unit) : (BaseResult<List<LotteryDetailBean>>) -> Unit {
    override
    fun invoke(result: BaseResult<List<LotteryDetailBean>>) {
        onSuccess(result.data)
    }
}
