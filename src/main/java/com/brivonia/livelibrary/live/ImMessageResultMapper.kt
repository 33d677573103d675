/*
 * Narrows the parsed pair to a typed result: code and message are copied, and data is kept only
 * when it is a MsgInfoBean, so list or raw-text data is left unset.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean

class ImMessageResultMapper(
    private val actionString: ((String, BaseResult<MsgInfoBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<MsgInfoBean> {
    override operator fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MsgInfoBean> {
        val result = BaseResult<MsgInfoBean>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is MsgInfoBean) {
            result.data = it.second.data as MsgInfoBean
        }
        // The callback sees the pair's string and the finished result before it is returned.
        actionString?.invoke(it.first, result)
        return result
    }
}
