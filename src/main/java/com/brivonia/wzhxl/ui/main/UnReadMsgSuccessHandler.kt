package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.MsgNumBean
import com.melrenia.des.base.BaseResult

/**
 * 功能：处理 unReadMsgNum 接口的成功响应
 */
class UnReadMsgSuccessHandler(private val onSuccess: (MsgNumBean?) -> Unit) : (BaseResult<MsgNumBean>) -> Unit {

    override fun invoke(result: BaseResult<MsgNumBean>) {
        // data can be null when the mapper dropped data that was not a MsgNumBean.
        onSuccess(result.data)
    }
}
