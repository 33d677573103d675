/*
 * Narrows a parsed pair's result to BaseResult<OrderInfoBean>, copying code and message; data
 * stays unset unless it is an OrderInfoBean, so list or raw-string data from OrderInfoStringParser
 * is dropped.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean

internal object OrderInfoResultConverter : (Pair<String, BaseResult<Any>>) -> BaseResult<OrderInfoBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<OrderInfoBean> {
        val result = BaseResult<OrderInfoBean>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is OrderInfoBean) {
            result.data = it.second.data as OrderInfoBean
        }
        return result
    }
}
