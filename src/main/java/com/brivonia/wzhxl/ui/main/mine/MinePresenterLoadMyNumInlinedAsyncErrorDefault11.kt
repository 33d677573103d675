/*
 * Narrows a parsed pair's untyped result into a BaseResult<MsgUnReadBean>, copying code and
 * message, and copying data only when it already holds a MsgUnReadBean.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgUnReadBean
import kotlin.Pair

object MinePresenterLoadMyNumInlinedAsyncErrorDefault11 : (Pair<String, BaseResult<Any>>) -> BaseResult<MsgUnReadBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MsgUnReadBean> {
        val result = BaseResult<MsgUnReadBean>()
        result.code = it.second.code
        result.message = it.second.message
        // Any other data, such as a list or raw text, is not copied.
        if (it.second.data is MsgUnReadBean) {
            result.data = it.second.data as MsgUnReadBean?
        }
        return result
    }
}
