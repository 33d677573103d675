/*
 * Narrows the parser's BaseResult<Any> to BaseResult<LiveSigBean>, copying code and message, and
 * copying data only when it is a single LiveSigBean.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveSigBean

class GetTxUserSigMapper(private val actionString: ((String, BaseResult<LiveSigBean>) -> Unit)?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<LiveSigBean>> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<LiveSigBean> {
        val data: BaseResult<LiveSigBean> = BaseResult()
        data.code = it.second.code
        data.message = it.second.message
        // A list payload or raw JSON text leaves data unset, so downstream success handling sees
        // no bean.
        if (it.second.data is LiveSigBean) {
            data.data = it.second.data as LiveSigBean
        }

        // The optional callback gets the pair's first element and the typed result before it is
        // returned.
        actionString?.invoke(it.first, data)
        return data
    }
}
