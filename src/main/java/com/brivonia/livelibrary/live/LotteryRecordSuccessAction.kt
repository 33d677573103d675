/*
 * Success callback that unwraps a lottery record list result and passes only its data, possibly
 * null, to the wrapped callback; code and message are ignored.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

internal class LotteryRecordSuccessAction(
    private val onSuccess: (List<LotteryDetailBean>?) -> Unit
) : (BaseResult<List<LotteryDetailBean>>) -> Unit {
    override fun invoke(result: BaseResult<List<LotteryDetailBean>>) {
        onSuccess(result.data)
    }
}
