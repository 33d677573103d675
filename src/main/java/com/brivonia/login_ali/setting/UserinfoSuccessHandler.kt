/*
 * Dispatches a typed user-info result by its code. "1" means success and goes to action, and any
 * other code goes through PresenterUtils.errorHandle, then errorAction.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

/** 成功分发，按 code 分支处理。 */
internal class UserinfoSuccessHandler(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: ((UserInfoBean?) -> Unit)?,
        private val isToast: Boolean,
        private val errorAction: ((BaseResult<UserInfoBean>) -> Unit)?
) : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(it: BaseResult<UserInfoBean>) {
        // The match is exact on the string "1", so "01" or a null code takes the error branch.
        when (it.code) {
            "1" -> {
                // Loading is dismissed here only when isHasNet is false, and with isHasNet true
                // this handler leaves it open.
                if (!isHasNet) {
                    if (isShowState || isOnlyLoading) {
                        mvpView?.dismissLoading()
                    }
                }
                // The cast yields null when data is unset, so action must accept null.
                action?.invoke(it.data as? UserInfoBean)
            }
            else -> {
                PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                errorAction?.invoke(it)
            }
        }
    }
}
