/*
 * Copies code and message into a BaseResult typed for AnswerBean and keeps data only when it is an
 * AnswerBean, so lists or raw strings leave it unset. The response string and the new result go to
 * the optional callback before the result is returned.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal class AnswerDetailResultMapper(private val callback: ((String, BaseResult<AnswerBean>) -> Unit)?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<AnswerBean> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<AnswerBean> {
        val second = BaseResult<AnswerBean>()
        second.code = pair.second.code
        second.message = pair.second.message
        val data = pair.second.data
        if (data is AnswerBean) {
            second.data = data
        }
        callback?.invoke(pair.first, second)
        return second
    }
}
