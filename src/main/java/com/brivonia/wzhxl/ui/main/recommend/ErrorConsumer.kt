package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import i5.d_2

// 通用错误处理 Consumer
object ErrorConsumer : d_2<Throwable> {
    fun handleError(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }

    /**
     * Every throwable is passed to PresenterUtils.onError unchanged.
     */
    override fun accept(t: Throwable) {
        handleError(t)
    }
}
