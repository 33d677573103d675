/*
 * Converts a parsed pair into a BaseResult of QuestionBean by copying code and message. It reports
 * the label and new result to actionString before returning the result.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

class PostQuestionMapDetail(private val actionString: ((String, BaseResult<QuestionBean>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<QuestionBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<QuestionBean> {
        val result = BaseResult<QuestionBean>()

        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Any payload that is not a QuestionBean leaves data unset.
        if (data is QuestionBean) {
            result.data = data
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
