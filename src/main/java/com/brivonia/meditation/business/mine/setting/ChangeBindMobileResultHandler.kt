/*
 * Dispatches a String result: code "1" is success and hands data, or null, to action; any other
 * code goes to PresenterUtils.errorHandle, then errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class ChangeBindMobileResultHandler(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: Function1<String?, Unit>?,
        private val isToast: Boolean,
        private val errorAction: Function1<BaseResult<@JvmSuppressWildcards String>, Unit>?)
    : Function1<BaseResult<@JvmSuppressWildcards String>, Unit> {

    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading flag is set.
            if (!isHasNet && (isShowState || isOnlyLoading))
                mvpView?.dismissLoading()
            val data = result.data
            // Missing or non-String data reaches action as null, so callers must accept null.
            if (data is String) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            // errorHandle runs before errorAction, so the shared UI reaction comes first.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }

}
