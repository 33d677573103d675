/*
 * Rewraps an untyped result as a typed InteretTagidsBean result, copying code and message from the
 * pair's second element; the pair's first string is never read.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.InteretTagidsBean
import com.melrenia.des.base.BaseResult

object InteretTagidsResultMapper : Function1<Pair<String, BaseResult<Any>>, BaseResult<InteretTagidsBean>> {
    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<InteretTagidsBean> {
        val result = BaseResult<InteretTagidsBean>()
        result.code = p1.second.code
        result.message = p1.second.message
        // When data is null or some other type, data is never assigned, so it keeps whatever a
        // fresh BaseResult starts with.
        if (p1.second.`data` is InteretTagidsBean) result.`data` = p1.second.`data` as InteretTagidsBean
        return result
    }
}
