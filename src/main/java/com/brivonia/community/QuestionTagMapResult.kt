/*
 * Narrows a parsed (json, result) pair to a typed tag list result. Code and message are always
 * copied, and data is kept only when it is a list.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal class QuestionTagMapResult(private val actionString: ((String, BaseResult<List<QuestionTagBeanItem>>) -> Unit)?) :Function1<Pair<String, BaseResult<Any>>, BaseResult<List<QuestionTagBeanItem>>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<QuestionTagBeanItem>> {
        val bt = BaseResult<List<QuestionTagBeanItem>>()
        bt.code = it.second.code
        bt.message = it.second.message
        // The cast does not check elements. Other data, such as the raw string that
        // QuestionTagParse stores when the data is not an array, leaves data unset.
        if (it.second.data is MutableList<*>) {
            bt.data = it.second.data as MutableList<QuestionTagBeanItem>
        }
        actionString?.invoke(it.first, bt)
        return bt
    }

}
