package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.toastException

/**
 * 功能：当 unReadMsgNum 请求出错时，弹出 Toast 提示
 */
class UnReadMsgErrorToast : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // The label names the endpoint so the toast shows which request failed.
        e.toastException("unReadMsgNum 出错")
    }
}
