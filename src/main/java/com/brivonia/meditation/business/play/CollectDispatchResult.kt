/*
 * Final step for a parsed BaseResult<String>: on success it may close loading and hands the data
 * to action, otherwise it runs the shared error handling and then errorAction.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 根据错误码分发数据
 * @param action 分发数据回调
 * @param errorAction 错误回调
 */
@Suppress("UNCHECKED_CAST")
class CollectDispatchResult(
    private val isHasNet: Boolean, private val isShowState: Boolean,
    private val isOnlyLoading: Boolean, private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?, private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(it: BaseResult<String>) {
        // Only the exact code "1" is success; every other code goes to the error branch.
        if (it.code == "1") {
            // Loading is closed here only without isHasNet and with a loading flag set.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            // Non-String data reaches action as null.
            if (it.data is String) {
                action?.invoke(it.data as String?)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                it, isShowState, isOnlyLoading, isToast, mvpView
            )
            errorAction?.invoke(it)
        }
    }
}
