/*
 * Narrows an untyped parse result to a StageDetailBean result and copies the code and message
 * unchanged.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.StageDetailBean
import com.melrenia.des.base.BaseResult

object AsyncErrorMapLambda :
    (Pair<String, BaseResult<Any>>) -> BaseResult<StageDetailBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<StageDetailBean> {
        val ret = BaseResult<StageDetailBean>()
        ret.code = it.second.code
        ret.message = it.second.message
        val data = it.second.data

        // If the data is a list, a raw string or missing, data is left unset, so callers only ever
        // see a single bean or nothing.
        if (data is StageDetailBean) {
            ret.data = data
        }
        return ret
    }
}
