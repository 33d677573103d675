/*
 * Narrows a parsed response pair into a BaseResult<OrderInfoBean>, copying code and message and
 * keeping data only when it is an OrderInfoBean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean

internal class UserInfoResultMapper(private val actionString: ((String, BaseResult<OrderInfoBean>) -> Unit)?) :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<OrderInfoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<OrderInfoBean> {
        return BaseResult<OrderInfoBean>().apply {
            code = it.second.code
            message = it.second.message
            (it.second.data as? OrderInfoBean)?.let { data = (it) }
            // actionString gets the pair's string and the new result before that result is
            // returned, so any change it makes to the result appears in the returned value.
            actionString?.run {
                invoke(
                    it.first,
                    this@apply
                )
            }
        }
    }
}
