/*
 * Narrows a parsed pair's untyped result into a BaseResult<MyOrderBean>, copying code and message,
 * and copying data only when it already holds a MyOrderBean.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MyOrderBean
import kotlin.Pair

object MinePresenterLoadMyNumInlinedAsyncErrorDefault3 : (Pair<String, BaseResult<Any>>) -> BaseResult<MyOrderBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MyOrderBean> {
        val result = BaseResult<MyOrderBean>()
        result.code = it.second.code
        result.message = it.second.message
        // A list or raw text in data is not copied.
        if (it.second.data is MyOrderBean) {
            result.data = it.second.data as MyOrderBean?
        }
        return result
    }
}
