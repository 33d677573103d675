/*
 * Consumes a typed result. Code "1" counts as success: data goes to action, or null when it is not
 * a LiveConfigBean. Any other code goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 结果处理：code 为 "1" 时回调 action，否则交给 errorHandle 与 errorAction
 */
internal class LauncherVideoConfigResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((LiveConfigBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<LiveConfigBean>) -> Unit {
    override fun invoke(result: BaseResult<LiveConfigBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false. With isHasNet true, this
            // handler does not touch the loading view.
            if (!isHasNet) {
                if ((this.isShowState || this.isOnlyLoading) && this.mvpView != null) {
                    this.mvpView.dismissLoading()
                }
            }
            val data = result.data
            if (data is LiveConfigBean) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, this.isShowState, this.isOnlyLoading, this.isToast, this.mvpView)
            // errorAction receives the whole BaseResult and runs after errorHandle.
            this.errorAction?.invoke(result)
        }
    }
}
