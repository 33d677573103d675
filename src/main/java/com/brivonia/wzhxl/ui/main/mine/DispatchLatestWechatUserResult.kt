/*
 * Handles a typed user-info result. A code of "1" counts as success and goes to the optional
 * action. Any other code goes to the shared PresenterUtils.errorHandle and then to the optional
 * errorAction.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class DispatchLatestWechatUserResult(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((UserInfoBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(result: BaseResult<UserInfoBean>) {
        if (result.code == "1") {
            // Loading is dismissed only when isHasNet is false and a display flag is set. When
            // isHasNet is true, this branch leaves the indicator as it is.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            // If data is null or not a bean, action still runs with null, so a successful call
            // always reaches the caller.
            if (result.data is UserInfoBean) action?.invoke(result.data as UserInfoBean)
            else action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
