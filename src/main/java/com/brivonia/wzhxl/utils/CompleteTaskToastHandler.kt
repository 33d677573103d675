/*
 * Shows any task-completion error as a toast with a fixed message.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.utils.toastException

internal object CompleteTaskToastHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.toastException("完成任务出错")
    }
}
