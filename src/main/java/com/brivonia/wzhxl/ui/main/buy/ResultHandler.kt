/*
 * Routes a BaseResult by its code: "1" counts as success and sends the string data to action,
 * while any other code goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) :
    Function1<BaseResult<String>, Unit> {
    override fun invoke(it: BaseResult<String>) {
        if (it.code == "1") {
            // Loading is dismissed here only when isHasNet is false, so with isHasNet true the
            // indicator stays up after success.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Data that is null or not a String, for example after ToBaseResult dropped a list,
            // reaches action as null.
            if (it.data is String) {
                action?.invoke(it.data as String)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                it,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            errorAction?.invoke(it)
        }
    }
}
