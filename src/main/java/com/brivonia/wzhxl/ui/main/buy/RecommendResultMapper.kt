package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.RecommendVoBean

/**
 * Copies code and message of the [Pair]'s [BaseResult] into a typed result,
 * taking over the data only when it is a [RecommendVoBean].
 */
object RecommendResultMapper : Function1<Pair<String, BaseResult<Any>>, BaseResult<RecommendVoBean>        > {

    /**
     * Only the pair's second element is read; the String is ignored.
     */
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<RecommendVoBean> {
        val result = BaseResult<RecommendVoBean>()
        result.code = it.second.code
        result.message = it.second.message
        // Data of any other type, or null, is dropped, but code and message still pass through.
        if (it.second.data is RecommendVoBean) {
            result.data = (it.second.data as RecommendVoBean)
        }
        return result
    }

}
