package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 取消互动请求出错时弹出错误信息
 * @param mvpView 显示加载状态的视图
 * @param isShowState 是否显示加载界面效果
 * @param isOnlyLoading 是否只显示加载
 */
class UserCancelErrorToast(private val isOnlyLoading: Boolean, private val isShowState: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Loading is closed only if one of the flags showed it. The toast always appears.
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(e, "网络请求出错")
    }
}
