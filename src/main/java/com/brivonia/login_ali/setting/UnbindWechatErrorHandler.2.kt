package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class UnbindWechatErrorHandler(private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Loading is dismissed only under these flags, but the toast always shows.
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(it, "网络请求出错")
    }
}
