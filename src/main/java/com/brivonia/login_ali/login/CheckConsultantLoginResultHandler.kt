/*
 * Routes a login-check BaseResult by its code: "1" counts as success and hands the data to action,
 * as a PUserInfoCheckBean or as null if it is any other type, while every other code goes to
 * PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PUserInfoCheckBean
import com.melrenia.des.utils.PresenterUtils

internal class CheckConsultantLoginResultHandler constructor(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((PUserInfoCheckBean?) -> kotlin.Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<PUserInfoCheckBean>) -> kotlin.Unit)?
) : (BaseResult<PUserInfoCheckBean>) -> kotlin.Unit {

    override fun invoke(result: BaseResult<PUserInfoCheckBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading flag is set;
            // e.g. isHasNet=false with isShowState=true dismisses it, while isHasNet=true leaves
            // the indicator untouched.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data = result.data
            if (data is PUserInfoCheckBean) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                result,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            // errorAction runs only after errorHandle has returned.
            errorAction?.invoke(result)
        }
    }
}
