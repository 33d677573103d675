/*
 * Converts the untyped pair into a typed BaseResult of LiveinfoBean, copying code and message.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean

object LiveConfigMapResult : (Pair<String, BaseResult<Any>>) -> BaseResult<LiveinfoBean> {
    override
    fun invoke(errResult: Pair<String, BaseResult<Any>>): BaseResult<LiveinfoBean> {
        val trs = BaseResult<LiveinfoBean>()
        trs.code = errResult.second.code
        trs.message = errResult.second.message
        // Data is kept only when it is a single LiveinfoBean; a list or raw string leaves it null,
        // while code and message still carry over.
        if (errResult.second.data is LiveinfoBean) {
            trs.data = errResult.second.data as LiveinfoBean
        }
        return trs
    }
}
