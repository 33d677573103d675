package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.MsgNumBean
import com.melrenia.des.base.BaseResult

/**
 * 功能：将 unReadMsgNum 接口的 Pair 结果映射为 BaseResult<MsgNumBean>
 */
class UnReadMsgResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<MsgNumBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MsgNumBean> {
        val result = BaseResult<MsgNumBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // 防止接口返回的是空的[]，避免崩溃
        if (data is MsgNumBean) {
            result.data = data
        }
        // A list or a raw string from the parser leaves data null, so callers must handle a null
        // MsgNumBean.
        return result
    }
}
