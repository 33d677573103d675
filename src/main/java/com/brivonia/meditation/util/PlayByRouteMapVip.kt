/*
 * Turns a parsed response pair into a VIP result, keeping code and message and dropping the string
 * half.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean

internal object PlayByRouteMapVip : (Pair<String, BaseResult<Any>>) -> BaseResult<VipUserBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VipUserBean> {
        val result = BaseResult<VipUserBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // A list, raw string or missing data fails this check and leaves result.data null.
        if (data is VipUserBean) {
            result.data = data
        }
        return result
    }
}
