/*
 * Narrows a parsed untyped result to one holding a PracticeSubVideoBean list, copying code and
 * message across.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeSubVideoBean

internal object InitDataAsyncListMapper :
        (Pair<String, BaseResult<Any>>) -> BaseResult<List<PracticeSubVideoBean>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<PracticeSubVideoBean>> {
        val baseResult = BaseResult<List<PracticeSubVideoBean>>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Only a MutableList is carried over, through an unchecked cast. String data such as "ok"
        // leaves data at its default.
        if (it.second.data is MutableList<*>) {
            baseResult.data = it.second.data as MutableList<PracticeSubVideoBean>
        }
        return baseResult
    }
}
