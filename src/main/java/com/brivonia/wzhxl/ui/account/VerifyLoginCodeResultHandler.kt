/*
 * Routes a converted result by its code. A code of "1" counts as success and passes data, which
 * may be null, to the optional action. Any other code goes through PresenterUtils.errorHandle and
 * then hands the whole result to errorAction.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class VerifyLoginCodeResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((Boolean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<Boolean>) -> Unit {
    override fun invoke(t: BaseResult<Boolean>) {
        when (t.code) {
            "1" -> {
                // Loading is dismissed here only when isHasNet is false and a loading flag is set;
                // otherwise it is left as it is.
                if (!isHasNet) {
                    if (isShowState || isOnlyLoading)
                        mvpView?.dismissLoading()
                }
                if (t.data != null) {
                    action?.invoke(t.data)
                } else {
                    action?.invoke(null)
                }
            }
            else -> {
                PresenterUtils.errorHandle(t, isShowState, isOnlyLoading, isToast, mvpView)
                errorAction?.invoke(t)
            }
        }
    }
}
