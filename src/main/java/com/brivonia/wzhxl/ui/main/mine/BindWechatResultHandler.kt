/*
 * Routes a string result by its code: "1" counts as success and feeds the payload to action, and
 * any other code goes through PresenterUtils.errorHandle and then errorAction. The flags, view and
 * callbacks are fixed at construction, so every invocation of one instance handles results the
 * same way.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

/**
 * bindWechat 请求结果回调：code 为 "1" 时调用 action，否则交给 errorHandle 并调用 errorAction。
 */
class BindWechatResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: Function1<String?, Unit>?,
    private val isToast: Boolean,
    private val errorAction: Function1<BaseResult<String>, Unit>?
) : Function1<BaseResult<String>, Unit> {
    override fun invoke(it: BaseResult<String>) {
        if (it.code == "1") {
            // Loading is closed here only when isHasNet is false, e.g. isHasNet=false with
            // isShowState=true dismisses it, while isHasNet=true leaves it open.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Non-String or null data still reaches action as null, so action runs on every
            // success.
            if (it.data is String) {
                action?.invoke(it.data as String)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast,
                mvpView)
            errorAction?.invoke(it)
        }
    }
}
