/*
 * Copies code and message from the pair's result into a new typed result and keeps data only when
 * it is a LotteryDetailBean; a list or a raw string is not copied.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

/**
 * Pair<String, BaseResult<Any>> → BaseResult<LotteryDetailBean>
 */
internal object LotteryResultConverter : Function1<Pair<String, BaseResult<Any>>, BaseResult<LotteryDetailBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<LotteryDetailBean> {
        return BaseResult<LotteryDetailBean>().apply {
            code = it.second.code
            message = it.second.message
            val data = it.second.data
            if (data is LotteryDetailBean) {
                this.data = data
            }
        }
    }
}
