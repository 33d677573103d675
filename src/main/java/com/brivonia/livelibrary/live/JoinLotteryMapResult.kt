/*
 * Copies code and message from a parsed pair into a new BaseResult<String>. Data is copied only
 * when it is a String, and the raw text is dropped.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

object JoinLotteryMapResult : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        return BaseResult<String>().apply {
            code = it.second.code
            message = it.second.message
            if (it.second.data is String) {
                data = it.second.data as String
            }
        }
    }
}
