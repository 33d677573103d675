package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * Handles the postActionPlayRecord result:
 * - code == "1" → dismissLoading if not hasNet and (isShowState||isOnlyLoading); then action(data) where data cast to String (or null).
 * - else → errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView); then errorAction(result).
 */
internal class PlayRecordResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((Any?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // The code is compared as the string "1", so a missing code counts as an error.
        if (result.code == "1") {
            // With a network, the loading is not dismissed here.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) mvpView?.dismissLoading()
            }
            if (result.data is String) {
                action?.invoke(result.data as String)
            } else {
                // Success without string data still calls action, with null.
                action?.invoke(null)
            }
        } else {
            // The cast is unchecked because of generic erasure.
            PresenterUtils.errorHandle(
                result as BaseResult<Any?>,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            // errorAction receives the whole result, not its data.
            errorAction?.invoke(result)
        }
    }
}
