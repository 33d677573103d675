/*
 * Handles a typed WeChat login result. A code of "1" counts as success and passes the user data to
 * the optional action. Any other code goes to PresenterUtils.errorHandle and then to the optional
 * error action.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

/**
 * 呼叫有回调，进行是否错误操作
 */
internal class LoginByWechatSuccess(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: ((result: UserInfoBean?) -> Unit)?,
        private val isToast: Boolean,
        private val errorAction: ((BaseResult<UserInfoBean>) -> Unit)?
) : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(result: BaseResult<UserInfoBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and either loading flag is
            // set. When isHasNet is true, this callback leaves loading open.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            // The action receives the UserInfoBean, or null when data is missing or of another
            // type, for example a result mapped from a list payload.
            if (result.data is UserInfoBean) {
                action?.invoke(result.data)
            } else {
                action?.invoke(null)
            }
        } else {
            // errorHandle runs first and then errorAction receives the same result, so a code such
            // as "0" triggers both.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            if (errorAction != null) {
                errorAction.invoke(result)
            }
        }
    }
}
