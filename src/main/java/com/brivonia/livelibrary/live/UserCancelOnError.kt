/*
 * Passes an error thrown by the cancel request to PresenterUtils.onError. It hands over the same
 * display flags, view and errorAction that the other cancel handlers receive.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

/**
 * 取消互动处理错误
 * @param errorAction 错误处理响应
 * @param mvpView 显示加载状态的视图
 * @param isShowState 是否显示加载界面效果
 */
class UserCancelOnError(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((BaseResult<*>) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
