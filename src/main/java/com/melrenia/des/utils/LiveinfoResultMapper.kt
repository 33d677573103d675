/*
 * Turns a parsed response pair into a LiveinfoBean result by copying its code and message. The raw
 * string in the pair is ignored.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean

object LiveinfoResultMapper : Function1<Pair<String, BaseResult<Any?>>, BaseResult<LiveinfoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<LiveinfoBean> {
        val item = BaseResult<LiveinfoBean>()
        item.code = it.second.code
        item.message = it.second.message
        // Data that is null or is not a LiveinfoBean, such as a list or a raw string, leaves data
        // unset.
        it.second.data?.let { data ->
            if (data is LiveinfoBean) {
                item.data = data
            }
        }
        return item
    }
}
