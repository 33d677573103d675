/*
 * Narrows an untyped parse result to BaseResult<BooKAdBean>, always copying code and message, and
 * copying data only when it is one BooKAdBean.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.BooKAdBean
import com.melrenia.des.base.BaseResult

internal object BooKAdResultMapper :
    ((Pair<String, BaseResult<Any>>) -> BaseResult<BooKAdBean>) {
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<BooKAdBean> {
        val resData = BaseResult<BooKAdBean>()
        resData.code = pair.second.code
        resData.message = pair.second.message
        // A list or raw-string payload leaves data null instead of failing the cast.
        if (pair.second.data is BooKAdBean) {
            resData.data = pair.second.data as BooKAdBean
        }
        return resData
    }
}
