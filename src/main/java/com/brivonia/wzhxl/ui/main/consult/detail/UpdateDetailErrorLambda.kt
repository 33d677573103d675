/*
 * On failure, calls the optional callback with null so the caller still gets an answer, then shows
 * the error as a toast.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.toastException

internal class UpdateDetailErrorLambda(private val onSuccess: ((CourseDetailBean?) -> Unit)?) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onSuccess?.invoke(null)
        e.toastException("下载出错")
    }
}
