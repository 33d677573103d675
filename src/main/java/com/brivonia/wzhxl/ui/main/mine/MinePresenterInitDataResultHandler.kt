/*
 * Handles a typed user-info result, treating code "1" as success. On success it may hide loading
 * and passes the user object to action. Any other code goes to PresenterUtils.errorHandle and then
 * errorAction.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

internal class MinePresenterInitDataResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((UserInfoBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<UserInfoBean>) -> Unit)?
) :
    Function1<BaseResult<UserInfoBean>, Unit> {
    override fun invoke(result: BaseResult<UserInfoBean>) {
        if (result.code == "1") {
            // Runs only when isHasNet is false and isShowState or isOnlyLoading is true.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            result.data.let {
                // Null or non-UserInfoBean data reaches action as null.
                if (it is UserInfoBean) {
                    action?.invoke(it)
                } else
                    action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }

}
