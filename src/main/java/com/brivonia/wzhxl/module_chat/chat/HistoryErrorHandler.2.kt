package com.brivonia.wzhxl.module_chat.chat

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.toastException

class HistoryErrorHandler(private val onSuccess: ((data: List<MultiItemEntity>?) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        PresenterUtils.onError(error)

        error.toastException("获取历史消息出错")
        // The callback also runs on failure, with null, so the caller still completes.
        onSuccess?.invoke(null)
    }

}
