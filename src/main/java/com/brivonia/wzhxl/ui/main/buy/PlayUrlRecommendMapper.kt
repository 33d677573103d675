/*
 * Narrows a parsed (string, result) pair into a recommendation-typed result by copying code and
 * message; data is kept only when it is a RecommendVoBean and is otherwise left unset.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.RecommendVoBean

object PlayUrlRecommendMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<RecommendVoBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<RecommendVoBean> {
        val baseResult = BaseResult<RecommendVoBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val data = it.second.data
        if (data is RecommendVoBean) {
            baseResult.data = data
        }

        return baseResult
    }
}
