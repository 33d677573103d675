/*
 * Turns the parser's pair into a BaseResult<PriveBean>, copying code and message and ignoring the
 * pair's string.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PriveBean

internal object ResultMapper : (Pair<String, BaseResult<Any?>>) -> BaseResult<PriveBean> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<PriveBean> {
        val baseResult = BaseResult<PriveBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Data is kept only when it is a single PriveBean; lists or raw strings leave data unset.
        if (it.second.data is PriveBean) {
            baseResult.data = it.second.data as PriveBean
        }
        return baseResult
    }
}
