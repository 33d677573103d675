/*
 * Converts the raw (key, BaseResult<Any>) pair into a typed BaseResult<BooKAdBean>. Code and
 * message are copied, and data is kept only when it is a BooKAdBean; otherwise it is not set.
 */
package com.brivonia.meditation

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BooKAdBean

internal class BooKAdResultMapper(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<BooKAdBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<BooKAdBean> {
        val objectBaseResult = BaseResult<BooKAdBean>()
        objectBaseResult.code = it.second.code
        objectBaseResult.message = it.second.message
        val data = it.second.data
        if (data is BooKAdBean) {
            objectBaseResult.data = data
        }
        // actionString receives the key and the typed result before the result is returned to the
        // caller.
        actionString?.invoke(it.first, objectBaseResult)
        return objectBaseResult
    }
}
