/*
 * Copies the code, the message and any non-null data from the pair's BaseResult into a new
 * BaseResult, shows actionString the first value and the copy, then returns that copy.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult


class ExecuteUtilStringMapper(
    private val actionString: ((String, BaseResult<Any>) -> Unit)?,
) :

    (Pair<String, BaseResult<Any>>) -> BaseResult<Any> {
    override  fun invoke (it: Pair<String, BaseResult<Any>>): BaseResult<Any> {
        val blogResult2 = BaseResult<Any>()
        blogResult2.code = it.second.code
        blogResult2.message = it.second.message
        if (it.second.data is Any) {
            blogResult2.data = it.second.data
        }
        actionString?.invoke(it.first, blogResult2)
        return blogResult2
    }
}
