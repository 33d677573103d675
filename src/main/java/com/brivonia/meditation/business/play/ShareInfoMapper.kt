/*
 * Narrows a parsed BaseResult<Any> to BaseResult<ShareInfoBean> by copying code and message. It
 * then passes the pair's first element and the new result to an optional callback before returning
 * it.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ShareInfoBean

class ShareInfoMapper(private val actionString: ResultCallback?) : (Pair<String, BaseResult<Any>>) -> BaseResult<ShareInfoBean> {

    override fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<ShareInfoBean> {
        val result = BaseResult<ShareInfoBean>()
        result.code = p1.second.code
        result.message = p1.second.message
        // A list or raw-string value from the parser is not carried over, so data keeps its
        // default.
        if (p1.second.data is ShareInfoBean) {
            result.data = p1.second.data as ShareInfoBean
        }

        actionString?.invoke(p1.first, result)
        return result
    }
}
