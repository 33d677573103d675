/*
 * Copies code and message from the pair's second result into a new typed BaseResult, and carries
 * data across only when it is already a mutable list.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.brivonia.wzhxl.model.PracticeVideoBean
import com.melrenia.des.base.BaseResult

/**
 * downloadCoolVideo 中 `Pair<String, BaseResult<Object>>` 的最后一步转换：
 * 将 [Pair.second] 的 `data` 收窄为 [List] 的 [PracticeVideoBean]。
 */
object CoolVideoListConverter : (Pair<String, BaseResult<Any?>>) -> BaseResult<List<PracticeVideoBean>> {
    override fun invoke(request: Pair<String, BaseResult<Any?>>): BaseResult<List<PracticeVideoBean>> {
        val clearResult = BaseResult<List<PracticeVideoBean>>()
        clearResult.code = request.second.code
        clearResult.message = request.second.message
        // Any other data, such as a raw string, is dropped and stays at BaseResult's default; list
        // elements are cast without checking.
        if (request.second.data is MutableList<*>) {
            clearResult.data = request.second.data as MutableList<PracticeVideoBean>
        }
        return clearResult
    }
}
