/*
 * Narrows the loosely typed parse result into BaseResult<PreCodeBean> by copying code and message.
 * The optional callback receives the raw JSON string and the typed result before that result is
 * returned.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PreCodeBean
import callback.ResultCallback

internal class PreAuthInfoExecute6(private val actionString: ResultCallback?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<PreCodeBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<PreCodeBean> {
        val value = BaseResult<PreCodeBean>()
        value.code = it.second.code
        value.message = it.second.message
        // Data that holds a list or a raw string leaves the typed data unset, so only a single
        // bean is carried forward.
        if (it.second.data is PreCodeBean)
            value.data = it.second.data as? PreCodeBean
        val json = it.first
        actionString?.invoke(json, value)
        return value
    }

}
