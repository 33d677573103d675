/*
 * Shows any Throwable as a toast through toastException with the label 获取话题出错, meaning the topics
 * could not be fetched.
 */
package com.brivonia.community

import com.melrenia.des.utils.toastException

object ToastTopicError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.toastException("获取话题出错")
    }
}
