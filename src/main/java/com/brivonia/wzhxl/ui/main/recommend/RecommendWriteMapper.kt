/*
 * Narrows a parsed pair into a BaseResult of RecommendWriteBean. Code and message are copied, the
 * string half is dropped, and data is kept only when it already is a RecommendWriteBean.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendWriteBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

/**
 * 推荐写稿
 */
object RecommendWriteMapper : Function<Pair<String, BaseResult<Any>>, BaseResult<RecommendWriteBean>> {
    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<RecommendWriteBean> {
        val retDate = BaseResult<RecommendWriteBean>()
        retDate.code = t.second.code
        retDate.message = t.second.message
        if (t.second.data is RecommendWriteBean) {
            retDate.data = t.second.data as RecommendWriteBean
        }
        return retDate
    }
}
