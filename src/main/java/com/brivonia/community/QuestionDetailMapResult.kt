/*
 * Narrows a parsed (json, result) pair to a typed question detail result. Code and message are
 * always copied, and data is kept only when it is a QuestionDetailBean; otherwise data is left
 * unset.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal class QuestionDetailMapResult(private val actionString: ((String, BaseResult<QuestionDetailBean>) -> Unit)?) :Function1<Pair<String, BaseResult<Any>>, BaseResult<QuestionDetailBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<QuestionDetailBean> {
        val bt = BaseResult<QuestionDetailBean>()
        bt.code = it.second.code
        bt.message = it.second.message
        if (it.second.data is QuestionDetailBean) {
            bt.data = it.second.data as QuestionDetailBean
        }
        // actionString receives the raw json and the typed result before the result is returned.
        actionString?.invoke(it.first, bt)
        return bt
    }

}
