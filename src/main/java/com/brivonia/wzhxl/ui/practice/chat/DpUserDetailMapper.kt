/*
 * Narrows a parsed user-detail pair to a typed BaseResult, copying code and message.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.brivonia.wzhxl.model.PraticeUserDetailBean
import com.melrenia.des.base.BaseResult

object DpUserDetailMapper : Function1<Pair<String, BaseResult<Any>>, BaseResult<PraticeUserDetailBean?>> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<PraticeUserDetailBean?> {
        // 执行映射
        val newResult = BaseResult<PraticeUserDetailBean?>()
        newResult.code = it.second.code
        newResult.message = it.second.message
        val data = it.second.data
        // Only a single PraticeUserDetailBean is kept, so list or raw-string data from the parser
        // leaves data unassigned.
        if (data is PraticeUserDetailBean) {
            newResult.data = data
        }
        return newResult
    }
}
