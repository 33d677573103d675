/*
 * Handles a typed user-info result. Code "1" counts as success and its data goes to action. Any
 * other code is sent to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

class UserinfoExecute7(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: ((UserInfoBean?) -> Unit)?,
        private val isToast: Boolean,
        private val errorAction: ((BaseResult<UserInfoBean>) -> Unit)?
) : Function1<BaseResult<UserInfoBean>, Unit> {

    override fun invoke(result: BaseResult<UserInfoBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading or state view
            // was requested. With isHasNet set, this branch leaves it showing.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Null data, or data of another type, reaches action as null.
            if(result.data is UserInfoBean){
                action?.invoke(result.data as UserInfoBean)
            }else{
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
