/*
 * Narrows an untyped parsed pair to BaseResult<OrderInfoBean>. It copies code and message, keeps
 * data only when it is an OrderInfoBean and leaves lists or strings unset. It passes the raw text
 * and new result to the optional callback before returning.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean

/**
 * 结果转换闭包
 */
class ResultConverter(
    private val actionString: ((String, BaseResult<OrderInfoBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<OrderInfoBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<OrderInfoBean> {
        val bean = BaseResult<OrderInfoBean>()
        bean.code = it.second.code
        bean.message = it.second.message
        if (it.second.data is OrderInfoBean) {
            bean.data = it.second.data as OrderInfoBean
        }
        actionString?.invoke(it.first, bean)
        return bean
    }
}
