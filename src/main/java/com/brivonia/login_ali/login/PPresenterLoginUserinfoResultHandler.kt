/*
 * Dispatches a typed user-info result. Code "1" counts as success and hands the data, or null when
 * it is not a UserInfoBean, to action. Any other code goes to PresenterUtils.errorHandle and then
 * errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

class PPresenterLoginUserinfoResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((UserInfoBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<UserInfoBean>) -> Unit)?
) : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(p1: BaseResult<UserInfoBean>) {
        if (p1.code == "1") {
            // On success, loading is dismissed here only when isHasNet is false; when it is true,
            // this handler leaves the indicator as it is.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            if (p1.data is UserInfoBean) {
                action?.invoke(p1.data as UserInfoBean)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(p1, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(p1)
        }
    }
}
