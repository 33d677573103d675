/*
 * Narrows a parsed result into a BaseResult<List<CouponBean>>, copying code and message.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CouponBean
import kotlin.Pair

object MinePresenterLoadMyNumInlinedAsyncListErrorDefault3 : (Pair<String, BaseResult<Any>>) -> BaseResult<List<CouponBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<CouponBean>> {
        val result = BaseResult<List<CouponBean>>()
        result.code = it.second.code
        result.message = it.second.message
        // Element types are erased at runtime, so any MutableList passes this check, and a wrong
        // element fails only when it is read as a CouponBean.
        if (it.second.data is MutableList<*>) {
            result.data = it.second.data as MutableList<CouponBean>
        }

        return result
    }
}
