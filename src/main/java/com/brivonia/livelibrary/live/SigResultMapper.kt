/*
 * Narrows a parsed signature pair to a typed BaseResult<LiveSigBean>, copying code and message
 * every time.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveSigBean

object SigResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<LiveSigBean> {
    override fun invoke(data: Pair<String, BaseResult<Any>>): BaseResult<LiveSigBean> {
        val result = BaseResult<LiveSigBean>()
        result.code = data.second.code
        result.message = data.second.message

        // data is copied only when it is a single LiveSigBean, so list or string data leaves the
        // result's data unset.
        if (data.second.data is LiveSigBean) {
            result.data = data.second.data as LiveSigBean
        }
        return result
    }
}
