/*
 * Narrows a parsed pair to a BaseResult<RecommendVoBean>, copying code and message unchanged.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.RecommendVoBean

object PlayUrlAsyncMapRecommend :
    (Pair<String, BaseResult<Any>>) -> BaseResult<RecommendVoBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<RecommendVoBean> {
        val result = BaseResult<RecommendVoBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data of any other type, such as a raw string or a list, is dropped and data is left
        // unset.
        if (data is RecommendVoBean) {
            result.data = data
        }
        return result
    }
}
