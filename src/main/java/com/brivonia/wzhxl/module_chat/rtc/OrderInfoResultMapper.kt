/*
 * Narrows a parsed response pair to a typed BaseResult<OrderInfoBean>. The code and message fields
 * are copied over, and data is kept only when it is an OrderInfoBean.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean

object OrderInfoResultMapper : Function1<Pair<String, BaseResult<Any?>>, BaseResult<OrderInfoBean>> {
    override fun invoke(result: Pair<String, BaseResult<Any?>>): BaseResult<OrderInfoBean> {
        val r = BaseResult<OrderInfoBean>()
        r.code = result.second.code
        r.message = result.second.message
        result.second.data.let {
            if (it != null) {
                // Any other data type fails the safe cast and leaves r.data unset, while code and
                // message are still copied.
                val l = it as? OrderInfoBean
                if (l != null) {
                    r.data = l
                }
            }
        }
        return r
    }
}
