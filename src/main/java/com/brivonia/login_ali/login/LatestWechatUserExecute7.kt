/*
 * Final consumer for a typed user result. Code "1" counts as success: it hides the loading view
 * only when isHasNet is false and a loading state was requested, and then calls the action. Any
 * other code goes to the shared error handler and then to the optional errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

internal class LatestWechatUserExecute7(private val isHasNet: Boolean,
                                        private val isShowState: Boolean,
                                        private val isOnlyLoading: Boolean,
                                        private val mvpView: UpdateView?,
                                        private val action: ((UserInfoBean?) -> Unit)?,
                                        private val isToast: Boolean,
                                        private val errorAction: ((BaseResult<UserInfoBean>)->Unit)?
) : Function1<BaseResult<UserInfoBean>, Unit> {

    override fun invoke(result: BaseResult<UserInfoBean>) {
        // Only the exact string "1" is success, so a null or any other code, such as "0", takes
        // the error branch.
        if (result.code == "1") {
            //dismissLoading
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // A null or differently typed data value reaches the action as null, so the cast
            // cannot fail.
            if (result.data is UserInfoBean) {
                action?.invoke(result.data as UserInfoBean)
            } else {
                action?.invoke(null)
            }
        } else {
            // errorHandle runs first, and then errorAction receives the same unchanged result, so
            // a caller can react after the shared handling.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
