/*
 * Handles the BaseResult of a cancel request. Only code "1" counts as success: loading is closed
 * when allowed, and the data is passed to action. Any other code goes to
 * PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 用户取消互动结果处理
 * @param isHasNet 为true时成功后不关闭加载
 * @param isShowState 是否显示加载界面效果
 * @param isOnlyLoading 是否只显示加载
 * @param isToast   是否显示提示
 * @param action 接收结果回调
 * @param errorAction 接收error回调
 * @param mvpView 显示加载状态的视图
 */
class UserCancelResultHandler(private val isHasNet: Boolean, private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val action: ((String?) -> Unit)?,
                              private val isToast: Boolean, private val errorAction: ((BaseResult<String>) -> Unit)?) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // The check compares strings, so a null code or "01" is handled as an error.
        if (result.code == "1") {
            // isHasNet true keeps the loading visible after success. Both display flags false
            // means no loading was shown, so none is closed.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            if (result.data is String) {
                action?.invoke(result.data as String)
            } else {
                // Missing or non-String data still notifies action, with null.
                action?.invoke(null)
            }
        } else PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView).also { errorAction?.invoke(result) }
    }
}
