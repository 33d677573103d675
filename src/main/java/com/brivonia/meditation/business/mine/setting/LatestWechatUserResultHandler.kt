/*
 * Dispatches a typed user-info result: code "1" counts as success and hands the bean or null to
 * action, while any other code goes through the shared presenter error handling and then
 * errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

class LatestWechatUserResultHandler(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: ((UserInfoBean?) -> Unit)?,
        private val isToast: Boolean,
        private val errorAction: ((BaseResult<UserInfoBean>) -> Unit)?,
) : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(result: BaseResult<UserInfoBean>) {
        if (result.code == "1") {
            // On success, loading is dismissed only when isHasNet is false and a loading flag is
            // set.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // A null or non-bean data value still calls action, with null, so the callback always
            // runs on success.
            if (result.data != null && result.data is UserInfoBean) {
                action?.invoke(result.data as UserInfoBean)
            } else {
                action?.invoke(null)
            }
        } else {
            // For code "0" or an unset code, errorHandle runs first and errorAction second.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
