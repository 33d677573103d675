package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.toastException

/**
 * 功能：当 geth5link 请求出错时弹出 Toast 提示
 */
class H5LinkErrorToast : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // The label names the endpoint so the toast shows which request failed.
        e.toastException("geth5link 出错")
    }
}
