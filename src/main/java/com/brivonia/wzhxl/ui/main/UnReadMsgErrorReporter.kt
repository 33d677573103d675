package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.PresenterUtils

/**
 * 功能：处理 unReadMsgNum 接口请求的异常
 */
class UnReadMsgErrorReporter : (Throwable) -> Unit {

    /**
     * Passes the throwable unchanged to the shared presenter error handling.
     */
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
