/*
 * Copies code and message from the parser's untyped result into a typed scale-item result; data is
 * taken over only when it is a list, so string data keeps its default.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HotTestItemBean
import com.melrenia.des.base.BaseResult

class RecommendedScalesMapper(
    private val actionString: ((String, BaseResult<List<HotTestItemBean>>) -> Unit)?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<List<HotTestItemBean>>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<HotTestItemBean>> {
        val baseRes = BaseResult<List<HotTestItemBean>>().apply {
            code = it.second.code
            message = it.second.message
            // Only a mutable list is taken over as data
            if (it.second.data is MutableList<*>) {
                data = it.second.data as MutableList<HotTestItemBean>
            }
        }
        // The callback gets the raw text and the built result before it is returned to the next
        // step.
        actionString?.invoke(it.first, baseRes)
        return baseRes
    }
}
