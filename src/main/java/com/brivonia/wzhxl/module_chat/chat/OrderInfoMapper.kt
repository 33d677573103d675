/*
 * Copies code and message into a BaseResult typed for OrderInfoRoomBean, and keeps data only when
 * it is that type.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoRoomBean

object OrderInfoMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<OrderInfoRoomBean?>{
    override fun invoke(input: Pair<String, BaseResult<Any>>): BaseResult<OrderInfoRoomBean?> {
        val result = BaseResult<OrderInfoRoomBean?>()
        result.code = input.second.code
        result.message = input.second.message
        // A list payload, such as the parser's ArrayList for a JSON array, fails this check and
        // leaves data unset.
        if (input.second.data is OrderInfoRoomBean) {
            result.data = input.second.data as OrderInfoRoomBean
        }
        return result
    }

}
