/*
 * Narrows the second half of a parsed pair into a BaseResult of ARouterBean; the string half is
 * dropped, and code and message are copied over.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import io.reactivex.functions.Function

object ARouterBeanMapper : Function<Pair<String, BaseResult<Any>>, BaseResult<ARouterBean>> {
    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<ARouterBean> {
        val retDate = BaseResult<ARouterBean>()
        retDate.code = t.second.code
        retDate.message = t.second.message
        // Any other data type leaves data unset.
        if (t.second.data is ARouterBean) {
            retDate.data = t.second.data as ARouterBean
        }
        return retDate
    }
}
